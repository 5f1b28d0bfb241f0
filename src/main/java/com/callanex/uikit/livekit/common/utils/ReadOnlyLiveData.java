package com.callanex.uikit.livekit.common.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A read-only view of a state value: either of a plain field, read through the getter and
 * transformed on each getValue, or of a LiveData, whose values it follows (transformed) until
 * destroy. Create and destroy it on the main thread.
 */
public class ReadOnlyLiveData<T> extends LiveData<T> {
    private Supplier<T> getter;
    private Runnable release;

    public <S> ReadOnlyLiveData(Supplier<S> getter, Function<S, T> transform) {
        this.getter = () -> transform.apply(getter.get());
    }

    public <S> ReadOnlyLiveData(LiveData<S> source, Function<S, T> transform) {
        Observer<S> observer = value -> setValue(transform.apply(value));
        source.observeForever(observer);
        release = () -> source.removeObserver(observer);
    }

    @Override
    public T getValue() {
        return getter != null ? getter.get() : super.getValue();
    }

    public void destroy() {
        if (release != null) {
            release.run();
        }
    }
}
