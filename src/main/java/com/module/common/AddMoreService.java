/*
 * Declares starting a group's detail activity from its id, name and avatar URL, and a show-or-hide
 * toggle tied to an activity.
 */
package com.module.common;

import androidx.appcompat.app.AppCompatActivity;

public interface AddMoreService {
    void startAddMoreDetailMinimalistActivity(AppCompatActivity activity, String groupId, String groupName, String faceUrl);
    void show(boolean isShow, AppCompatActivity activity);
}
