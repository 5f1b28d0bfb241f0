package com.norletix.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raltedex.support.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UploadImageModelTest {
    private static String server;

    @BeforeClass
    public static void server() {
        server = TestServer.start().url();
    }

    @Test
    public void anUploadWithoutCredentialsReportsItsFailureAndEnds() throws Exception {
        AtomicReference<Exception> failure = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("server.url", "http://127.0.0.1:" + closedPort);
        try {
            new UploadImageModel().uploadCover(File.createTempFile("cover", ".png").getPath(), new CompletedCallback() {
                @Override
                public void onSuccess(String u) {
                }

                @Override
                public void onFailure(Exception e) {
                    failure.set(e);
                }

                @Override
                public void onFinal() {
                    done.set(true);
                }
            });
            TestServer.idleUntil(done::get);
        } finally {
            System.setProperty("server.url", server);
        }
        assertNotNull(failure.get());
    }

    @Test
    public void uploadCoverPutsTheFileToTheStorageAndReportsItsUrl() throws Exception {
        File file = File.createTempFile("cover", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(file.toPath(), bytes);
        AtomicReference<String> url = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();

        new UploadImageModel().uploadCover(file.getPath(), new CompletedCallback() {
            @Override
            public void onSuccess(String u) {
                url.set(u);
            }

            @Override
            public void onFailure(Exception e) {
                failure.set(e);
            }

            @Override
            public void onFinal() {
                done.set(true);
            }
        });
        TestServer.idleUntil(done::get);

        assertNull(failure.get());
        assertTrue(url.get(), url.get().matches(server.replace(".", "\\.") + "/live-upload/cover/\\d+\\.png"));
        try (InputStream in = new URL(url.get()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
