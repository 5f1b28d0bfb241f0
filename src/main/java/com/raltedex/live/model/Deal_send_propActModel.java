package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

/** Answer of sending a gift in a private chat. */
public class Deal_send_propActModel extends BaseActModel {
}
