/*
 * Converts dp to pixels with rounding: 3dp at density 1.5 is 4.5, which becomes 5 px.
 */
package com.my.toolslib;

import android.content.Context;

/** Screen unit conversions. */
public class DisplayUtils {

    public int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
