package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The strip of a user's counts under the head of the page; each count is a cell of the layout. */
public class LiveUserInfoTabCommonView extends LinearLayout {

    public LiveUserInfoTabCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
