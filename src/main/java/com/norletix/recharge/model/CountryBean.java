package com.norletix.recharge.model;

import com.raltedex.hybrid.model.BaseActModel;

/** Answer of the Coda pay-country request. */
public class CountryBean extends BaseActModel {
}
