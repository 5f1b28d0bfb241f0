/*
 * Holds two microphone flags as LiveData, so views can observe them; both start false.
 */
package com.callanex.uikit.livekit.voiceroomcore.state;

import androidx.lifecycle.MutableLiveData;

/** This user's microphone. */
public class MediaState {
    public MutableLiveData<Boolean> isMicrophoneOpened = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isMicrophoneMuted = new MutableLiveData<>(false);
}
