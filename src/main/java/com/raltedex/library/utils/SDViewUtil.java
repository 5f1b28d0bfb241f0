/*
 * Shows or hides a view; setGone also gives up its space in the layout.
 */
package com.raltedex.library.utils;

import android.view.View;

/** View visibility helpers. */
public class SDViewUtil {

    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }
}
