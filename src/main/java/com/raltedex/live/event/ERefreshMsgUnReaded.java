package com.raltedex.live.event;

/** The total of unread C2C messages, for the badges to show. */
public class ERefreshMsgUnReaded {
    public long model;
}
