package com.tencent.cloud.tuikit.engine.room;

import java.util.Map;

/**
 * Stand-in for TUIRoomEngine's TUIRoomDefine (the room engine is native code that can't be had):
 * the plain data classes and enums with the fields that the app reads.
 */
public class TUIRoomDefine {

    public enum Role {
        GENERAL_USER
    }

    public enum SeatMode {
        FREE_TO_TAKE
    }

    public static class UserInfo {
        public String userId = "";
        public String userName = "";
        public String nameCard = "";
        public String avatarUrl = "";
        public Role userRole = Role.GENERAL_USER;
        public boolean hasVideoStream;
        public boolean hasAudioStream;
        public boolean hasScreenStream;
        public boolean isMessageDisabled;
        public Map<String, byte[]> roomCustomInfo;
    }

    public static class SeatInfo {
        public String userId = "";
        public String userName = "";
        public String nameCard = "";
        public String avatarUrl = "";
        public int index;
        public boolean isLocked;
        public boolean isAudioLocked;
        public boolean isVideoLocked;
    }

    /** A request to or from a user, e.g. to take a seat. */
    public static class Request {
        public String userId = "";
        public String userName = "";
        public String nameCard = "";
        public String avatarUrl = "";
    }
}
