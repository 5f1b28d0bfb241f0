/*
 * Lays out at most three items with position 0 on top, because it is added last; each card further
 * down shrinks by 0.1 and drops 14 dp. The CardSetting is ignored here, while the library sizes
 * the stack from it.
 */
package com.lin.cardlib;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lin.cardlib.utils.ReItemTouchHelper;

/**
 * Stand-in for lin cardlib's CardLayoutManager (on androidx): stacks the first items as centred
 * cards, each lower card smaller and lower, with the swipe helper attached to the list.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    private static final int SHOW_COUNT = 3;
    private static final float SCALE_GAP = 0.1f;
    private static final int TRANSLATE_GAP_DP = 14;

    private final ReItemTouchHelper itemTouchHelper;

    public CardLayoutManager(ReItemTouchHelper itemTouchHelper, CardSetting setting) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        itemTouchHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        for (int position = Math.min(SHOW_COUNT, getItemCount()) - 1; position >= 0; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int width = getDecoratedMeasuredWidth(card);
            int height = getDecoratedMeasuredHeight(card);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(card, left, top, left + width, top + height);
            card.setScaleX(1 - position * SCALE_GAP);
            card.setScaleY(1 - position * SCALE_GAP);
            card.setTranslationY(position * TRANSLATE_GAP_DP * card.getResources().getDisplayMetrics().density);
        }
    }
}
