/*
 * Runs the data side of a one-to-one chat screen and hands every result to the screen's callback.
 * It loads the peer's profile from the app's API, pages the IM history backward from a cursor, and
 * passes on new messages from this peer. Set the peer's id first, because every request and the
 * message filter read it.
 */
package com.raltedex.live.business;

import com.norletix.common.utils.IMChannelId;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.event.EImOnNewMessages;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.model.Deal_send_propActModel;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.model.UserModel;
import com.raltedex.live.model.custommsg.MsgModel;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The private chat with one user (the invitation account here): his info, the history and the new messages. */
public class LivePrivateChatBusiness {
    private final LivePrivateChatBusinessCallback callback;
    /**
     * This is the app's user id. It goes through IMChannelId.getUserID for the history query, but
     * it is compared as is with a new message's peer.
     */
    private String userId;
    /** The oldest message loaded so far: the next page of history ends before it. */
    private V2TIMMessage lastMsg;

    public LivePrivateChatBusiness(LivePrivateChatBusinessCallback callback) {
        this.callback = callback;
    }

    public void setInvitationUserId(String userId) {
        this.userId = userId;
    }

    public void setLastMsg(V2TIMMessage lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void requestUserInfo() {
        CommonInterface.requestOtherUserInfo(userId, 0, new AppRequestCallback<App_userinfoActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // Only an ok answer reaches the callback. A not-ok answer is dropped here.
                if (actModel.isOk()) {
                    callback.onRequestUserInfoSuccess(actModel.getUser());
                }
            }
        });
    }

    /** Up to count messages before last (or before the oldest loaded when last is null), oldest first. */
    public void loadHistoryMessage(int count, V2TIMMessage last) {
        // A non-null last takes precedence over the stored cursor. This lets the screen ask for a
        // page from any message.
        V2TIMManager.getInstance().getMessageManager().getC2CHistoryMessageList(IMChannelId.getUserID(userId), count,
                last != null ? last : lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> msgs) {
                        List<MsgModel> models = new ArrayList<>();
                        for (V2TIMMessage msg : msgs) {
                            models.add(new MsgModel(msg));
                        }
                        // The list is reversed so the screen gets the page oldest first, as its
                        // doc promises.
                        Collections.reverse(models);
                        if (!msgs.isEmpty()) {
                            // The cursor comes from msgs, which is not reversed, so its last
                            // element is the oldest message on the page. For example, a page
                            // arriving as [m10, m9, m8] gives models [m8, m9, m10] and lastMsg m8.
                            // An empty page leaves the cursor where it was.
                            lastMsg = msgs.get(msgs.size() - 1);
                        }
                        callback.onLoadHistoryMessageSuccess(models, lastMsg);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The cursor is not moved here, so a retry asks for the same page.
                        callback.onLoadHistoryMessageError();
                    }
                });
    }

    /** A new message of this chat goes to the list. */
    public void onEventMainThread(EImOnNewMessages event) {
        // Group messages and messages from other peers are ignored.
        if (event.msg.isPrivateMsg() && event.msg.getConversationPeer().equals(userId)) {
            callback.onAdapterAppendData(event.msg);
        }
    }

    public interface LivePrivateChatBusinessCallback {
        void onLoadHistoryMessageSuccess(List<MsgModel> datas, V2TIMMessage lastMsg);

        void onLoadHistoryMessageError();

        void onRequestUserInfoSuccess(UserModel user);

        void onRequestSendGiftPrivateSuccess(Deal_send_propActModel actModel, LiveGiftModel model);

        void onBsShowProgress(String msg);

        void onBsHideProgress();

        void onAdapterAppendData(MsgModel model);

        int onAdapterIndexOf(MsgModel model);

        void onAdapterUpdateData(int index, MsgModel model);

        void onAdapterUpdateData(int index);
    }
}
