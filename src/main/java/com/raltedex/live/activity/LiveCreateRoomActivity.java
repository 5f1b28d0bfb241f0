package com.raltedex.live.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Creating one's live room and going live. The screen is not part of this app's source. */
public class LiveCreateRoomActivity extends AppCompatActivity {
}
