package com.norletix.utils.view;

import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;

/** Level and anchor badges. */
public class LabeImgUtils {

    /** The anchor badge shows for a user who has earned (ticket above 0). */
    public static void showLabe(long ticket, int userLevel, View anchorLabe, int type, int myVip) {
        anchorLabe.setVisibility(ticket > 0 ? View.VISIBLE : View.GONE);
    }

    /** The level badge: "Lv" and the level, on a colour per ten levels. */
    public static void showRankRes(TextView textView, int userLevel) {
        textView.setText("Lv" + userLevel);
        int[] colors = {R.color.level_1, R.color.level_2, R.color.level_3, R.color.level_4};
        textView.setBackgroundResource(colors[Math.min(userLevel / 10, colors.length - 1)]);
    }
}
