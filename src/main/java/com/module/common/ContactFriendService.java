/*
 * Declares checking whether a user id is a friend, with the answer delivered to IsFriendCallback.
 */
package com.module.common;

public interface ContactFriendService {
    void isFriend(String userId, IsFriendCallback callback);

    interface IsFriendCallback{
        void isFriend(boolean isFriend);
    }
}
