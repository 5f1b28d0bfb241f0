package com.norletix.utils;

import android.app.ActivityManager;
import android.content.Context;

public class AppUtils {

    /** Whether this app's process is in the foreground (context: unused, the process is asked). */
    public static boolean isAppInForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
