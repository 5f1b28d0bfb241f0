package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

/**
 * Answer of the lucky-gift bet: the user's balance after it (as of user_time) and the diamonds won
 * (positive) or lost (negative).
 */
public class App_Bet_Double_ActModel extends BaseActModel {
    public long user_diamonds;
    public long user_time;
    public int lucky_diamonds;

    public long getUser_diamonds() {
        return user_diamonds;
    }

    public long getUser_time() {
        return user_time;
    }

    public int getLucky_diamonds() {
        return lucky_diamonds;
    }
}
