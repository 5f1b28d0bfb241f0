package com.raltedex.backend;

/** Handlers of the backend stand-in for [calls-chat]: conversations' profile data and Google Play orders. */
final class ChatApi {

    static void register(Backend b) {
    }
}
