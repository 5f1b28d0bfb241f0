package com.raltedex.live.common;

import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.http.AppHttpUtil;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.http.AppRequestParams;
import com.raltedex.hybrid.model.InitActModel;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.event.EUpdateUserInfo;
import com.raltedex.live.model.App_Bet_Double_ActModel;
import com.raltedex.live.model.App_gift_listActModel;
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

    /** The gifts of one tab of the gift panel. */
    public static void requestGiftList(int tab, AppRequestCallback<App_gift_listActModel> listener) {
        AppRequestParams params = params("gift", "list");
        params.put("tab", tab);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /**
     * The request that sends num of a gift in a room; is_plus 1 continues the last send (combo),
     * battle_id names the room's battle if any.
     */
    public static AppRequestParams requestSendGiftParams(int prop_id, int num, int is_plus, String room_id, String battle_id) {
        AppRequestParams params = params("gift", "send");
        params.put("prop_id", prop_id);
        params.put("num", num);
        params.put("is_plus", is_plus);
        params.put("room_id", room_id);
        params.put("battle_id", battle_id);
        return params;
    }

    /** Bets the stake of a lucky gift (its price × num) on double or nothing. */
    public static void requestbetDouble(int prop_id, int num, int room_id, AppRequestCallback<App_Bet_Double_ActModel> listener) {
        AppRequestParams params = params("gift", "bet_double");
        params.put("prop_id", prop_id);
        params.put("num", num);
        params.put("room_id", room_id);
        AppHttpUtil.getInstance().post(params, listener);
    }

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

    // ----- end [tools] -----

    // ----- [main-screen] -----

    // ----- end [main-screen] -----
}
