package com.raltedex.backend;

/** Handlers of the backend stand-in for [main-screen]: the main screen's reports and settings. */
final class MainApi {

    static void register(Backend b) {
    }
}
