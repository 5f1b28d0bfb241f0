package com.raltedex.live.utils;

import com.raltedex.hybrid.dao.InitActModelDao;

/** The accounts that send the app's special IM messages, as the init data names them. */
public class AnimIMUserIds {

    /** The user id of the account that sends invitations to private chats (MsgModel.TYPE_INVITATION). */
    public static String getInvitationAnimId() {
        return InitActModelDao.newInstance().query().invitation_anim_id;
    }
}
