package com.norletix.utils;

/** A user's role in a live room. */
public enum AuthTypeEnum {
    ANTHOR_CODE(1);

    private final int code;

    AuthTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
