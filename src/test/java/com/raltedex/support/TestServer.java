package com.raltedex.support;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.raltedex.backend.Backend;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/** The backend stand-in, started once per test sandbox; server.url points the app at it. */
public final class TestServer {
    private static Backend backend;

    private TestServer() {
    }

    /** Starts the stand-in (or loads its seed anew) and points the app (API and PayerMax gateway) at it. Call it in @BeforeClass. */
    public static Backend start() {
        if (backend == null) {
            backend = new Backend();
            backend.start(0);
        } else {
            backend.reset();
        }
        System.setProperty("server.url", backend.url());
        System.setProperty("payermax.url", backend.url() + "/?ctl=payermax&act=gateway");
        return backend;
    }

    /** The url of a port on this machine where no server listens. */
    public static String deadUrl() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: answers arrive from other threads. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
