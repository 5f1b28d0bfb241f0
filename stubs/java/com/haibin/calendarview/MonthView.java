// Stand-in for haibin CalendarView's com.haibin.calendarview.MonthView (not served by any registry):
// draws one month as a 6x7 grid starting on Sunday and calls the subclass's hooks for each cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Text colours, the 14 sp text size and the 56 dp default row height are fixed in this stub,
 * whereas the library takes them from the CalendarView's XML attributes.
 */
public abstract class MonthView extends View {
    static final int LINES = 6;

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1);
    protected Paint mCurDayTextPaint = textPaint(Color.RED);
    protected Paint mSchemeTextPaint = textPaint(0xFF111111);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemePaint = fillPaint(0xFFEFEFEF);
    protected Paint mSelectedPaint = fillPaint(0x80CFCFCF);

    final List<Calendar> mItems = new ArrayList<>();
    /** toString() of the selected day, or null. */
    String mSelected;

    public MonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint, mSelectTextPaint}) {
            p.setTextSize(textSize);
        }
    }

    private static Paint textPaint(int color) {
        Paint p = fillPaint(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        return p;
    }

    /** Lays out year/month (1-12) from its first Sunday, marking the days found in schemes. */
    void setup(int year, int month, Map<String, Calendar> schemes) {
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        String today = key(c);
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < LINES * 7; i++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            Calendar item = new Calendar();
            item.setYear(c.get(java.util.Calendar.YEAR));
            item.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            item.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            item.currentMonth = item.getMonth() == month;
            item.currentDay = item.toString().equals(today);
            Calendar scheme = schemes == null ? null : schemes.get(item.toString());
            if (scheme != null) {
                item.setScheme(scheme.getScheme());
                item.setSchemeColor(scheme.getSchemeColor());
            }
            mItems.add(item);
        }
        invalidate();
    }

    static String key(java.util.Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : LINES * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        mItemHeight = h / LINES;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            onLoopStart(x, y);
            boolean isSelected = calendar.toString().equals(mSelected);
            boolean hasScheme = calendar.hasScheme();
            // As the library does: a selected scheme day gets its scheme only if onDrawSelected drew.
            boolean drawScheme = isSelected ? onDrawSelected(canvas, calendar, x, y, hasScheme) : hasScheme;
            if (hasScheme && drawScheme) {
                // A scheme colour of 0 falls back to this fixed grey, where the library uses the
                // scheme theme colour set on the CalendarView.
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : 0xFFEFEFEF);
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /** The day under (x, y), or null. */
    Calendar itemAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return null;
        }
        int i = (int) (y / mItemHeight) * 7 + (int) (x / mItemWidth);
        return x < 0 || x >= mItemWidth * 7 || i < 0 || i >= mItems.size() ? null : mItems.get(i);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
    }

    protected void onLoopStart(int x, int y) {
    }

    protected void onPreviewHook() {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected void onDestroy() {
    }
}
