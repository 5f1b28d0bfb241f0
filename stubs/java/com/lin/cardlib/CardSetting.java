package com.lin.cardlib;

/** Stand-in for lin cardlib's CardSetting: here it carries the swipe listener. */
public class CardSetting {
    private OnSwipeCardListener swipeListener;

    public void setSwipeListener(OnSwipeCardListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public OnSwipeCardListener getSwipeListener() {
        return swipeListener;
    }
}
