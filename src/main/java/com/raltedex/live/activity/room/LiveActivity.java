package com.raltedex.live.activity.room;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The live room. The room itself (video, chat) is not part of this app's source: this screen only
 * holds the room that it was opened for (extra "room_id").
 */
public class LiveActivity extends AppCompatActivity {

    public int getRoomId() {
        return getIntent().getIntExtra("room_id", 0);
    }
}
