package com.callanex.uikit.livekit.voiceroomcore.state;

import androidx.lifecycle.MutableLiveData;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The users of the voice room: this user, who sends audio, and each user's volume. */
public class UserState {
    public TUIRoomDefine.UserInfo selfInfo = new TUIRoomDefine.UserInfo();
    public MutableLiveData<List<String>> hasAudioStreamUserList = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<Map<String, Integer>> userVolumeList = new MutableLiveData<>(new HashMap<>());
}
