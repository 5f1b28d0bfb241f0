// The IM server and the other clients of the Tencent IM stand-in (stubs/java/com/tencent/imsdk/v2), for tests:
// one user is logged in per process, so this plays everyone else.
package com.tencent.imsdk.v2;

public final class IMServer {
    private IMServer() {
    }

    /** A text message, as another client creates it. */
    public static V2TIMMessage text(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    /** A message from fromUserID to toUserID: stored in both conversations, delivered (unread) if toUserID is logged in. */
    public static void deliver(String fromUserID, String toUserID, V2TIMMessage msg) {
        V2TIMMessageManager.route(fromUserID, toUserID, msg);
    }

    /** The server signs the logged-in user out, as when he signs in elsewhere. */
    public static void kickOffline() {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            return;
        }
        manager.logout(null);
        V2TIMManager.post(() -> {
            for (V2TIMSDKListener l : manager.sdkListeners) {
                l.onKickedOffline();
            }
        });
    }
}
