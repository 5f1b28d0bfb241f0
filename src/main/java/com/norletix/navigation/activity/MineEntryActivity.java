package com.norletix.navigation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen of a Me tab entry (VIP, family, orders, settings...), titled with the entry's name
 * (extra "title"). These screens are not part of this app's source.
 */
public class MineEntryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getCharSequenceExtra("title"));
    }
}
