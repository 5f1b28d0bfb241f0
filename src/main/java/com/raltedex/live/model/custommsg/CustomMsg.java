package com.raltedex.live.model.custommsg;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/** A custom IM message (sent as JSON in the message's custom data); its type tells the kind. */
public class CustomMsg implements Serializable {
    public int type;
    /** The text of the message, if it has one. */
    public String text;

    public int getType() {
        return type;
    }

    /** What a conversation shows of this message: its text. */
    @JSONField(serialize = false)
    public String getConversationDesc() {
        return text;
    }
}
