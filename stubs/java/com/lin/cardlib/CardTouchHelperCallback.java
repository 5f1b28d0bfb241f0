/*
 * Only the card at layout position 0 gets swipe flags, in all four directions, and no card gets
 * drag flags. The swipe is removed from whatever list setDataList last gave. Directions and the
 * 15-degree tilt are fixed here, where the library's CardSetting supplies them.
 */
package com.lin.cardlib;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lin.cardlib.utils.ReItemTouchHelper;

import java.util.List;

/**
 * Stand-in for lin cardlib's CardTouchHelperCallback, in the form the app calls (with setDataList,
 * on androidx): the top card (only) swipes out in any direction; a swiped card leaves the list, the
 * adapter is told, and the listener hears of it, and of the list running empty.
 */
public class CardTouchHelperCallback<T> extends ReItemTouchHelper.Callback {
    private static final int SWIPE_DIRECTIONS = ReItemTouchHelper.UP | ReItemTouchHelper.DOWN
            | ReItemTouchHelper.LEFT | ReItemTouchHelper.RIGHT;
    private static final float MAX_ROTATION = 15f;

    private final RecyclerView recyclerView;
    private final CardSetting setting;
    private List<T> dataList;

    public CardTouchHelperCallback(RecyclerView recyclerView, List<T> dataList, CardSetting setting) {
        this.recyclerView = recyclerView;
        this.dataList = dataList;
        this.setting = setting;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, dataList.isEmpty() || viewHolder.getLayoutPosition() != 0 ? 0 : SWIPE_DIRECTIONS);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    /** A drag that starts anywhere on the top card swipes it, even over its clickable views. */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        T removed = dataList.remove(viewHolder.getLayoutPosition());
        recyclerView.getAdapter().notifyDataSetChanged();
        OnSwipeCardListener<T> listener = setting.getSwipeListener();
        if (listener != null) {
            listener.onSwipedOut(viewHolder, removed, direction);
            if (dataList.isEmpty()) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ReItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        View card = viewHolder.itemView;
        card.setRotation(MAX_ROTATION * Math.max(-1f, Math.min(1f, dX / card.getWidth())));
        OnSwipeCardListener listener = setting.getSwipeListener();
        if (listener != null) {
            int direction = Math.abs(dX) >= Math.abs(dY)
                    ? (dX > 0 ? ReItemTouchHelper.RIGHT : ReItemTouchHelper.LEFT)
                    : (dY > 0 ? ReItemTouchHelper.DOWN : ReItemTouchHelper.UP);
            listener.onSwiping(viewHolder, dX, dY, direction);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0f);
    }
}
