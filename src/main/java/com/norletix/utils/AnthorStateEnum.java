package com.norletix.utils;

/** The user's app state as the server keeps it (CommonInterface.changeStatus). */
public enum AnthorStateEnum {
    LOGIN_STATE(1), EXIT_APP_STATE(2), END_LIVE_STATE(3);

    private final int code;

    AnthorStateEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
