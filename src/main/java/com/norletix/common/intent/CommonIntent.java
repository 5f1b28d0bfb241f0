/*
 * Static launchers: each one builds an Intent for a single target class, puts the extras under the
 * string keys that screen reads, and starts it from the caller. The two methods that may run
 * without an Activity on top add FLAG_ACTIVITY_NEW_TASK when they start from a non-Activity
 * context. The three URL payment pages share startPayWebView. startCallService is the only method
 * that keeps state, guarded by the static App.startCallServiced flag.
 */
package com.norletix.common.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.norletix.navigation.activity.MineEntryActivity;
import com.norletix.navigation.activity.RankingListActivity;
import com.norletix.move_gold.activity.SellGoldActivity;
import com.norletix.shop.activity.ShopActivity;
import com.norletix.draw_money.DrawMoneyActivity;
import com.norletix.effect_info.activity.EffectInfoActivity;
import com.raltedex.live.activity.LiveUserCenterAuthentActivity;
import com.raltedex.live.activity.LiveSearchUserActivity;
import com.raltedex.live.activity.room.LiveActivity;
import com.raltedex.live.activity.user.LiveUserHomeActivity;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.activity.GameListActivity;
import com.raltedex.live.activity.InvitationRewardActivity;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.activity.VideoPlayActivity;
import com.raltedex.xianrou.activity.XRUserDynamicDetailVideoActivity;
import com.norletix.one_v_one.activity.AnchorCallActivity;
import com.norletix.one_v_one.activity.BindPhoneActivity;
import com.norletix.one_v_one.activity.ViewerCallActivity;
import com.norletix.vip.GetVipDialogActivity;
import com.norletix.service.CallService;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.activity.LiveChatC2CActivity;
import com.raltedex.live.activity.QKCreateEntranceActivity;
import com.raltedex.live.model.custommsg.CustomMsgCallAnchor;
import com.norletix.recharge.activity.RechargeActivity;
import com.raltedex.pay.activity.CodaPayWebViewActivity;
import com.raltedex.pay.activity.PayMentWallWebViewActivity;
import com.raltedex.pay.activity.PayPalWebViewActivity;
import com.raltedex.pay.activity.PayerMaxWebViewActivity;

/** Starts the app's screens and services with the extras that they read. */
public class CommonIntent {

    public static void startLiveActivity(LiveRoomModel room, Activity activity) {
        Intent intent = new Intent(activity, LiveActivity.class);
        // Only the room id travels in the Intent, under "room_id"; the model's other fields are
        // not passed.
        intent.putExtra("room_id", room.getRoom_id());
        activity.startActivity(intent);
    }

    public static void startLiveUserHomeActivity(String userId, String headImage, Context context) {
        Intent intent = new Intent(context, LiveUserHomeActivity.class);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_head_image", headImage);
        // Starting an Activity from a non-Activity context, such as the application or a service,
        // throws unless NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // An Activity context keeps the new screen in that Activity's task.
        context.startActivity(intent);
    }

    // ----- [recharge] -----

    public static void startLiveRechargeDiamondsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RechargeActivity.class));
    }

    public static void startPayPalWebViewActivity(Activity activity, String url) {
        startPayWebView(activity, PayPalWebViewActivity.class, url);
    }

    public static void startPayMentWallWebViewActivity(Activity activity, String url) {
        startPayWebView(activity, PayMentWallWebViewActivity.class, url);
    }

    public static void startPayerMaxWebViewActivity(Activity activity, String url) {
        startPayWebView(activity, PayerMaxWebViewActivity.class, url);
    }

    /**
     * Unlike the other payment pages, this one gets no URL; it gets the diamond amount as a string
     * and the rule id as an int.
     */
    public static void startCodaPayWebViewActivity(Activity activity, String allDiamonds, int ruleId) {
        Intent intent = new Intent(activity, CodaPayWebViewActivity.class);
        intent.putExtra("extra_diamonds", allDiamonds);
        intent.putExtra("extra_rule_id", ruleId);
        activity.startActivity(intent);
    }

    /**
     * Shared by the three URL payment pages: each one gets only the page URL, under "extra_url",
     * the same key the video and banner screens receive.
     */
    private static void startPayWebView(Activity activity, Class<?> page, String url) {
        Intent intent = new Intent(activity, page);
        intent.putExtra("extra_url", url);
        activity.startActivity(intent);
    }

    // ----- [earnings] -----

    public static void startDrawMoneyActivity(Activity activity) {
        // The earnings screens are started with no extras.
        activity.startActivity(new Intent(activity, DrawMoneyActivity.class));
    }

    public static void startEffectInfoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, EffectInfoActivity.class));
    }

    public static void startLiveUserCenterAuthentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LiveUserCenterAuthentActivity.class));
    }

    // ----- [calls-chat] -----

    /** Starts CallService once while the main screen lives (App.startCallServiced). */
    public static void startCallService(Context context) {
        // Later calls do nothing while the flag stays true. The flag is set before the start, so
        // it stays set even if the start throws.
        if (App.startCallServiced) {
            return;
        }
        App.startCallServiced = true;
        Intent intent = new Intent(context, CallService.class);
        // From Android O the service is started as a foreground service, which obliges it to call
        // startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void startLiveChatC2CActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LiveChatC2CActivity.class));
    }

    /** Opens the call screen with the call; from the application when no screen is on top (activity null). */
    public static void startAnchorCallActivity(Activity activity, CustomMsgCallAnchor msg) {
        Context context = activity != null ? activity : App.getApplication();
        Intent intent = new Intent(context, AnchorCallActivity.class);
        intent.putExtra("call", msg);
        // The application context can start an Activity only in a new task, so the flag is added
        // when activity is null.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ----- [one-v-one] -----

    /** Calls a 1v1 host at price diamonds a minute; fromCallCard: from the host's call card. */
    public static void startViewerCallActivity(Activity activity, int userId, int price, String cover, boolean fromCallCard) {
        // Extras: the host id and price as ints, the cover as a string, and the call-card origin
        // as a boolean.
        Intent intent = new Intent(activity, ViewerCallActivity.class);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_price", price);
        intent.putExtra("extra_cover", cover);
        intent.putExtra("extra_from_call_card", fromCallCard);
        // Starts from the given Activity, so the screen joins that Activity's task; unlike the
        // anchor call screen, there is no fallback to the application context here.
        activity.startActivity(intent);
    }

    public static void startGetVipDialog(Activity activity, String msg) {
        // putExtra returns the same Intent, so the Intent is built and filled in one expression;
        // the message goes under "extra_msg".
        activity.startActivity(new Intent(activity, GetVipDialogActivity.class).putExtra("extra_msg", msg));
    }

    public static void startBindPhoneActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
    }

    public static void startShopActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ShopActivity.class));
    }

    // ----- [home] -----

    public static void startGameListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, GameListActivity.class));
    }

    public static void startInvitationRewardActivity(Activity activity) {
        activity.startActivity(new Intent(activity, InvitationRewardActivity.class));
    }

    public static void startVideoPlayActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra("extra_url", url);
        activity.startActivity(intent);
    }

    /** Opens the page that a banner links to. */
    public static void startBannerNextPage(Activity activity, LiveBannerModel banner) {
        Intent intent = new Intent(activity, LiveWebViewActivity.class);
        // Only the banner's URL is passed, and every banner opens the web view screen, whatever
        // its link.
        intent.putExtra("extra_url", banner.getUrl());
        activity.startActivity(intent);
    }

    // ----- [ranking-moments] -----

    public static void startRankingListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RankingListActivity.class));
    }

    public static void startXRUserDynamicDetailVideoActivity(Activity activity, String weiboId) {
        Intent intent = new Intent(activity, XRUserDynamicDetailVideoActivity.class);
        // The moment is identified only by its id string, under "extra_weibo_id".
        intent.putExtra("extra_weibo_id", weiboId);
        activity.startActivity(intent);
    }

    // ----- [me-tab] -----

    public static void startSellGoldActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SellGoldActivity.class));
    }

    /** The screen of a Me tab entry that has none in this app, titled with the entry's name. */
    public static void startMineEntryActivity(Activity activity, CharSequence title) {
        // The key here is "title", not the "extra_" prefix that most screens use. The value keeps
        // its CharSequence type, so styled text survives.
        activity.startActivity(new Intent(activity, MineEntryActivity.class).putExtra("title", title));
    }

    // ----- [test-screens] -----

    public static void startQKCreateEntranceActivity(Activity activity) {
        // Started like the other plain screens, in the calling Activity's task and with no extras.
        activity.startActivity(new Intent(activity, QKCreateEntranceActivity.class));
    }

    // ----- [main-screen] -----

    public static void startLiveSearchUserActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LiveSearchUserActivity.class));
    }
}
