package com.raltedex.live.common;

import com.raltedex.live.BuildConfig;

/**
 * The server addresses. The system property server.url names another API host (tests and the
 * start point it at the backend stand-in on this machine).
 */
public class HostManager {
    private static final HostManager INSTANCE = new HostManager();

    public static HostManager getInstance() {
        return INSTANCE;
    }

    public String getApiUrl() {
        return System.getProperty("server.url", BuildConfig.SERVER_URL);
    }
}
