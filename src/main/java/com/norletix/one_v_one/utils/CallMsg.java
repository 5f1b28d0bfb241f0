package com.norletix.one_v_one.utils;

import com.raltedex.live.model.custommsg.MsgModel;

/** Posted for a received 1v1 call message (custom type 70). */
public class CallMsg {
    public MsgModel msg;
}
