package com.raltedex.live;

import com.alibaba.fastjson.JSON;
import com.norletix.common.utils.IMChannelId;
import com.norletix.one_v_one.utils.CallMsg;
import com.raltedex.live.event.EImOnNewMessages;
import com.raltedex.live.model.custommsg.CustomMsg;
import com.raltedex.live.model.custommsg.MsgModel;
import com.sunday.eventbus.SDEventManager;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.nio.charset.StandardCharsets;

/** The app's C2C messaging over IM. User ids are the app's; IMChannelId turns them into IM ids. */
public class IMHelper {

    /** Posts each new message as EImOnNewMessages, and a 1v1 call (type 70) also as CallMsg. Set up once at start. */
    public static void addNewMessageListener() {
        V2TIMManager.getInstance().getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                MsgModel model = new MsgModel(msg);
                EImOnNewMessages event = new EImOnNewMessages();
                event.msg = model;
                SDEventManager.post(event);
                if (model.getCustomMsg() != null && model.getCustomMsg().getType() == 70) {
                    CallMsg callMsg = new CallMsg();
                    callMsg.msg = model;
                    SDEventManager.post(callMsg);
                }
            }
        });
    }

    /** Sends msg as JSON in a custom message; if userId is offline, it gets it as a push with the message's text. */
    public static void sendMsgOfflineC2C(String userId, CustomMsg msg, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMMessageManager manager = V2TIMManager.getInstance().getMessageManager();
        V2TIMMessage message = manager.createCustomMessage(JSON.toJSONString(msg).getBytes(StandardCharsets.UTF_8));
        V2TIMOfflinePushInfo pushInfo = new V2TIMOfflinePushInfo();
        pushInfo.setDesc(msg.getConversationDesc());
        // priority 0: default; not only to online users
        manager.sendMessage(message, IMChannelId.getUserID(userId), null, 0, false, pushInfo, callback);
    }

    /** Marks the conversation with peer read. */
    public static void setSingleC2CReadMessage(String peer) {
        V2TIMManager.getInstance().getMessageManager().markC2CMessageAsRead(IMChannelId.getUserID(peer), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
