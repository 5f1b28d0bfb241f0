package com.raltedex.live.model.custommsg;

/** A viewer's 1v1 call to the anchor (type 70). */
public class CustomMsgCallAnchor extends CustomMsg {
    /** The calling viewer's user id. */
    public String viewer_id;

    public CustomMsgCallAnchor() {
        type = 70;
    }
}
