package com.norletix.customer;

/** Kinds of private chat page, passed to the chat as the extra "page_type". */
public enum C2CPageType {
    CUSTOMER_CHAT(1);

    private final int code;

    C2CPageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
