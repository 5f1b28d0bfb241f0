package com.callanex.uikit.livekit.voiceroomcore.state;

import androidx.lifecycle.MutableLiveData;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

/** The voice room: its id, owner and seat mode. */
public class RoomState {
    public String roomId = "";
    public TUIRoomDefine.UserInfo ownerInfo = new TUIRoomDefine.UserInfo();
    public MutableLiveData<TUIRoomDefine.SeatMode> seatMode = new MutableLiveData<>(TUIRoomDefine.SeatMode.FREE_TO_TAKE);
}
