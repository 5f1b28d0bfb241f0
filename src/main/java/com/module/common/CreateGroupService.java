/*
 * Declares getting a group id for an activity, reported to Callback as a user id and group id or
 * as err, and signalling when group creation finishes.
 */
package com.module.common;

import android.app.Activity;

public interface CreateGroupService {
    void getGroupId(Activity activity, Callback callback);

    void createGroupFinish(String groupId);

    interface Callback{
        void call(String userID, String groupId);
        void err();
    }
}
