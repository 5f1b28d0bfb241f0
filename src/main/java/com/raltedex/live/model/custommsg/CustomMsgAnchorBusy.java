package com.raltedex.live.model.custommsg;

/** The anchor's answer to a call while already in one (type 71); text says so. */
public class CustomMsgAnchorBusy extends CustomMsg {

    public CustomMsgAnchorBusy() {
        type = 71;
    }
}
