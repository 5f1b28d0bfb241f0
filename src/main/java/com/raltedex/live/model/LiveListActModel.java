package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** A page of a live list; the first page also brings the banners. */
public class LiveListActModel extends BaseActModel {
    public List<LiveRoomModel> list;
    public List<LiveBannerModel> banner;
}
