package com.raltedex.live.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The user's identity verification. The screen is not part of this app's source. */
public class LiveUserCenterAuthentActivity extends AppCompatActivity {
}
