package com.norletix.common.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.raltedex.live.activity.room.LiveActivity;
import com.raltedex.live.activity.user.LiveUserHomeActivity;
import com.raltedex.live.model.LiveRoomModel;
import com.norletix.recharge.activity.RechargeActivity;
import com.raltedex.pay.activity.CodaPayWebViewActivity;
import com.raltedex.pay.activity.PayMentWallWebViewActivity;
import com.raltedex.pay.activity.PayPalWebViewActivity;
import com.raltedex.pay.activity.PayerMaxWebViewActivity;

/** Starts the app's screens and services with the extras that they read. */
public class CommonIntent {

    public static void startLiveActivity(LiveRoomModel room, Activity activity) {
        Intent intent = new Intent(activity, LiveActivity.class);
        intent.putExtra("room_id", room.getRoom_id());
        activity.startActivity(intent);
    }

    public static void startLiveUserHomeActivity(String userId, String headImage, Context context) {
        Intent intent = new Intent(context, LiveUserHomeActivity.class);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_head_image", headImage);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ----- [dialogs] -----

    // ----- end [dialogs] -----

    // ----- [live-room-dialogs] -----

    // ----- end [live-room-dialogs] -----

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

    public static void startCodaPayWebViewActivity(Activity activity, String allDiamonds, int ruleId) {
        Intent intent = new Intent(activity, CodaPayWebViewActivity.class);
        intent.putExtra("extra_diamonds", allDiamonds);
        intent.putExtra("extra_rule_id", ruleId);
        activity.startActivity(intent);
    }

    private static void startPayWebView(Activity activity, Class<?> page, String url) {
        Intent intent = new Intent(activity, page);
        intent.putExtra("extra_url", url);
        activity.startActivity(intent);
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
