package com.base.model

/** The answer of a view model's request: the parsed model, or the failure. */
abstract class DataRequestCallback<T> {

    open fun onSuccess(actModel: T) {
    }

    open fun onError(e: Exception) {
    }
}
