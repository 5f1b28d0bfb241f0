/*
 * Exposes the voice room's user, room, media, seat and layout state as read-only LiveData views
 * over the state objects held by a VoiceRoomManager's managers. The constructor builds one nested
 * mediator per state. Each nested mediator wraps its state fields in ReadOnlyLiveData or
 * ReadOnlyTransformLiveData, with a lambda that returns a copied or converted value and logs it.
 * The private static helpers build fresh UserInfo and SeatInfo objects, so the values those
 * lambdas return are new objects rather than the state's own. destroy() forwards to every nested
 * mediator.
 */
package com.callanex.uikit.livekit.voiceroomcore.state.mediator;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.Request;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.SeatInfo;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.SeatMode;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo;
import com.callanex.uikit.livekit.common.utils.Logger;
import com.callanex.uikit.livekit.common.utils.ReadOnlyLiveData;
import com.callanex.uikit.livekit.common.utils.ReadOnlyTransformLiveData;
import com.callanex.uikit.livekit.voiceroomcore.VoiceRoomDefine.LayoutMode;
import com.callanex.uikit.livekit.voiceroomcore.manager.VoiceRoomManager;
import com.callanex.uikit.livekit.voiceroomcore.state.MediaState;
import com.callanex.uikit.livekit.voiceroomcore.state.RoomState;
import com.callanex.uikit.livekit.voiceroomcore.state.SeatState;
import com.callanex.uikit.livekit.voiceroomcore.state.UserState;
import com.callanex.uikit.livekit.voiceroomcore.state.ViewState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CoreStateMediator {
    private static final Logger LOGGER = Logger.getSeatGridLogger("CoreStateMediator");

    public final UserStateMediator        userStateMediator;
    public final RoomStateMediator        roomStateMediator;
    public final MediaStateMediator       mediaStateMediator;
    public final SeatStateMediator        seatStateMediator;
    public final LayoutStateMediator      layoutStateMediator;

    /**
     * Each manager's state object is taken once, here, so the mediators stay bound to those state
     * instances. Every manager getter must return a non-null manager, or the getState() call on it
     * throws NullPointerException.
     */
    public CoreStateMediator(VoiceRoomManager coreManager) {
        userStateMediator = new UserStateMediator(coreManager.getUserManager().getState());
        roomStateMediator = new RoomStateMediator(coreManager.getRoomManager().getState());
        mediaStateMediator = new MediaStateMediator(coreManager.getMediaManager().getState());
        seatStateMediator = new SeatStateMediator(coreManager.getSeatManager().getState());
        layoutStateMediator = new LayoutStateMediator(coreManager.getViewManager().getState());
    }

    /**
     * Each nested destroy releases only the wrappers it lists, so a wrapper added to a mediator
     * must also be added to that mediator's destroy to be released.
     */
    public void destroy() {
        LOGGER.info("State destroy");
        userStateMediator.destroy();
        roomStateMediator.destroy();
        mediaStateMediator.destroy();
        seatStateMediator.destroy();
        layoutStateMediator.destroy();
    }

    /**
     * Copies strings and flags by assignment, and rebuilds roomCustomInfo with a new map and new
     * byte arrays, so writing into the copy's bytes cannot change the state's arrays. Entries
     * whose value is null are dropped: a source map {"a": [1, 2], "b": null} yields a copy holding
     * only "a" with a fresh two-byte array. When roomCustomInfo is null, the copy keeps whatever
     * new UserInfo() sets.
     */
    private static TUIRoomDefine.UserInfo deepCopyUserInfo(@NonNull TUIRoomDefine.UserInfo userInfo) {
        TUIRoomDefine.UserInfo newUserInfo = new TUIRoomDefine.UserInfo();
        newUserInfo.userId = userInfo.userId;
        newUserInfo.userName = userInfo.userName;
        newUserInfo.nameCard = userInfo.nameCard;
        newUserInfo.avatarUrl = userInfo.avatarUrl;
        newUserInfo.userRole = userInfo.userRole;
        newUserInfo.hasVideoStream = userInfo.hasVideoStream;
        newUserInfo.hasAudioStream = userInfo.hasAudioStream;
        newUserInfo.hasScreenStream = userInfo.hasScreenStream;
        newUserInfo.isMessageDisabled = userInfo.isMessageDisabled;
        if (userInfo.roomCustomInfo != null) {
            // Presized to the source size, which can exceed the final entry count when null values
            // are skipped.
            newUserInfo.roomCustomInfo = new HashMap<>(userInfo.roomCustomInfo.size());
            for (Map.Entry<String, byte[]> entry : userInfo.roomCustomInfo.entrySet()) {
                byte[] data = entry.getValue();
                if (data != null) {
                    byte[] newData = new byte[data.length];
                    System.arraycopy(data, 0, newData, 0, data.length);
                    newUserInfo.roomCustomInfo.put(entry.getKey(), newData);
                }
            }
        }
        return newUserInfo;
    }

    /**
     * Copies identity, index and the three lock flags into a new SeatInfo, so the seat list handed
     * out shares no SeatInfo object with seatInfoList.
     */
    private static TUIRoomDefine.SeatInfo deepCopySeatInfo(@NonNull TUIRoomDefine.SeatInfo seatInfo) {
        TUIRoomDefine.SeatInfo newSeatInfo = new TUIRoomDefine.SeatInfo();
        newSeatInfo.userId = seatInfo.userId;
        newSeatInfo.userName = seatInfo.userName;
        newSeatInfo.nameCard = seatInfo.nameCard;
        newSeatInfo.avatarUrl = seatInfo.avatarUrl;
        newSeatInfo.index = seatInfo.index;
        newSeatInfo.isLocked = seatInfo.isLocked;
        newSeatInfo.isAudioLocked = seatInfo.isAudioLocked;
        newSeatInfo.isVideoLocked = seatInfo.isVideoLocked;
        return newSeatInfo;
    }

    /**
     * Fills only the four identity fields from the request; role, stream flags, message flag and
     * roomCustomInfo keep the values new UserInfo() gives them.
     */
    private static TUIRoomDefine.UserInfo requestToUserInfo(@NonNull TUIRoomDefine.Request request) {
        TUIRoomDefine.UserInfo userInfo = new TUIRoomDefine.UserInfo();
        userInfo.userId = request.userId;
        userInfo.userName = request.userName;
        userInfo.nameCard = request.nameCard;
        userInfo.avatarUrl = request.avatarUrl;
        return userInfo;
    }

    public static class UserStateMediator {
        public LiveData<UserInfo>         selfInfo;
        public LiveData<Set<String>>      hasAudioStreamUserList;
        public LiveData<Map<String, Integer>> userVolumeMap;

        private UserStateMediator(UserState state) {
            // selfInfo is read through a supplier of state.selfInfo rather than the field itself.
            // The transform deep-copies each value and logs it as JSON.
            selfInfo = new ReadOnlyLiveData<>(() -> state.selfInfo, info -> {
                UserInfo copyInfo = deepCopyUserInfo(info);
                LOGGER.info("State get UserState.selfInfo:" + new Gson().toJson(copyInfo));
                return copyInfo;
            });
            // Copying into a new HashSet gives callers their own set and drops repeats: a source
            // holding the same user id twice yields a set of one.
            hasAudioStreamUserList = new ReadOnlyLiveData<>(state.hasAudioStreamUserList, list -> {
                Set<String> set = new HashSet<>(list);
                LOGGER.info("State get UserState.hasAudioStreamUserList:" + new Gson().toJson(set));
                return set;
            });
            // Copies the map without logging, unlike the other transforms here. The entries are
            // the same String and Integer references.
            userVolumeMap = new ReadOnlyLiveData<>(state.userVolumeList, volumeMap ->
                new HashMap<>(volumeMap));
        }

        private void destroy() {
            ((ReadOnlyLiveData<?>) hasAudioStreamUserList).destroy();
            ((ReadOnlyLiveData<?>) userVolumeMap).destroy();
        }
    }

    public static class RoomStateMediator {
        public LiveData<String>    roomId;
        public LiveData<UserInfo>  ownerInfo;
        public LiveData<SeatMode>  seatMode;

        private RoomStateMediator(RoomState roomState) {
            // roomId and ownerInfo are read through suppliers of the state fields. roomId passes
            // through unchanged because a String cannot be altered by its holder.
            roomId = new ReadOnlyLiveData<>(() -> roomState.roomId, info -> {
                LOGGER.info("State get RoomState.roomId:" + info);
                return info;
            });
            // Returns a deep copy of the owner, so edits to the returned object cannot reach the
            // UserInfo held in RoomState.
            ownerInfo = new ReadOnlyLiveData<>(() -> roomState.ownerInfo, info -> {
                UserInfo copyInfo = deepCopyUserInfo(info);
                LOGGER.info("State get RoomState.ownerInfo:" + new Gson().toJson(copyInfo));
                return copyInfo;
            });
            seatMode = new ReadOnlyLiveData<>(roomState.seatMode, mode -> {
                LOGGER.info("State get RoomState.seatMode:" + mode);
                return mode;
            });
        }

        private void destroy() {
            ((ReadOnlyLiveData<?>) seatMode).destroy();
        }
    }

    public static class MediaStateMediator {
        public LiveData<Boolean> isMicrophoneOpened;
        public LiveData<Boolean> isMicrophoneMuted;

        private MediaStateMediator(MediaState mediaState) {
            // Both microphone flags pass through unchanged and are logged each time the transform
            // runs.
            isMicrophoneOpened = new ReadOnlyLiveData<>(mediaState.isMicrophoneOpened, opened -> {
                LOGGER.info("State get MediaState.isMicrophoneOpened:" + opened);
                return opened;
            });
            isMicrophoneMuted = new ReadOnlyLiveData<>(mediaState.isMicrophoneMuted, muted -> {
                LOGGER.info("State get MediaState.isMicrophoneMuted:" + muted);
                return muted;
            });
        }

        private void destroy() {
            ((ReadOnlyLiveData<?>) isMicrophoneOpened).destroy();
            ((ReadOnlyLiveData<?>) isMicrophoneMuted).destroy();
        }
    }

    public static class SeatStateMediator {
        public LiveData<List<SeatInfo>> seatList;
        public LiveData<Set<UserInfo>> applicantList;
        public LiveData<Set<UserInfo>> inviteeList;

        private SeatStateMediator(SeatState seatState) {
            // Builds a new list holding a deep copy of every seat, in source order, so list
            // position follows the order of seatInfoList.
            seatList = new ReadOnlyLiveData<>(seatState.seatInfoList, list -> {
                List<SeatInfo> seatInfos = new ArrayList<>(list.size());
                for (SeatInfo info : list) {
                    seatInfos.add(deepCopySeatInfo(info));
                }
                LOGGER.info("State get SeatState.seatList:" + new Gson().toJson(seatInfos));
                return seatInfos;
            });
            // The map's keys are ignored. Each request value becomes a UserInfo with only identity
            // fields, gathered in a HashSet, so the result has no defined order. An empty map
            // gives an empty set.
            applicantList = new ReadOnlyTransformLiveData<>(seatState.seatApplicationMap, requestMap -> {
                Set<UserInfo> applicantList = new HashSet<>(requestMap.size());
                for (Request request : requestMap.values()) {
                    applicantList.add(requestToUserInfo(request));
                }
                LOGGER.info("State get SeatState.applicantList:" + new Gson().toJson(applicantList));
                return applicantList;
            });
            // Same conversion as applicantList, applied to sentSeatInvitationMap.
            inviteeList = new ReadOnlyTransformLiveData<>(seatState.sentSeatInvitationMap, requestMap -> {
                Set<UserInfo> inviteeList = new HashSet<>(requestMap.size());
                for (Request request : requestMap.values()) {
                    inviteeList.add(requestToUserInfo(request));
                }
                LOGGER.info("State get SeatState.inviteeList:" + new Gson().toJson(inviteeList));
                return inviteeList;
            });
        }

        private void destroy() {
            ((ReadOnlyLiveData<?>) seatList).destroy();
            ((ReadOnlyTransformLiveData<?, ?>) applicantList).destroy();
            ((ReadOnlyTransformLiveData<?, ?>) inviteeList).destroy();
        }
    }

    public static class LayoutStateMediator {
        public LiveData<LayoutMode>  layoutMode;

        private LayoutStateMediator(ViewState viewState) {
            // layoutMode comes from ViewState and passes through unchanged.
            layoutMode = new ReadOnlyLiveData<>(viewState.layoutMode, mode -> {
                LOGGER.info("State get LayoutState.layoutMode:" + mode);
                return mode;
            });
        }

        private void destroy() {
            ((ReadOnlyLiveData<?>) layoutMode).destroy();
        }
    }
}
