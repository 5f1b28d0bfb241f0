package com.raltedex.live.model.custommsg;

/** A custom IM message (sent as JSON in the message's custom data); its type tells the kind. */
public class CustomMsg {
    public int type;

    public int getType() {
        return type;
    }
}
