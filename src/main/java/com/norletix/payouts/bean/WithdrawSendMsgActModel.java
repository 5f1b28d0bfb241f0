package com.norletix.payouts.bean;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** The withdraw message settings: the account that sends them, its avatar, their texts and images. */
public class WithdrawSendMsgActModel extends BaseActModel {
    public String sender_id;
    public String head_image;
    public String msg_words;
    public List<String> msg_pics;

    public String getSender_id() {
        return sender_id;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getMsg_words() {
        return msg_words;
    }

    public List<String> getMsg_pics() {
        return msg_pics;
    }
}
