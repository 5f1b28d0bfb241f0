// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAParser (not served by any registry).
// Its asset format is a placeholder for the SVGA binary: a properties text with "frames" and "fps".
// Decodes on a worker thread and answers on the main looper, as the library does.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.Properties;

public class SVGAParser {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext();
    }

    /** playCallback receives the animation's audio in the library; this format has none. */
    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = context.getAssets().open(name)) {
                Properties p = new Properties();
                p.load(in);
                int frames = Integer.parseInt(p.getProperty("frames", "").trim());
                int fps = Integer.parseInt(p.getProperty("fps", "").trim());
                if (frames > 0 && fps > 0) {
                    entity = new SVGAVideoEntity(frames, fps);
                }
            } catch (Exception e) {
                // unreadable asset: onError below
            }
            SVGAVideoEntity result = entity;
            mainHandler.post(() -> {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        }, "SVGAParser").start();
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
    }
}
