// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native Android code: the logged-in user's C2C conversations and unread counts, from the message store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    // Call with V2TIMMessageManager.STORE held.
    private static List<V2TIMConversation> conversations(String user) {
        List<V2TIMConversation> list = new ArrayList<>();
        Map<String, List<V2TIMMessage>> peers = V2TIMMessageManager.STORE.get(user);
        if (peers != null) {
            for (Map.Entry<String, List<V2TIMMessage>> e : peers.entrySet()) {
                List<V2TIMMessage> msgs = e.getValue();
                if (msgs.isEmpty()) {
                    continue;
                }
                int unread = 0;
                for (V2TIMMessage m : msgs) {
                    if (user.equals(m.receiver) && !m.read) {
                        unread++;
                    }
                }
                list.add(new V2TIMConversation(e.getKey(), unread, msgs.get(msgs.size() - 1)));
            }
        }
        list.sort((a, b) -> Long.compare(b.getLastMessage().seq, a.getLastMessage().seq));
        return list;
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMConversation> all;
        synchronized (V2TIMMessageManager.STORE) {
            all = conversations(user);
        }
        // nextSeq serves here as a plain offset into the list sorted newest first, and the page
        // has no next cursor or finished flag, unlike the SDK, whose nextSeq is a cursor taken
        // from the previous V2TIMConversationResult.
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)));
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        long total = 0;
        synchronized (V2TIMMessageManager.STORE) {
            for (V2TIMConversation c : conversations(user)) {
                total += c.getUnreadCount();
            }
        }
        long unread = total;
        V2TIMManager.post(() -> callback.onSuccess(unread));
    }
}
