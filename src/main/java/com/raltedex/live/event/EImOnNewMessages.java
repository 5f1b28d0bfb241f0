package com.raltedex.live.event;

import com.raltedex.live.model.custommsg.MsgModel;

/** Posted for each new IM message that the signed-in user receives. */
public class EImOnNewMessages {
    public MsgModel msg;
}
