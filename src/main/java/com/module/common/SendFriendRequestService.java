/*
 * Declares a friend-request view added into a container for a user or group id, with hooks for
 * activity resume and for closing.
 */
package com.module.common;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public interface SendFriendRequestService {
    void onResume();

    void addView(ViewGroup viewGroup, String userId, boolean isGroup, AppCompatActivity activity);

    void close(Activity activity);
}
