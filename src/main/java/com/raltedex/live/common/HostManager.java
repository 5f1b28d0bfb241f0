package com.raltedex.live.common;

import com.raltedex.live.BuildConfig;

/**
 * The server addresses. The system properties server.url and payermax.url name another API host
 * and PayerMax gateway (tests and the start point them at the backend stand-in on this machine).
 */
public class HostManager {
    private static final HostManager INSTANCE = new HostManager();

    public static HostManager getInstance() {
        return INSTANCE;
    }

    public String getApiUrl() {
        return System.getProperty("server.url", BuildConfig.SERVER_URL);
    }

    public String getPayerMaxUrl() {
        return System.getProperty("payermax.url", BuildConfig.SERVER_PAYER_MAX_URL);
    }
}
