/*
 * Requests a page of short videos, passes the whole QKTabSmallVideoModel on under code 1, and
 * closes the load with httpLoadFinal(1) in onFinish.
 */
package com.norletix.navigation.model;

import android.content.Context;

import com.norletix.common.base.BaseModel;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.xianrou.model.QKTabSmallVideoModel;

/** The moments grid's requests: pages of short videos, reported under code 1. */
public class MomentsModel extends BaseModel {

    public MomentsModel(OkHttpRequest httpRequest, Context context) {
        super(httpRequest, context);
    }

    /** A page of short videos; toUserId null gives everyone's. */
    public void getSmallvideoList(int page, String toUserId) {
        CommonInterface.requestSmallVideoList(page, toUserId, new AppRequestCallback<QKTabSmallVideoModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // isOk is not checked here, so every answer that reaches onSuccess is forwarded
                // and the receiver must judge it. Errors are not reported through httpLoadFail.
                LzyResponse lzyResponse = new LzyResponse();
                lzyResponse.data = actModel;
                httpRequest.nofityUpdateUi(1, lzyResponse, null);
            }

            @Override
            protected void onFinish(SDResponse resp) {
                httpRequest.httpLoadFinal(1);
            }
        });
    }
}
