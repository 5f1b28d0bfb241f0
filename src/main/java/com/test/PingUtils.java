package com.test;

import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.model.BaseActModel;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;

/** Measures the round trip to the API server and reports it to the server. */
public class PingUtils {

    public static void postPing() {
        final long start = System.currentTimeMillis();
        CommonInterface.ping(new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                CommonInterface.send_msg("ping " + (System.currentTimeMillis() - start) + " ms");
            }
        });
    }
}
