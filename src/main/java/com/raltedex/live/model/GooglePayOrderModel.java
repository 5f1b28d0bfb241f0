package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

/** Answer of the Google order look-up; its data (orderId, purchaseState, purchaseToken) is read from the raw answer. */
public class GooglePayOrderModel extends BaseActModel {
}
