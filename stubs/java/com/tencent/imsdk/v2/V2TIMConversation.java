// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native Android code: a C2C conversation of the logged-in user, as listed at the time of the call.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String userID;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String userID, int unreadCount, V2TIMMessage lastMessage) {
        this.userID = userID;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    // V2TIM_C2C in the SDK: only C2C conversations are modelled.
    public int getType() {
        return 1;
    }

    public String getUserID() {
        return userID;
    }

    // No user profiles are held here: the name shown is the userID, as the SDK shows it without one.
    public String getShowName() {
        return userID;
    }

    public String getFaceUrl() {
        return null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
