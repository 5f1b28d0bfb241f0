/*
 * Turns the map of an AppRequestParams into a form, posts it with OkGo to the API url from
 * HostManager, and wraps the body or the failure in an SDResponse for the callback's deliver,
 * which parses it and picks onSuccess or onError. onStart runs before the request goes out.
 */
package com.raltedex.hybrid.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.HostManager;

import java.util.Map;

/** Posts API requests as a form to the API url and hands the answers to their callbacks. */
public class AppHttpUtil {
    private static final AppHttpUtil INSTANCE = new AppHttpUtil();

    public static AppHttpUtil getInstance() {
        return INSTANCE;
    }

    public void post(AppRequestParams params, final AppRequestCallback<?> callback) {
        HttpParams form = new HttpParams();
        for (Map.Entry<String, Object> e : params.getData().entrySet()) {
            // Null values are left out of the form; every other value is sent as its
            // String.valueOf text, so the number 12 goes as "12".
            if (e.getValue() != null) {
                form.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        // A null callback is allowed: the request still goes out and its answer is dropped.
        if (callback != null) {
            callback.onStart();
        }
        OkGo.<String>post(HostManager.getInstance().getApiUrl()).params(form).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SDResponse resp = new SDResponse();
                resp.setResult(response.body());
                deliver(resp);
            }

            @Override
            public void onError(Response<String> response) {
                SDResponse resp = new SDResponse();
                resp.setThrowable(response.getException());
                deliver(resp);
            }

            private void deliver(SDResponse resp) {
                if (callback != null) {
                    callback.deliver(resp);
                }
            }
        });
    }
}
