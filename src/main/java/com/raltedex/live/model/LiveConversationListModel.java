package com.raltedex.live.model;

/** A C2C conversation as the chat list shows it: the peer's profile from the server, unread count and last message from IM. */
public class LiveConversationListModel {
    /** The other side's user id. */
    public String peer;
    public String nick_name;
    public String head_image;
    /** 1 online, 0 offline, -1 not a user the server knows. */
    public int is_online;
    /** The note that the chat with this peer shows. */
    public String tips;
    public int unread_count;
    public String last_msg;

    public String getPeer() {
        return peer;
    }

    public int getIs_online() {
        return is_online;
    }

    public String getTips() {
        return tips;
    }

    public String getHead_image() {
        return head_image;
    }
}
