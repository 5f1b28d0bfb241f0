package com.raltedex.backend;

/** Handlers of the backend stand-in for [test-screens]: the test screens' requests. */
final class TestScreensApi {

    static void register(Backend b) {
    }
}
