/*
 * Draws a month calendar grid with trophy images. The current day gets a violet trophy, days
 * carrying a scheme string get a yellow one, and each day's number is drawn in a paint chosen by
 * the kind of day. Both bitmaps are decoded once in the constructor, shared by every cell and
 * recycled in onDestroy.
 */
package com.norletix.effect_info.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.raltedex.live.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.my.toolslib.StringUtils;

public class SimpleMonthView extends MonthView {
    /**
     * Decoded in the constructor and recycled in onDestroy, so the view must not draw after it is
     * destroyed.
     */
    private Bitmap violetTrophyBtm;
    private Bitmap yellowTrophyBtm;
    /**
     * 圆点半径
     */
    private int mRadius;

    @Override
    protected void onLoopStart(int x, int y) {

    }

    public SimpleMonthView(Context context) {
        super(context);
        violetTrophyBtm = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_violet_trophy);
        yellowTrophyBtm = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_yellow_trophy);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        //4.0以上硬件加速会导致无效
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }


    @Override
    protected void onPreviewHook() {
        // The integer division runs first: a 100 by 80 cell gives 80 / 5 = 16, times 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Only the current day draws here and returns true. Any other selected day draws nothing
        // and returns false.
        if (calendar.isCurrentDay()) {
            getResources().getDimension(com.app_ui.R.dimen.dp_7);
            int py = (int) (getResources().getDimension(com.app_ui.R.dimen.dp_4));
            int w = mItemWidth;
            int h = mItemHeight;

            // For a 100 by 80 cell, src takes the top-left 60 by 48 pixels of the bitmap. dst is a
            // cell-sized box shifted right by 20 and down by 16 minus the dp_4 offset, so it
            // reaches w/5 past the cell's right edge.
            int srcWidth = (int) (w * 0.6);
            int srcHeight = (int) (h * 0.6);
            Rect src = new Rect(0, 0, srcWidth, srcHeight);
            Rect dst = new Rect(x + w/5, y + h / 5 - py, x + w + w /5, y + h + h/ 5 - py);
            canvas.drawBitmap(violetTrophyBtm, src, dst, mSchemePaint);
            return true;
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        getResources().getDimension(com.app_ui.R.dimen.dp_7);
        int py = (int) (getResources().getDimension(com.app_ui.R.dimen.dp_4));
        int w = mItemWidth;
        int h = mItemHeight;

        int srcWidth = (int) (w * 0.6);
        int srcHeight = (int) (h * 0.6);
        Rect src = new Rect(0, 0, srcWidth, srcHeight);
        // Same geometry as onDrawSelected; the yellow trophy is skipped when StringUtils.isNull
        // reports the scheme as null.
        Rect dst = new Rect(x + w/5, y + h / 5  - py, x + w + w /5, y + h + h / 5 - py);
        if(!StringUtils.isNull(calendar.getScheme())) {
            canvas.drawBitmap(yellowTrophyBtm, src, dst, mSchemePaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        mSelectTextPaint.setColor(Color.BLUE);
        final float baselineY = mTextBaseLine + y;
        // cx is the cell's horizontal middle. The current day's paint takes priority, then
        // current-month days use the scheme or plain month paint, and other months use the
        // other-month paint.
        int cx = x + mItemWidth / 2;

        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each bitmap is checked for null and earlier recycling, so a repeated destroy does
        // nothing more.
        if (null != yellowTrophyBtm && !yellowTrophyBtm.isRecycled()) {
            yellowTrophyBtm.recycle();
        }

        if (null != violetTrophyBtm && !violetTrophyBtm.isRecycled()) {
            violetTrophyBtm.recycle();
        }
    }
}
