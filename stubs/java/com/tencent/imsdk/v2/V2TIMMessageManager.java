// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native Android code: creates, sends and lists C2C messages; holds every user's conversations in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    // owner userID -> peer userID -> messages, oldest first. Guarded by itself.
    static final Map<String, Map<String, List<V2TIMMessage>>> STORE = new HashMap<>();
    private static long lastSeq;
    static final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    /** Stores msg in both parties' conversations and hands it to the listeners when it is for the logged-in user. */
    static void route(String from, String to, V2TIMMessage msg) {
        synchronized (STORE) {
            msg.seq = ++lastSeq;
            msg.msgID = from + "-" + msg.seq;
            msg.sender = from;
            msg.receiver = to;
            conversation(from, to).add(msg);
            if (!from.equals(to)) {
                conversation(to, from).add(msg);
            }
        }
        if (to.equals(V2TIMManager.getInstance().getLoginUser())) {
            V2TIMManager.post(() -> {
                for (V2TIMAdvancedMsgListener l : msgListeners) {
                    l.onRecvNewMessage(msg);
                }
            });
        }
    }

    // Call with STORE held.
    static List<V2TIMMessage> conversation(String owner, String peer) {
        Map<String, List<V2TIMMessage>> peers = STORE.get(owner);
        if (peers == null) {
            STORE.put(owner, peers = new HashMap<>());
        }
        List<V2TIMMessage> msgs = peers.get(peer);
        if (msgs == null) {
            peers.put(peer, msgs = new ArrayList<>());
        }
        return msgs;
    }

    /**
     * groupID, priority, onlineUserOnly and offlinePushInfo are ignored here and onProgress is
     * never called; route files the message into both conversations before this returns, with no
     * server in between.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        route(user, receiver, message);
        V2TIMManager.post(() -> callback.onSuccess(message));
        return message.msgID;
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (STORE) {
            List<V2TIMMessage> msgs = conversation(user, userID);
            for (int i = msgs.size() - 1; i >= 0 && result.size() < count; i--) {
                if (lastMsg == null || msgs.get(i).seq < lastMsg.seq) {
                    result.add(msgs.get(i));
                }
            }
        }
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        synchronized (STORE) {
            for (V2TIMMessage m : conversation(user, userID)) {
                if (user.equals(m.receiver)) {
                    m.read = true;
                }
            }
        }
        V2TIMManager.post(callback::onSuccess);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        msgListeners.add(listener);
    }
}
