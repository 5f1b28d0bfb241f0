package com.raltedex.backend;

/** Handlers of the backend stand-in for [ranking-moments]: rankings and short videos. */
final class RankingApi {

    static void register(Backend b) {
    }
}
