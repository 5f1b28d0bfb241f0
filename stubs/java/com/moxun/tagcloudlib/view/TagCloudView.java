package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for tagcloudlib's TagCloudView (not served): places the adapter's views evenly on a
 * sphere and projects it flat, nearer tags larger, more opaque and drawn on top. Each tag gets a
 * theme colour from white (least popular) to red (most popular).
 */
public class TagCloudView extends ViewGroup {
    private static final float RADIUS_PERCENT = 0.9f;

    private float[][] points = new float[0][];

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagsAdapter adapter) {
        removeAllViews();
        int count = adapter.getCount();
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < count; i++) {
            min = Math.min(min, adapter.getPopularity(i));
            max = Math.max(max, adapter.getPopularity(i));
        }
        points = new float[count][];
        for (int i = 0; i < count; i++) {
            // Fibonacci sphere: the points spread evenly over the surface.
            double phi = Math.acos(-1 + (2.0 * i + 1) / count);
            double theta = Math.sqrt(count * Math.PI) * phi;
            points[i] = new float[]{(float) (Math.cos(theta) * Math.sin(phi)),
                    (float) (Math.sin(theta) * Math.sin(phi)), (float) Math.cos(phi)};
            View view = adapter.getView(getContext(), i, this);
            addView(view);
            float percent = max == min ? 0f : (adapter.getPopularity(i) - min) / (float) (max - min);
            int fade = Math.round(255 * (1 - percent));
            adapter.onThemeColorChanged(view, Color.rgb(255, fade, fade));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = (r - l) / 2;
        int centerY = (b - t) / 2;
        float radius = Math.min(centerX, centerY) * RADIUS_PERCENT;
        for (int i = 0; i < getChildCount() && i < points.length; i++) {
            View child = getChildAt(i);
            float[] p = points[i];
            int x = centerX + Math.round(p[0] * radius) - child.getMeasuredWidth() / 2;
            int y = centerY + Math.round(p[1] * radius) - child.getMeasuredHeight() / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            // z runs from -1 (back) to 1 (front): the back tags show at a third of the front size.
            float scale = (p[2] + 2) / 3;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(scale);
            child.setTranslationZ(p[2]);
        }
    }
}
