package com.raltedex.live;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.papa.a.live";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "acelive";
    public static final int VERSION_CODE = 2026051102;
    public static final String VERSION_NAME = "5.1.21-2026051102";
    public static final boolean isRelease = true;
    public static final String IMG_URL = "https://tcdn.stream-host.example";
    public static final String SERVER_URL = "https://uat.stream-host.example";
    public static final String SERVER_URL_INIT_URL = "http://www.xxx.com/app.php?act=init";
    public static final String SERVER_PAYER_MAX_URL = "https://pay-gate.payermax.com/aggregate-pay-gate/api/gateway";
}
