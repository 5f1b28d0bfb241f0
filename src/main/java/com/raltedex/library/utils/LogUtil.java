package com.raltedex.library.utils;

import android.util.Log;

/** The app's debug log. */
public class LogUtil {

    public static void i(String msg) {
        Log.i("LogUtil", msg);
    }
}
