package com.norletix.utils;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays a raw sound in a loop until stopped; pause and resume hold and go on. */
public class AudioPlayer {
    private MediaPlayer player;

    public void play(Context context, int rawResId) {
        stop();
        // create gives null when the sound cannot be played here
        player = MediaPlayer.create(context, rawResId);
        if (player != null) {
            player.setLooping(true);
            player.start();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
