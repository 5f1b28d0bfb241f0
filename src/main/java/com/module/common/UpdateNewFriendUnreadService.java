/*
 * Declares a single hook that receives the new-friend unread count.
 */
package com.module.common;

public interface UpdateNewFriendUnreadService {
    void unread(int unread);
}
