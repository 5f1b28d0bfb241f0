/*
 * Builds the bar in code as one FrameLayout with two overlapping children: a square back icon
 * pinned to the start edge and a centred title. The bar is at least as tall as the icon, and the
 * setters change only the text, its colour and the icon after construction.
 */
package com.app_ui.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;

/** A screen's title bar: a back button on the left that closes the screen, and the title in the middle. */
public class TitleBar extends FrameLayout {
    private final ImageView leftView;
    private final TextView titleView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp converted to pixels for the screen's density; the same value sizes the icon's
        // square and the bar's minimum height.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        leftView = new ImageView(context);
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        leftView.setImageResource(R.mipmap.ic_white_left_back);
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished, so in any other context the click does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        addView(leftView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        // Centred in the whole bar, not in the space to the right of the icon, so a long title can
        // run under the icon.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight(size);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(String title, int color) {
        titleView.setText(title);
        titleView.setTextColor(color);
    }

    public void setLeftIcon(int resId) {
        leftView.setImageResource(resId);
    }
}
