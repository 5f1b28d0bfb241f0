package com.raltedex.live.model.custommsg;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norletix.common.utils.IMChannelId;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/** An IM message as the app takes it: the IM message, its custom message (if it is one) and whether it is read. */
public class MsgModel {
    /** Custom type of an invitation to a private chat; its text is what the invitation says. */
    public static final int TYPE_INVITATION = 72;

    /** The IM message; null for a model that the app posts itself. */
    public V2TIMMessage timMessage;
    public boolean isRead;
    private CustomMsg customMsg;

    public MsgModel(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
        isRead = timMessage.isRead();
        if (timMessage.getCustomElem() != null) {
            try {
                JSONObject json = JSON.parseObject(new String(timMessage.getCustomElem().getData(), StandardCharsets.UTF_8));
                customMsg = json.toJavaObject(json.getIntValue("type") == 70 ? CustomMsgCallAnchor.class : CustomMsg.class);
            } catch (RuntimeException e) {
                // not one of the app's custom messages
            }
        }
    }

    /** The custom message, or null for a text message or foreign data. */
    public CustomMsg getCustomMsg() {
        return customMsg;
    }

    public boolean isLocalPost() {
        return timMessage == null;
    }

    /** A C2C (one-to-one) message. */
    public boolean isPrivateMsg() {
        return timMessage != null && !TextUtils.isEmpty(timMessage.getUserID());
    }

    public boolean isInvitationMsg() {
        return customMsg != null && customMsg.getType() == TYPE_INVITATION;
    }

    /** Sent by the signed-in user. */
    public boolean isSelf() {
        return timMessage != null && timMessage.isSelf();
    }

    /** The app user id of the other side of the conversation. */
    public String getConversationPeer() {
        return IMChannelId.getOriginalID(timMessage.getUserID());
    }
}
