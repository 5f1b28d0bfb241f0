/*
 * onePayList wraps one CommonInterface request. An ok answer goes out as the whole OneVOneListBean
 * under code 1, and a not-ok answer or an error goes to httpLoadFail tagged 1. The load is then
 * closed with httpLoadFinal(1).
 */
package com.norletix.navigation.model;

import android.content.Context;

import com.norletix.common.base.BaseModel;
import com.norletix.navigation.bean.OneVOneListBean;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;

/** The 1v1 lists' requests: pages of hosts (OneVOneListBean), reported under code 1. */
public class OneVOneModel extends BaseModel {

    public OneVOneModel(OkHttpRequest httpRequest, Context context) {
        super(httpRequest, context);
    }

    /** A page of the hosts of one tab: type 0 new, 1 call-me. */
    public void onePayList(int page, int type) {
        CommonInterface.onePayList(page, type, new AppRequestCallback<OneVOneListBean>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    LzyResponse lzyResponse = new LzyResponse();
                    lzyResponse.data = actModel;
                    httpRequest.nofityUpdateUi(1, lzyResponse, null);
                } else {
                    // The two-argument httpLoadFail carries code 1, tying the failure to the same
                    // list as the updates.
                    httpRequest.httpLoadFail(actModel.getError(), 1);
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // The failure text is the throwable's string form, or "null" when there is none.
                httpRequest.httpLoadFail(String.valueOf(resp.getThrowable()), 1);
            }

            @Override
            protected void onFinish(SDResponse resp) {
                httpRequest.httpLoadFinal(1);
            }
        });
    }
}
