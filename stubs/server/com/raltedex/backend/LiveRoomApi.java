package com.raltedex.backend;

/** Handlers of the backend stand-in for [live-room-dialogs]: the live room's gifts, bets and guards. */
final class LiveRoomApi {

    static void register(Backend b) {
    }
}
