package com.raltedex.live.common;

import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.http.AppHttpUtil;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.http.AppRequestParams;
import com.raltedex.hybrid.model.InitActModel;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.event.EUpdateUserInfo;
import com.raltedex.live.model.App_GooglePayActModel;
import com.raltedex.live.model.App_paypal_linkActModel;
import com.raltedex.live.model.App_rechargeActModel;
import com.raltedex.live.model.App_userinfoActModel;
import com.norletix.recharge.model.PayerMaxBean;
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

    /** Leaves a trace of what the user opens or taps on the server. */
    public static void send_msg(String msg) {
        AppRequestParams params = params("log", "send_msg");
        params.put("msg", msg);
        AppHttpUtil.getInstance().post(params, null);
    }

    /** The user's balance, the recharge rules and the pay methods. */
    public static void requestRecharge(AppRequestCallback<App_rechargeActModel> listener) {
        AppHttpUtil.getInstance().post(params("pay", "recharge"), listener);
    }

    /** Orders a rule through Google Play; the answer names the store product to buy. */
    public static void requestGooglePay(int paymentId, int ruleId, double money, AppRequestCallback<App_GooglePayActModel> listener) {
        AppRequestParams params = params("pay", "google_pay");
        params.put("pay_id", paymentId);
        params.put("rule_id", ruleId);
        params.put("money", money);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** The web pay page of a rule through the pay method className (PayPal, Paymentwall...). */
    public static void requestPayPalLink(int ruleId, String className, AppRequestCallback<App_paypal_linkActModel> listener) {
        AppRequestParams params = params("pay", "paypal_link");
        params.put("rule_id", ruleId);
        params.put("class_name", className);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** The Coda web pay page of a rule, paid in currency. */
    public static void requestCodaPayPalLink(int ruleId, String currency, AppRequestCallback<App_paypal_linkActModel> listener) {
        AppRequestParams params = params("pay", "coda_paypal_link");
        params.put("rule_id", ruleId);
        params.put("currency", currency);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** The signed PayerMax gateway request of a rule. */
    public static void requestPayerMaxLink(String productId, String paymentId, int ruleId, String ruleName, long diamonds, double price,
                                           String countryCode, String language, AppRequestCallback<PayerMaxBean> listener) {
        AppRequestParams params = params("pay", "payer_max_link");
        params.put("product_id", productId);
        params.put("pay_id", paymentId);
        params.put("rule_id", ruleId);
        params.put("rule_name", ruleName);
        params.put("diamonds", diamonds);
        params.put("price", price);
        params.put("country_code", countryCode);
        params.put("language", language);
        AppHttpUtil.getInstance().post(params, listener);
    }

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
