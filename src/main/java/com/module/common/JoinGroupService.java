/*
 * Declares joining a group by id, with success or failure reported to JoinResult, and opening a
 * group chat screen for a group id.
 */
package com.module.common;

import android.app.Activity;

public interface JoinGroupService {
    void joinGroup(String groupId, Activity activity, JoinResult callBack);
    void startTUIGroupChatMinimalistActivity(String groupId, Activity activity);

    interface CallBack{
        void call();
    }

    interface JoinResult{
        //成功true，失败false
        void result(boolean result);
    }
}
