package com.base.model

import androidx.lifecycle.ViewModel
import com.raltedex.hybrid.http.AppHttpUtil
import com.raltedex.hybrid.http.AppRequestCallback
import com.raltedex.hybrid.http.AppRequestParams
import com.raltedex.library.adapter.http.model.SDResponse

/** Base of the app's view models. */
open class BaseViewModel : ViewModel() {

    /** Posts the request; the answer, parsed into T, goes to the callback on the main thread. */
    inline fun <reified T> post(params: AppRequestParams, callback: DataRequestCallback<T>) {
        AppHttpUtil.getInstance().post(params, object : AppRequestCallback<T>() {
            override fun onSuccess(resp: SDResponse) {
                callback.onSuccess(actModel)
            }

            override fun onError(resp: SDResponse) {
                callback.onError(resp.throwable as? Exception ?: Exception(resp.throwable))
            }
        })
    }
}
