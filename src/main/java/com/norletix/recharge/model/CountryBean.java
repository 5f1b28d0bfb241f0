package com.norletix.recharge.model;

import com.raltedex.hybrid.model.BaseActModel;

/** Answer of the Coda pay-country request: the currency that Coda pays in there. */
public class CountryBean extends BaseActModel {
    public String currency;
}
