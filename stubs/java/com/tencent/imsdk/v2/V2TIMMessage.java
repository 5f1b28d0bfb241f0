// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native Android code: a C2C message, shared by the sender's and the receiver's conversation.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    final V2TIMTextElem textElem;
    final V2TIMCustomElem customElem;
    // Set when the message is routed (V2TIMMessageManager.route).
    long seq;
    String msgID;
    String sender;
    String receiver;
    // Read by the receiver.
    boolean read;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.textElem = textElem;
        this.customElem = customElem;
    }

    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public boolean isRead() {
        return isSelf() || read;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
