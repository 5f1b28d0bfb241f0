package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** Answer of the conversations' profile request: one entry per asked peer, in the same order. */
public class LiveConversationListActModel extends BaseActModel {
    public List<LiveConversationListModel> list;
}
