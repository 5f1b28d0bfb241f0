/*
 * Declares fetching new-contact information for an activity, delivered as a count, a user name and
 * a time, and opening the new-friends screen.
 */
package com.module.common;

import androidx.appcompat.app.AppCompatActivity;

public interface NewContactsService {
    void getNewContacts(NewContactsCall newContactsCall, AppCompatActivity activity);

    void startNewFriendsActivity();

    interface NewContactsCall{
        void call(int count, String userName, long time);
    }
}
