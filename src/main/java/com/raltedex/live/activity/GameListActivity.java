package com.raltedex.live.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The games list; the page is not part of this app's source. */
public class GameListActivity extends AppCompatActivity {
}
