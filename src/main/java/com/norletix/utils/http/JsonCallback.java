package com.norletix.utils.http;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;

/** An OkGo callback that parses the JSON answer into its type argument T. */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return JSON.parseObject(response.body().string(), type.getActualTypeArguments()[0]);
    }
}
