/*
 * Reserves space around each list item and, only when built with a colour, paints a line into the
 * bottom gap. The Rect constructor leaves paint null, so onDraw draws nothing in that mode.
 */
package com.app_ui.widget.recyclear;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Space around a list's items (insets), or a one-pixel line of a colour below each item. */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Rect insets = new Rect();
    private Paint paint;

    public DividerItemDecoration(Context context, Rect insets) {
        // Copies the four values, so later changes to the caller's Rect do not move the items.
        this.insets.set(insets);
    }

    /** height: the line in px (0 gives one pixel); colorRes: its colour resource. */
    public DividerItemDecoration(Context context, int height, int colorRes) {
        // Negative heights also clamp to one pixel; a height of 4 gives a 4 px gap and line.
        insets.bottom = Math.max(1, height);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(insets);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Fills exactly the gap that getItemOffsets reserved below this child: a child with
            // bottom 200 and a 2 px inset gets a line from y 200 to 202.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + insets.bottom, paint);
        }
    }
}
