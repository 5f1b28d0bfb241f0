package com.raltedex.hybrid.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.raltedex.library.adapter.http.model.SDResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of one API request. The answer is parsed into the type argument T (actModel) before
 * onSuccess; a failed request or an unreadable answer goes to onError. onFinish runs last in both
 * cases. All run on the main thread.
 */
public abstract class AppRequestCallback<T> {
    protected T actModel;

    protected void onStart() {
    }

    protected abstract void onSuccess(SDResponse resp);

    protected void onError(SDResponse resp) {
        Log.w("AppRequestCallback", "request failed", resp.getThrowable());
    }

    protected void onFinish(SDResponse resp) {
    }

    /** Hands one answer (or the failure in its throwable) to this callback. */
    public final void deliver(SDResponse resp) {
        if (resp.getThrowable() == null) {
            try {
                actModel = JSON.parseObject(resp.getResult(), modelType());
            } catch (RuntimeException e) {
                resp.setThrowable(e);
            }
        }
        if (resp.getThrowable() == null) {
            onSuccess(resp);
        } else {
            onError(resp);
        }
        onFinish(resp);
    }

    private Type modelType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != AppRequestCallback.class) {
            c = c.getSuperclass();
        }
        return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
