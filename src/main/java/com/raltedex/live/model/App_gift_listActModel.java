package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** Answer of the gift list request: the gifts of one tab of the gift panel. */
public class App_gift_listActModel extends BaseActModel {
    public List<LiveGiftModel> list;

    public List<LiveGiftModel> getList() {
        return list;
    }
}
