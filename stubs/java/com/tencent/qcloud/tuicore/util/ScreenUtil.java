package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.res.Resources;

/** Stand-in for TUICore's ScreenUtil (TUICore is not served): the called member. */
public class ScreenUtil {

    /** The height of the system navigation bar in pixels, from the system resources (0 if none). */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
