package com.norletix.recharge.model;

import com.raltedex.hybrid.model.BaseActModel;

/** Answer of the PayerMax link request: the gateway request (params) and its sign. */
public class PayerMaxBean extends BaseActModel {
    public Object params;
    public String sign;
}
