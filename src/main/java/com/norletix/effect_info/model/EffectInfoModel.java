/*
 * Requests effect info for one month and hands the result to the OkHttpRequest listener. The year
 * and month are formatted as a zero-padded "year-MM" key, and both callback hooks that reach the
 * listener use request type 14.
 */
package com.norletix.effect_info.model;

import android.content.Context;

import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;
import com.norletix.common.base.BaseModel;
import com.norletix.effect_info.bean.EffectInfoBean;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;

public class EffectInfoModel extends BaseModel {

    public EffectInfoModel(OkHttpRequest okHttpRequest, Context context) {
        super(okHttpRequest, context);
    }

    /**
     * onSuccess wraps actModel in an LzyResponse for nofityUpdateUi(14, ...). onFinish calls
     * httpLoadFinal(14) after the base handling. onError only runs the base handler.
     */
    public void getEffectInfo(int year, int month) {
        CommonInterface.getEffectInfo(getMonth(year, month), new AppRequestCallback<EffectInfoBean>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                LzyResponse lzyResponse = new LzyResponse();
                lzyResponse.data = actModel;
                httpRequest.nofityUpdateUi(14, lzyResponse, null);
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                httpRequest.httpLoadFinal(14);
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
            }
        });
    }


    /**
     * Zero-pads months below 10, so year 12 with month 3 gives "12-03" and month 11 gives "12-11".
     * There is no range check, so month 0 gives "12-00".
     */
    private String getMonth(int year, int month) {
        if (month < 10) {
            return year + "-0" + month;
        } else {
            return year + "-" + month;
        }
    }
}
