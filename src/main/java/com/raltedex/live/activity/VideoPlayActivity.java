package com.raltedex.live.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A video's player (extra "extra_url"); the player is not part of this app's source. */
public class VideoPlayActivity extends AppCompatActivity {
}
