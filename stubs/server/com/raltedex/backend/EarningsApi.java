package com.raltedex.backend;

/** Handlers of the backend stand-in for [earnings]: effect reports, gold sales and records, family reports, customer service. */
final class EarningsApi {

    static void register(Backend b) {
    }
}
