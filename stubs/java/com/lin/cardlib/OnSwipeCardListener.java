package com.lin.cardlib;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for lin cardlib's OnSwipeCardListener. Directions are ItemTouchHelper's: 1 up, 2 down,
 * 4 left, 8 right.
 */
public interface OnSwipeCardListener<T> {
    void onSwiping(RecyclerView.ViewHolder viewHolder, float dx, float dy, int direction);

    void onSwipedOut(RecyclerView.ViewHolder viewHolder, T t, int direction);

    void onSwipedClear();
}
