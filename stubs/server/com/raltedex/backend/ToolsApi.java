package com.raltedex.backend;

/** Handlers of the backend stand-in for [tools]: upload credentials and uploads, the shop. */
final class ToolsApi {

    static void register(Backend b) {
    }
}
