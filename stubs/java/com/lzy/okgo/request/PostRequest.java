/*
 * Builds one POST and runs it asynchronously: headers and params build up through the chained
 * setters. execute uses a JSON body if upJson was called and a form body otherwise. The OkHttp
 * callback converts the answer, then posts onSuccess or onError, followed by onFinish, to the main
 * thread. Unlike OkGo, no common headers or params, cache mode, onStart or progress callbacks
 * apply.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo's PostRequest: a form body from params, or a JSON body from upJson, sent with
 * OkHttp; the callback converts the answer on OkHttp's thread and reports on the main thread.
 */
public class PostRequest<T> {
    private final String url;
    private final HttpHeaders headers = new HttpHeaders();
    private final HttpParams params = new HttpParams();
    private String json;
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> headers(HttpHeaders headers) {
        this.headers.putAll(headers);
        return this;
    }

    public PostRequest<T> params(HttpParams params) {
        this.params.putAll(params);
        return this;
    }

    public PostRequest<T> upJson(JSONObject jsonObject) {
        this.json = jsonObject.toString();
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final AbsCallback<T> callback) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        Request.Builder request = new Request.Builder().url(url).post(body).tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            request.header(e.getKey(), e.getValue());
        }
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    result = Response.success(callback.convertResponse(response));
                } catch (Throwable t) {
                    result = Response.error(t);
                } finally {
                    response.close();
                }
                deliver(callback, result);
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> result) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }
}
