package com.raltedex.backend;

/** Handlers of the backend stand-in for [one-v-one]: 1v1 hosts, match lists, the user's password. */
final class OneVOneApi {

    static void register(Backend b) {
    }
}
