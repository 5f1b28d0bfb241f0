package com.tencent.mars.xlog;

/**
 * Stand-in for Tencent Mars xlog's Log facade (the real one hands on to native code): hands each
 * line to the implementation set with setLogImp.
 */
public class Log {
    private static Xlog logImp;

    public static void setLogImp(Xlog imp) {
        logImp = imp;
    }

    public static void i(String tag, String msg) {
        if (logImp != null) {
            logImp.logI(tag, msg);
        }
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.appenderClose();
        }
    }
}
