package com.norletix.utils;

import android.util.Log;

/** The app's analytics events. No analytics service is linked here, so each event is logged by name. */
public class FirebaseAnalyticsUtil {

    private static void logEvent(String name) {
        Log.i("FirebaseAnalytics", name);
    }

    public static void hotClick() {
        logEvent("hot_click");
    }

    public static void nearbyClick() {
        logEvent("nearby_click");
    }

    public static void grabGuardian() {
        logEvent("grab_guardian");
    }

    public static void searchGoogleOrder() {
        logEvent("search_google_order");
    }

    public static void searchGoogleOrder1() {
        logEvent("search_google_order1");
    }

    public static void googleRechargeSuccess() {
        logEvent("google_recharge_success");
    }

    public static void googleRechargeFail() {
        logEvent("google_recharge_fail");
    }
}
