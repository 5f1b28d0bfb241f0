package com.raltedex.live.common;

import android.app.Activity;

import com.norletix.payouts.bean.WithdrawSendMsgActModel;
import com.raltedex.hybrid.model.App_CheckVersionActModel;
import com.raltedex.live.model.App_video_roomActModel;
import com.norletix.effect_info.bean.EffectInfoBean;
import com.norletix.family.presenter.FamilyDetailListBean;
import com.norletix.move_gold.bean.SellGoldRecordBean;
import com.norletix.navigation.bean.IdPasswordBean;
import com.norletix.navigation.bean.OneVOneListBean;
import com.norletix.shop.bean.RidesBean;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.http.AppHttpUtil;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.http.AppRequestParams;
import com.raltedex.hybrid.model.BaseActModel;
import com.raltedex.hybrid.model.InitActModel;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.event.EUpdateUserInfo;
import com.raltedex.live.model.App_Customer_ActModel;
import com.raltedex.live.model.App_Bet_Double_ActModel;
import com.raltedex.live.model.App_gift_listActModel;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.model.LiveListActModel;
import com.raltedex.live.model.RankingListActModel;
import com.raltedex.xianrou.model.QKTabSmallVideoModel;
import com.raltedex.live.model.GooglePayOrderModel;
import com.raltedex.live.model.GooglePaySuccessModel;
import com.raltedex.live.model.LiveConversationListActModel;
import com.raltedex.live.model.App_GooglePayActModel;
import com.raltedex.live.model.App_paypal_linkActModel;
import com.raltedex.live.model.App_rechargeActModel;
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

    // ----- [earnings] -----

    /** The signed-in user's live report of a month ("yyyy-MM"): hours, diamonds, hours a day. */
    public static void getEffectInfo(String month, AppRequestCallback<EffectInfoBean> listener) {
        AppRequestParams params = params("effect", "info");
        params.put("month", month);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** The preset amounts of gold bars to send: {"list": [...]}. */
    public static void getSellList(AppRequestCallback<BaseActModel> listener) {
        AppHttpUtil.getInstance().post(params("gold", "sell_list"), listener);
    }

    /** Sends gold bars of the signed-in user to the account userId. */
    public static void sellGold(String userId, String gold, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = params("gold", "sell");
        params.put("to_user_id", userId);
        params.put("gold", gold);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** A page of the signed-in user's gold sales, between two days ("yyyy-MM-d") when given. */
    public static void getRecordList(int page, String startTime, String endTime, AppRequestCallback<SellGoldRecordBean> listener) {
        AppRequestParams params = params("gold", "record_list");
        params.put("page", page);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** The customer service accounts. */
    public static void requestCustomerList(AppRequestCallback<App_Customer_ActModel> listener) {
        AppHttpUtil.getInstance().post(params("customer", "list"), listener);
    }

    /** Another user's info. */
    public static void requestOtherUserInfo(String userId, int type, AppRequestCallback<App_userinfoActModel> listener) {
        AppRequestParams params = params("user", "other_userinfo");
        params.put("user_id", userId);
        params.put("type", type);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** A family member's report of a month ("yyyy-MM"), a row a day. */
    public static void requestSocietyReportDetail(String userId, String month, AppRequestCallback<FamilyDetailListBean> listener) {
        AppRequestParams params = params("society", "report_detail");
        params.put("user_id", userId);
        params.put("month", month);
        AppHttpUtil.getInstance().post(params, listener);
    }

    // ----- [calls-chat] -----

    /** The server's record of a Google Play purchase (purchaseData: the purchase's original JSON). */
    public static void googlePayOrder(String purchaseData, AppRequestCallback<GooglePayOrderModel> listener) {
        AppRequestParams params = params("pay", "google_pay_order");
        params.put("purchase_data", purchaseData);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** Hands a Google Play purchase to the server, which checks it and adds its diamonds. */
    public static void googlePaySuccess(String purchaseData, int consumptionPayMoney, boolean isResubmit, AppRequestCallback<GooglePaySuccessModel> listener) {
        AppRequestParams params = params("pay", "google_pay_success");
        params.put("purchase_data", purchaseData);
        params.put("consumption_pay_money", consumptionPayMoney);
        params.put("is_resubmit", isResubmit ? 1 : 0);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** The profiles (name, head, online state, chat note) of the conversations' peers (user ids, comma-separated). */
    public static void requestConversationList(String peers, AppRequestCallback<LiveConversationListActModel> listener) {
        AppRequestParams params = params("chat", "conversation_list");
        params.put("peers", peers);
        AppHttpUtil.getInstance().post(params, listener);
    }

    // ----- [one-v-one] -----

    /** A page of 1v1 hosts: type 0 all (new first), 1 those who wait for calls. */
    public static void onePayList(int page, int type, AppRequestCallback<OneVOneListBean> listener) {
        AppRequestParams params = params("one_v_one", "one_pay_list");
        params.put("page", page);
        params.put("type", type);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** The hosts that a random match of this type picks from: 0 any free host, 1 call-me, 2 online. */
    public static void getMatchList(int type, AppRequestCallback<OneVOneListBean> listener) {
        AppRequestParams params = params("one_v_one", "match_list");
        params.put("type", type);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** A new password for signing in with the user's id. */
    public static void getPassword(AppRequestCallback<IdPasswordBean> listener) {
        AppHttpUtil.getInstance().post(params("user", "password"), listener);
    }

    // ----- [home] -----

    /** A page of the rooms of the users whom the signed-in user follows. */
    public static void requestFollowLiveList(int page, AppRequestCallback<LiveListActModel> listener) {
        AppRequestParams params = params("live", "follow_list");
        params.put("page", page);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** A page of the rooms that are live now, newest first. */
    public static void requestNewVideo(int page, AppRequestCallback<LiveListActModel> listener) {
        AppRequestParams params = params("live", "new_video");
        params.put("page", page);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** A page of all rooms, newest first. */
    public static void requestIndexNormal(int page, AppRequestCallback<LiveListActModel> listener) {
        AppRequestParams params = params("live", "index_normal");
        params.put("page", page);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** A page of the rooms of a category or tag (classifiedId; 0: every room), of the hosts' sex and city when set. */
    public static void requestCategoryVideo(int page, int classifiedId, int type, int sex, String city, AppRequestCallback<LiveListActModel> listener) {
        AppRequestParams params = params("live", "category_video");
        params.put("page", page);
        params.put("classified_id", classifiedId);
        params.put("type", type);
        params.put("sex", sex);
        params.put("city", city);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** Reports the user toUserId for the reason numbered type. */
    public static void requestTipoff(String toUserId, int type, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = params("tipoff", "tipoff");
        params.put("to_user_id", toUserId);
        params.put("type", type);
        AppHttpUtil.getInstance().post(params, listener);
    }

    // ----- [ranking-moments] -----

    /** One ranking ("consumption", "contribution" or "lucky"), best first. */
    public static void requestRankingList(String rankType, AppRequestCallback<RankingListActModel> listener) {
        AppRequestParams params = params("ranking", "ranking_list");
        params.put("rank_type", rankType);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** A page of short videos, everyone's or, with toUserId, one user's. */
    public static void requestSmallVideoList(int page, String toUserId, AppRequestCallback<QKTabSmallVideoModel> listener) {
        AppRequestParams params = params("video", "small_video_list");
        params.put("page", page);
        params.put("to_user_id", toUserId);
        AppHttpUtil.getInstance().post(params, listener);
    }

    // ----- [tools] -----

    /** One page of the rides on sale in the shop. */
    public static void requestShopRides(int page, AppRequestCallback<RidesBean> listener) {
        AppRequestParams params = params("shop", "rides");
        params.put("page", page);
        AppHttpUtil.getInstance().post(params, listener);
    }

    // ----- [main-screen] -----

    /** Reports the user's app state (AnthorStateEnum code). */
    public static void changeStatus(int status) {
        AppRequestParams params = params("user", "change_status");
        params.put("status", status);
        AppHttpUtil.getInstance().post(params, null);
    }

    /** Registers the device's push token for the signed-in user. */
    public static void requestUser_apns(Activity activity, String token, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = params("user", "apns");
        params.put("dev_type", "android");
        params.put("apns_code", token);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** Keeps the user's place (for the nearby lists). */
    public static void save_location_new(String country, String province, String city, AppRequestCallback<BaseActModel> listener) {
        AppRequestParams params = params("user", "save_location");
        params.put("country", country);
        params.put("province", province);
        params.put("city", city);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** The withdraw message settings. */
    public static void withdrawSendMsg(AppRequestCallback<WithdrawSendMsgActModel> listener) {
        AppHttpUtil.getInstance().post(params("withdraw", "send_msg"), listener);
    }

    /** Sets up the signed-in user's blind box of the day on the server. */
    public static void initBlindBox() {
        AppHttpUtil.getInstance().post(params("blind_box", "init"), null);
    }

    public static void ping(AppRequestCallback<BaseActModel> listener) {
        AppHttpUtil.getInstance().post(params("app", "ping"), listener);
    }

    /** Whether a version newer than versionCode is out. */
    public static void checkVersion(int versionCode, AppRequestCallback<App_CheckVersionActModel> listener) {
        AppRequestParams params = params("app", "check_version");
        params.put("dev_type", "android");
        params.put("version", versionCode);
        AppHttpUtil.getInstance().post(params, listener);
    }

    /** One live room. */
    public static void requestVideoRoom(int roomId, AppRequestCallback<App_video_roomActModel> listener) {
        AppRequestParams params = params("video", "room");
        params.put("room_id", roomId);
        AppHttpUtil.getInstance().post(params, listener);
    }
}
