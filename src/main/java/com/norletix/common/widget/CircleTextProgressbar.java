/*
 * Draws a ring whose coloured arc shrinks as progress falls, with the view's text drawn on top.
 * reStart cancels any pending step, sets progress to 100 and posts the step runnable. Each step
 * lowers progress by one and posts itself again until progress reaches 0, where setProgress
 * removes it. Every change goes through setProgress, so each one is both redrawn and reported to
 * the listener.
 */
package com.norletix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in a ring that counts down: reStart fills the ring (progress 100) and it empties step by
 * step over timeMillis to 0. The listener hears every change of progress with its what.
 */
public class CircleTextProgressbar extends AppCompatTextView {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int outLineColor = Color.BLACK;
    private int progressColor = Color.BLUE;
    private int progress;
    private long timeMillis = 3000;
    private int what;
    private OnCountdownProgressListener listener;
    /**
     * Each run waits one hundredth of timeMillis. With the default 3000 ms that is one step every
     * 30 ms, so 100 steps take about 3 s. The division is on integers, so a timeMillis under 100
     * gives a delay of 0.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            setProgress(progress - 1);
            if (progress > 0) {
                postDelayed(this, timeMillis / MAX);
            }
        }
    };

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Sets the ring's fill (0..100); 0 also stops a running countdown. */
    public void setProgress(int progress) {
        // Values outside 0..100 are clamped, for example 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        if (this.progress == 0) {
            removeCallbacks(step);
        }
        if (listener != null) {
            listener.onProgress(what, this.progress);
        }
        invalidate();
    }

    public void setOutLineColor(int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.what = what;
        this.listener = listener;
    }

    /** Starts the countdown anew from a full ring. */
    public void reStart() {
        removeCallbacks(step);
        setProgress(MAX);
        postDelayed(step, timeMillis / MAX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a fifteenth of the width, but at least 2 px. The oval is inset by half a
        // stroke on every side so the line is not cut off at the view's edges.
        float stroke = Math.max(2, getWidth() / 15f);
        paint.setStrokeWidth(stroke);
        ring.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(outLineColor);
        canvas.drawOval(ring, paint);
        paint.setColor(progressColor);
        // The arc starts at the top (-90 degrees) and sweeps 3.6 degrees per point, so progress 25
        // gives 90 degrees. It is drawn after the outline so it covers it, and the text is drawn
        // last.
        canvas.drawArc(ring, -90, 360f * progress / MAX, false, paint);
        super.onDraw(canvas);
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }
}
