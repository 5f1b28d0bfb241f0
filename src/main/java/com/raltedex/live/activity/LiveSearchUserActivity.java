package com.raltedex.live.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Searching users by id or name. The screen is not part of this app's source. */
public class LiveSearchUserActivity extends AppCompatActivity {
}
