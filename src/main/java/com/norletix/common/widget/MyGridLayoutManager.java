package com.norletix.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The grid layout of the app's lists. */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
