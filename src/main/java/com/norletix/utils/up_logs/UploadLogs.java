package com.norletix.utils.up_logs;

import com.my.toolslib.DateUtil;
import com.raltedex.hybrid.app.XLogApp;
import com.raltedex.hybrid.http.AppHttpUtil;
import com.raltedex.hybrid.http.AppRequestParams;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Sends parts of the app's log files (XLogApp.logDir) to the server. */
public class UploadLogs {
    private final int days;

    /** Sends the Google order lines of the last day at once. */
    public UploadLogs() {
        this(1);
        upLoadGoogleOrderLog();
    }

    /** days: how many days back the log files are read. */
    public UploadLogs(int days) {
        this.days = days;
    }

    /** Sends the Google order lines (WriterLogUtil's "google_order" kind) of the recent log files. */
    public void upLoadGoogleOrderLog() {
        File[] files = new File(XLogApp.Companion.getLogDir()).listFiles();
        if (files == null) {
            return;
        }
        long since = System.currentTimeMillis() - days * 24L * 3600 * 1000;
        StringBuilder lines = new StringBuilder();
        for (File file : files) {
            if (file.lastModified() < since) {
                continue;
            }
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    if (line.contains(" I/google_order: ")) {
                        lines.append(line).append('\n');
                    }
                }
            } catch (IOException ignored) {
            }
        }
        if (lines.length() == 0) {
            return;
        }
        AppRequestParams params = new AppRequestParams();
        params.putCtl("log");
        params.putAct("upload");
        params.put("file_name", "google_order_" + DateUtil.getUTCTimeNum() + ".log");
        params.put("content", lines.toString());
        AppHttpUtil.getInstance().post(params, null);
    }
}
