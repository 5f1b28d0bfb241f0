/*
 * Holds the seat layout mode as LiveData, starting at GRID, the only LayoutMode defined.
 */
package com.callanex.uikit.livekit.voiceroomcore.state;

import androidx.lifecycle.MutableLiveData;

import com.callanex.uikit.livekit.voiceroomcore.VoiceRoomDefine;

/** The seat view's layout. */
public class ViewState {
    public MutableLiveData<VoiceRoomDefine.LayoutMode> layoutMode = new MutableLiveData<>(VoiceRoomDefine.LayoutMode.GRID);
}
