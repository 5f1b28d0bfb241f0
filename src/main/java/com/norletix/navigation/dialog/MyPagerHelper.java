package com.norletix.navigation.dialog;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Spins a ViewPager2: from the given page it turns to the next one every duration ms, up to the
 * last page (total), or further while pages were added after it.
 */
public class MyPagerHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int total;

    public void setCurrentItem(final ViewPager2 pager, int currentItem, final long duration, int lastIndex) {
        total = lastIndex;
        pager.setCurrentItem(currentItem, false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int next = pager.getCurrentItem() + 1;
                if (next <= Math.max(total, pager.getAdapter().getItemCount() - 1)) {
                    pager.setCurrentItem(next, true);
                    handler.postDelayed(this, duration);
                }
            }
        }, duration);
    }

    public void setTotal(int lastIndex) {
        total = lastIndex;
    }
}
