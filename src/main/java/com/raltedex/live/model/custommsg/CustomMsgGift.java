package com.raltedex.live.model.custommsg;

/** A gift sent in the room; lucky_gift is set when it was a lucky gift, which offers a bet. */
public class CustomMsgGift extends CustomMsg {
    public int prop_id;
    public LuckyGift lucky_gift;

    public int getProp_id() {
        return prop_id;
    }

    public LuckyGift getLucky_gift() {
        return lucky_gift;
    }

    /** The lucky gift's price a piece and how many were sent. */
    public static class LuckyGift {
        public int price;
        public int num;
    }
}
