package com.raltedex.live.common;

import com.norletix.shop.bean.RidesBean;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.http.AppHttpUtil;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.http.AppRequestParams;
import com.raltedex.hybrid.model.InitActModel;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.event.EUpdateUserInfo;
import com.raltedex.live.model.App_userinfoActModel;
import com.sunday.eventbus.SDEventManager;

/**
 * The app's API requests. Each names its server handler by ctl and act (the backend stand-in in
 * stubs/server answers the same names).
 */
public class CommonInterface {

    private static AppRequestParams params(String ctl, String act) {
        AppRequestParams params = new AppRequestParams();
        params.putCtl(ctl);
        params.putAct(act);
        return params;
    }

    // ----- core: init data and the signed-in user -----

    /** Asks for the init data and keeps it in InitActModelDao. */
    public static void requestInit(final AppRequestCallback<InitActModel> listener) {
        AppHttpUtil.getInstance().post(params("app", "init"), new AppRequestCallback<InitActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    InitActModelDao.newInstance().insertOrUpdate(actModel);
                }
                if (listener != null) {
                    listener.deliver(resp);
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                if (listener != null) {
                    listener.deliver(resp);
                }
            }
        });
    }

    /** Asks for the signed-in user's info, keeps it in UserModelDao and posts EUpdateUserInfo. */
    public static void requestMyUserInfo(final AppRequestCallback<App_userinfoActModel> listener) {
        AppHttpUtil.getInstance().post(params("user", "userinfo"), new AppRequestCallback<App_userinfoActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    UserModelDao.insertOrUpdate(actModel.getUser());
                    SDEventManager.post(new EUpdateUserInfo());
                }
                if (listener != null) {
                    listener.deliver(resp);
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                if (listener != null) {
                    listener.deliver(resp);
                }
            }
        });
    }

    // ----- [dialogs] -----

    // ----- end [dialogs] -----

    // ----- [live-room-dialogs] -----

    // ----- end [live-room-dialogs] -----

    // ----- [recharge] -----

    // ----- end [recharge] -----

    // ----- [earnings] -----

    // ----- end [earnings] -----

    // ----- [calls-chat] -----

    // ----- end [calls-chat] -----

    // ----- [one-v-one] -----

    // ----- end [one-v-one] -----

    // ----- [home] -----

    // ----- end [home] -----

    // ----- [ranking-moments] -----

    // ----- end [ranking-moments] -----

    // ----- [me-tab] -----

    // ----- end [me-tab] -----

    // ----- [test-screens] -----

    // ----- end [test-screens] -----

    // ----- [tools] -----

    /** One page of the rides on sale in the shop. */
    public static void requestShopRides(int page, AppRequestCallback<RidesBean> listener) {
        AppRequestParams params = params("shop", "rides");
        params.put("page", page);
        AppHttpUtil.getInstance().post(params, listener);
    }

    // ----- end [tools] -----

    // ----- [main-screen] -----

    // ----- end [main-screen] -----
}
