package com.raltedex.live.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The entrance to creating a live. The screen is not part of this app's source. */
public class QKCreateEntranceActivity extends AppCompatActivity {
}
