package com.norletix.utils.log;

import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes the app's operation logs to the log files (through xlog), one tag a kind of log. The
 * server's log_config can switch a kind off with 0.
 */
public class WriterLogUtil {
    private static final WriterLogUtil INSTANCE = new WriterLogUtil();
    private final Map<String, Integer> switchMap = new HashMap<>();

    public static WriterLogUtil newInstance() {
        return INSTANCE;
    }

    public void setSwitchMap(Map<String, Integer> switches) {
        switchMap.clear();
        if (switches != null) {
            switchMap.putAll(switches);
        }
    }

    public void write(String msg) {
        write("write", msg);
    }

    public void writeLoginOut(String msg) {
        write("login_out", msg);
    }

    public void writeGoogleOrder(String originalJson, String orderId) {
        write("google_order", "orderId=" + orderId + " " + originalJson);
    }

    public void writeGoogleRechargeLog(String msg) {
        write("google_order", msg);
    }

    private void write(String kind, String msg) {
        Integer on = switchMap.get(kind);
        if (on == null || on != 0) {
            Log.i(kind, msg);
        }
    }
}
