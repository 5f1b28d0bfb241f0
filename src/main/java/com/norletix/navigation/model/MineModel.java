/*
 * Requests another user's info by id and type. On an ok answer the whole App_userinfoActModel is
 * passed to the OkHttpRequest under code 7, together with the view the caller passed in, so the
 * receiver knows which view asked. A not-ok or failed request reports nothing, and no load is
 * closed.
 */
package com.norletix.navigation.model;

import android.content.Context;
import android.view.View;

import com.norletix.common.base.BaseModel;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.App_userinfoActModel;

public class MineModel extends BaseModel {

    public MineModel(OkHttpRequest okHttpRequest, Context context) {
        super(okHttpRequest, context);
    }

    /** Loads another user's info; reports it as what 7 (App_userinfoActModel) with view. */
    public void getOtherUserInfo(final View view, String userId, int type) {
        CommonInterface.requestOtherUserInfo(userId, type, new AppRequestCallback<App_userinfoActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    LzyResponse lzyResponse = new LzyResponse();
                    lzyResponse.data = actModel;
                    httpRequest.nofityUpdateUi(7, lzyResponse, view);
                }
            }
        });
    }
}
