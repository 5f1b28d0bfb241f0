/*
 * Declares fetching unread official messages for the current user level, with a count, a title and
 * a time returned through NoReadMsgCallback.
 */
package com.module.common;

import android.app.Activity;

public interface OfficialMessageService {
    void getNoReadMsg(int currentUserLevel, NoReadMsgCallback noReadMsgCallback, Activity activity);

    interface NoReadMsgCallback{
        void call(int number, String title, long time);
    }
}
