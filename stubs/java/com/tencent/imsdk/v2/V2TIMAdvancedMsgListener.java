// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native Android code: receives the logged-in user's new messages.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
