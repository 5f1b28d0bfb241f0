package com.raltedex.backend;

/** Handlers of the backend stand-in for [me-tab]: the Me tab's data. */
final class MeApi {

    static void register(Backend b) {
    }
}
