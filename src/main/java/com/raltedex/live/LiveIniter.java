package com.raltedex.live;

import android.text.TextUtils;

import com.raltedex.live.utils.AnimIMUserIds;

/** What the server set up for the live part at start. */
public class LiveIniter {
    private static final LiveIniter INSTANCE = new LiveIniter();

    public static LiveIniter getInstance() {
        return INSTANCE;
    }

    /** The server sends invitation messages (it names their account). */
    public boolean isHaveInvitationAnimMsg() {
        return !TextUtils.isEmpty(AnimIMUserIds.getInvitationAnimId());
    }
}
