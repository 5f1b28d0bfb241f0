package com.callanex.uikit.livekit.voiceroomcore;

/** Definitions of the voice room core. */
public class VoiceRoomDefine {

    /** How the seats are laid out. */
    public enum LayoutMode {
        GRID
    }
}
