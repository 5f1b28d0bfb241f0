// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native Android code: a C2C message, shared by the sender's and the receiver's conversation.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    final int elemType;
    final V2TIMTextElem textElem;
    final V2TIMCustomElem customElem;
    // Set when the message is routed (V2TIMMessageManager.route).
    long seq;
    String msgID;
    String sender;
    String receiver;
    long timestamp;
    // Read by the receiver: read for him, peer-read for the sender.
    boolean read;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
        this.textElem = textElem;
        this.customElem = customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public boolean isRead() {
        return isSelf() || read;
    }

    public boolean isPeerRead() {
        return read;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
