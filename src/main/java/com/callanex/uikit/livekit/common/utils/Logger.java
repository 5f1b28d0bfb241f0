package com.callanex.uikit.livekit.common.utils;

import android.util.Log;

/** The live kit's log: lines of one module and file, tagged "LiveKit". */
public class Logger {
    private final String prefix;

    private Logger(String module, String file) {
        prefix = "[" + module + "][" + file + "] ";
    }

    public static Logger getSeatGridLogger(String file) {
        return new Logger("SeatGridView", file);
    }

    public void info(String message) {
        Log.i("LiveKit", prefix + message);
    }
}
