package com.callanex.uikit.livekit.common.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.function.Function;

/**
 * A read-only view of a source LiveData: holds the transform of each value that the source takes,
 * until destroy. Create and destroy it on the main thread.
 */
public class ReadOnlyTransformLiveData<S, T> extends LiveData<T> {
    private final LiveData<S> source;
    private final Observer<S> observer;

    public ReadOnlyTransformLiveData(LiveData<S> source, Function<S, T> transform) {
        this.source = source;
        observer = value -> setValue(transform.apply(value));
        source.observeForever(observer);
    }

    public void destroy() {
        source.removeObserver(observer);
    }
}
