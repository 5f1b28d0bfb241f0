package com.raltedex.backend;

/** Handlers of the backend stand-in for [home]: live lists, banners, followed rooms. */
final class HomeApi {

    static void register(Backend b) {
    }
}
