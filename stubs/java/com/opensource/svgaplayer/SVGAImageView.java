// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAImageView (not served by any registry):
// plays an SVGAVideoEntity's frames on the main looper at its frame rate, calling onStep for each
// frame, onRepeat between loops and onFinished after the last one. It draws no sprites: the
// stand-in's assets hold none. Loops come from app:loopCount (0: until stopped).
package com.opensource.svgaplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.raltedex.live.R;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::nextFrame;
    private final int loops;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private int frame;
    private int loopsPlayed;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SVGAImageView);
        loops = a.getInt(R.styleable.SVGAImageView_loopCount, 0);
        a.recycle();
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        frame = 0;
    }

    /** Pauses (onPause), moves to frame and, with andPlay, plays on from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        stopAnimation(false);
        if (callback != null) {
            callback.onPause();
        }
        if (videoItem == null) {
            return;
        }
        this.frame = Math.max(0, Math.min(frame, videoItem.getFrames() - 1));
        loopsPlayed = 0;
        if (andPlay) {
            handler.post(tick);
        }
    }

    private void nextFrame() {
        int frames = videoItem.getFrames();
        if (frame == frames) {
            if (loops > 0 && ++loopsPlayed >= loops) {
                if (callback != null) {
                    callback.onFinished();
                }
                return;
            }
            frame = 0;
            if (callback != null) {
                callback.onRepeat();
            }
        }
        if (callback != null) {
            callback.onStep(frame, (frame + 1) / (double) frames);
        }
        frame++;
        handler.postDelayed(tick, 1000L / videoItem.getFPS());
    }

    /** Stops playing; clear also empties the view. */
    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(tick);
        if (clear) {
            setImageDrawable(null);
        }
    }
}
