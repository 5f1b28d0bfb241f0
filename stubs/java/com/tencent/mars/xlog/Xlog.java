package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for Tencent Mars xlog's Xlog (native code): appends plain log lines to one file a day,
 * "prefix_yyyyMMdd.xlog", in the log directory that open names. No compression or encryption.
 */
public class Xlog {
    private static String logDir;
    private static String namePrefix;

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                            String nameprefix, String pubkey) {
        new File(logDir).mkdirs();
        Xlog.logDir = logDir;
        Xlog.namePrefix = nameprefix;
    }

    synchronized void logI(String tag, String msg) {
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter out = new FileWriter(new File(logDir, namePrefix + "_" + day + ".xlog"), true)) {
            out.write(time + " I/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        }
    }

    void appenderClose() {
        logDir = null;
    }
}
