/*
 * Groups the voice room's state into five managers, each created once with the VoiceRoomManager
 * and holding one state object. The getters return the same manager and state instances for the
 * whole life of the VoiceRoomManager. Every caller that reaches a state through one
 * VoiceRoomManager therefore reads and observes the same LiveData fields.
 */
package com.callanex.uikit.livekit.voiceroomcore.manager;

import com.callanex.uikit.livekit.voiceroomcore.state.MediaState;
import com.callanex.uikit.livekit.voiceroomcore.state.RoomState;
import com.callanex.uikit.livekit.voiceroomcore.state.SeatState;
import com.callanex.uikit.livekit.voiceroomcore.state.UserState;
import com.callanex.uikit.livekit.voiceroomcore.state.ViewState;

/** The voice room's managers, each owning one part of the room's state. */
public class VoiceRoomManager {
    /**
     * All five managers are built eagerly, in field order, when the VoiceRoomManager is
     * constructed, and none of them refers to another.
     */
    private final UserManager userManager = new UserManager();
    private final RoomManager roomManager = new RoomManager();
    private final MediaManager mediaManager = new MediaManager();
    private final SeatManager seatManager = new SeatManager();
    private final ViewManager viewManager = new ViewManager();

    public UserManager getUserManager() {
        return userManager;
    }

    public RoomManager getRoomManager() {
        return roomManager;
    }

    public MediaManager getMediaManager() {
        return mediaManager;
    }

    public SeatManager getSeatManager() {
        return seatManager;
    }

    public ViewManager getViewManager() {
        return viewManager;
    }

    /**
     * Each nested manager is static, so it holds no reference to its VoiceRoomManager; the five
     * classes differ only in the type of state they hold.
     */
    public static class UserManager {
        private final UserState state = new UserState();

        public UserState getState() {
            return state;
        }
    }

    public static class RoomManager {
        private final RoomState state = new RoomState();

        public RoomState getState() {
            return state;
        }
    }

    public static class MediaManager {
        private final MediaState state = new MediaState();

        public MediaState getState() {
            return state;
        }
    }

    public static class SeatManager {
        private final SeatState state = new SeatState();

        public SeatState getState() {
            return state;
        }
    }

    public static class ViewManager {
        private final ViewState state = new ViewState();

        public ViewState getState() {
            return state;
        }
    }
}
