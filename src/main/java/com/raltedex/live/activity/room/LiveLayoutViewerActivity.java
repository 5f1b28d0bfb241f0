package com.raltedex.live.activity.room;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A viewer's live room (extra "room_id"). The room's video is not part of this app's source: it
 * counts as ended once the screen is closing.
 */
public class LiveLayoutViewerActivity extends AppCompatActivity {

    public int getRoomId() {
        return getIntent().getIntExtra("room_id", 0);
    }

    public boolean isEndVideo() {
        return isFinishing() || isDestroyed();
    }
}
