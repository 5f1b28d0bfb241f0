package com.raltedex.live.model;

/** A Google Pay order: sdk_code "googlepay" and the store product to buy. */
public class GooglePayModel {
    public String sdk_code;
    public String product_id;

    public String getSdk_code() {
        return sdk_code;
    }

    public String getProduct_id() {
        return product_id;
    }
}
