package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

/** Answer of the room request: one live room. */
public class App_video_roomActModel extends BaseActModel {
    public LiveRoomModel room;
}
