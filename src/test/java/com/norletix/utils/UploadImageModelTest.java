/*
 * Checks that UploadImageModel.uploadCover always reports its end through the callback. When the
 * server URL points at an address where no server answers, onFailure gets an exception and onFinal
 * still runs. When it points at the test server, the file is stored under
 * /live-upload/cover/<digits>.png, and fetching that URL returns the same bytes. The Ended
 * callback records each report, and the tests poll its done flag.
 */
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
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UploadImageModelTest {
    /**
     * Kept so the first test can put the server.url property back after pointing it elsewhere.
     */
    private static String server;

    @BeforeClass
    public static void server() {
        server = TestServer.start().url();
    }

    /** What the upload reported, once it has ended. */
    private static class Ended implements CompletedCallback {
        /**
         * The fields are volatile so that values set by the thread running the callbacks are seen
         * by the lambda that polls them.
         */
        volatile String url;
        volatile Exception failure;
        volatile boolean done;

        @Override
        public void onSuccess(String u) {
            url = u;
        }

        @Override
        public void onFailure(Exception e) {
            failure = e;
        }

        @Override
        public void onFinal() {
            // Only done is waited on, so onFinal must run on failure as well as success, or the
            // wait never ends.
            done = true;
        }
    }

    @Test
    public void anUploadWithoutCredentialsReportsItsFailureAndEnds() throws Exception {
        Ended ended = new Ended();
        // The upload reads its server from the server.url property while the call runs, so that
        // property is pointed at an address where no server answers.
        System.setProperty("server.url", TestServer.deadUrl());
        try {
            new UploadImageModel().uploadCover(File.createTempFile("cover", ".png").getPath(), ended);
            TestServer.idleUntil(() -> ended.done);
        } finally {
            // Restored in finally so later tests reach the live server even if this one fails.
            System.setProperty("server.url", server);
        }
        assertNotNull(ended.failure);
    }

    @Test
    public void uploadCoverPutsTheFileToTheStorageAndReportsItsUrl() throws Exception {
        File file = File.createTempFile("cover", ".png");
        // A few bytes are enough to compare what was stored with what is read back.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(file.toPath(), bytes);
        Ended ended = new Ended();

        new UploadImageModel().uploadCover(file.getPath(), ended);
        TestServer.idleUntil(() -> ended.done);

        assertNull(ended.failure);
        // Dots in the server URL are escaped so the regex matches them literally; the URL itself
        // is shown if the match fails.
        assertTrue(ended.url, ended.url.matches(server.replace(".", "\\.") + "/live-upload/cover/\\d+\\.png"));
        try (InputStream in = new URL(ended.url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
