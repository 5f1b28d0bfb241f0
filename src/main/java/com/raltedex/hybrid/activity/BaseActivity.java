package com.raltedex.hybrid.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/** Base of screens whose content is a view put into a container of their layout. */
public class BaseActivity extends AppCompatActivity {

    /** Puts view into the container with this id, in place of what it held. */
    public void replaceView(int containerId, View view) {
        ViewGroup container = findViewById(containerId);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
