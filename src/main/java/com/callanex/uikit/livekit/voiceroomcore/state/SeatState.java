package com.callanex.uikit.livekit.voiceroomcore.state;

import androidx.lifecycle.MutableLiveData;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The seats, and the open seat requests by id: applications to take one, invitations sent. */
public class SeatState {
    public MutableLiveData<List<TUIRoomDefine.SeatInfo>> seatInfoList = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<Map<String, TUIRoomDefine.Request>> seatApplicationMap = new MutableLiveData<>(new LinkedHashMap<>());
    public MutableLiveData<Map<String, TUIRoomDefine.Request>> sentSeatInvitationMap = new MutableLiveData<>(new LinkedHashMap<>());
}
