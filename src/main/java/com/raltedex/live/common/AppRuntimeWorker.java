package com.raltedex.live.common;

import android.content.Context;

import com.norletix.utils.IMUtils;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.model.InitActModel;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.model.App_userinfoActModel;

/** Starts the app's runtime: the init data, the signed-in user's info and the IM login. */
public class AppRuntimeWorker {

    /** context: unused, the application's is taken. */
    public static void startContext(Context context) {
        CommonInterface.requestInit(new AppRequestCallback<InitActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    App.getApplication().diamond2Points = actModel.diamond2Points;
                }
            }
        });
        CommonInterface.requestMyUserInfo(new AppRequestCallback<App_userinfoActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    IMUtils.imLogin(null);
                }
            }
        });
    }

    /** The name of the diamond currency as prices show it. */
    public static String getDiamondName() {
        return App.getApplication().getString(R.string.diamond_name);
    }
}
