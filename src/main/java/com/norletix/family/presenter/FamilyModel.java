/*
 * Requests a member's report for a month and hands the parsed FamilyDetailListBean, wrapped in an
 * LzyResponse, to the shared OkHttpRequest under code 8. When the request finishes, the same code
 * is passed to httpLoadFinal, so the listener can match both calls to this request.
 */
package com.norletix.family.presenter;

import android.content.Context;

import com.norletix.common.base.BaseModel;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;

public class FamilyModel extends BaseModel {

    public FamilyModel(OkHttpRequest okHttpRequest, Context context) {
        super(okHttpRequest, context);
    }

    /** Loads a member's report of a month; reports it as what 8 (FamilyDetailListBean). */
    public void get_society_report_detail(String userId, String month) {
        CommonInterface.requestSocietyReportDetail(userId, month, new AppRequestCallback<FamilyDetailListBean>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                LzyResponse lzyResponse = new LzyResponse();
                lzyResponse.data = actModel;
                httpRequest.nofityUpdateUi(8, lzyResponse, null);
            }

            @Override
            protected void onFinish(SDResponse resp) {
                // Runs the base callback's finish handling before reporting the end under code 8.
                super.onFinish(resp);
                httpRequest.httpLoadFinal(8);
            }
        });
    }
}
