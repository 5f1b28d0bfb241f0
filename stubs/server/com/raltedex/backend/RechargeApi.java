package com.raltedex.backend;

/** Handlers of the backend stand-in for [recharge]: recharge rules, pay methods and pay links. */
final class RechargeApi {

    static void register(Backend b) {
    }
}
