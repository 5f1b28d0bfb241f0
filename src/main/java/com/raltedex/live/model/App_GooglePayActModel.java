package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

/** Answer of the Google Pay order: what to buy from the store. */
public class App_GooglePayActModel extends BaseActModel {
    public GooglePayModel pay;

    public GooglePayModel getPay() {
        return pay;
    }
}
