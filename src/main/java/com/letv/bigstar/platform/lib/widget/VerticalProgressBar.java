/*
 * Progress bar drawn vertically by rotating the canvas and swapping width and height in
 * measurement and size changes, so the parent's horizontal drawing logic runs on swapped
 * dimensions.
 */
package com.letv.bigstar.platform.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class VerticalProgressBar extends ProgressBar {

    public VerticalProgressBar(Context context) {
        super(context);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected synchronized void onDraw(Canvas c) {
        c.rotate(-90);
        // After rotating by -90 and shifting by -height, a point at x along the bar lands at
        // screen y = height - x, so progress fills from the bottom up.
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with swapped specs, then swap the result for the rotated bar
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes swapped sizes so the parent sizes its drawables as if the bar were horizontal.
        super.onSizeChanged(h, w, oldw, oldh);
    }
}
