package com.callanex.uikit.livekit.coreview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int color = 2130968954;
        public static final int start_radius = 2130970163;
    }

    public static final class color {
        private color() {
        }

        public static final int livestreamcore_not_standard_purple_6a = 2131100221;
        public static final int livestreamcore_not_standard_purple_eb = 2131100222;
        public static final int voiceroomcore_design_standard_g7 = 2131100543;
        public static final int voiceroomcore_speak_ripple_color = 2131100544;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int voiceroomcore_bg_empty_seat = 2131232619;
        public static final int voiceroomcore_empty_seat = 2131232620;
        public static final int voiceroomcore_ic_avatar = 2131232621;
        public static final int voiceroomcore_ic_lock = 2131232622;
        public static final int voiceroomcore_ic_mic_mute = 2131232623;
        public static final int voiceroomcore_ic_room_owner = 2131232624;
    }

    public static final class id {
        private id() {
        }

        public static final int empty_seat_container = 2131362383;
        public static final int head_icon_group = 2131362636;
        public static final int header_container = 2131362642;
        public static final int iv_empty_seat = 2131362854;
        public static final int iv_head = 2131362891;
        public static final int iv_mute = 2131362920;
        public static final int iv_room_owner = 2131362965;
        public static final int iv_talk_border = 2131363005;
        public static final int seat_container = 2131363982;
        public static final int tv_name = 2131364513;
    }

    public static final class layout {
        private layout() {
        }

        public static final int voiceroomcore_seat_info_view = 2131559377;
    }

    public static final class raw {
        private raw() {
        }

        public static final int livestreamcore_video_layout_float = 2131820550;
        public static final int livestreamcore_video_layout_grid = 2131820551;
    }

    public static final class string {
        private string() {
        }

        public static final int livestreamcore_permission_camera = 2131887862;
        public static final int livestreamcore_permission_camera_reason = 2131887863;
        public static final int livestreamcore_permission_mic_reason = 2131887864;
        public static final int livestreamcore_permission_microphone = 2131887865;
        public static final int livestreamcore_permission_separator = 2131887866;
        public static final int livestreamcore_permission_tips = 2131887867;
        public static final int livestreamcore_permission_title = 2131887868;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] VoiceRoomCoreRippleView = {2130968954, 2130970163};
        public static final int VoiceRoomCoreRippleView_color = 0;
        public static final int VoiceRoomCoreRippleView_start_radius = 1;
    }
}
