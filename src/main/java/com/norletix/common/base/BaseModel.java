package com.norletix.common.base;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.norletix.utils.http.OkHttpRequest;

/** A screen's model: it makes the screen's requests and reports each answer to httpRequest. */
public class BaseModel {
    protected OkHttpRequest httpRequest;
    protected Context mContext;

    public BaseModel(OkHttpRequest httpRequest, Context context) {
        this.httpRequest = httpRequest;
        this.mContext = context;
    }

    public HttpParams getParams() {
        return new HttpParams();
    }

    /** Cancels this model's OkGo requests, which are tagged with httpRequest. */
    public void clear() {
        OkGo.getInstance().cancelTag(httpRequest);
    }
}
