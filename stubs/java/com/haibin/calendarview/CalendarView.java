// Stand-in for haibin CalendarView's com.haibin.calendarview.CalendarView (not served by any
// registry; setNoSelect is a member of the fork the app was built with): shows one month in the
// MonthView subclass named by the layout attribute app:month_view. Today starts selected; a tap
// selects a day unless setNoSelect(true); a horizontal swipe changes the month while
// setMonthViewScrollable(true).
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.raltedex.live.R;

import java.util.Map;

public class CalendarView extends FrameLayout {
    private final MonthView monthView;
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private int year = today.get(java.util.Calendar.YEAR);
    private int month = today.get(java.util.Calendar.MONTH) + 1;
    private Map<String, Calendar> schemes;
    private boolean scrollable = true;
    private boolean noSelect;
    private OnMonthChangeListener monthChangeListener;
    private float downX;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthViewClass = a.getString(R.styleable.CalendarView_month_view);
        a.recycle();
        try {
            monthView = (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalArgumentException("app:month_view must name a MonthView subclass: " + monthViewClass, e);
        }
        monthView.mSelected = MonthView.key(today);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView.setup(year, month, null);
    }

    public void setMonthViewScrollable(boolean monthViewScrollable) {
        scrollable = monthViewScrollable;
    }

    public void setNoSelect(boolean noSelect) {
        this.noSelect = noSelect;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Shows the next month at once (no page animation, so smoothScroll has no effect). */
    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    /** Shows the previous month at once (no page animation, so smoothScroll has no effect). */
    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    private void moveMonth(int by) {
        int index = year * 12 + month - 1 + by;
        year = index / 12;
        month = index % 12 + 1;
        monthView.setup(year, month, schemes);
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** Marks the days whose {@link Calendar#toString()} is a key of the map. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        monthView.setup(year, month, schemes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > monthView.mItemWidth) {
                if (scrollable) {
                    moveMonth(dx < 0 ? 1 : -1);
                }
            } else if (!noSelect) {
                Calendar day = monthView.itemAt(event.getX() - monthView.getLeft(), event.getY() - monthView.getTop());
                if (day != null) {
                    monthView.mSelected = day.toString();
                    monthView.invalidate();
                }
            }
        }
        return true;
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
