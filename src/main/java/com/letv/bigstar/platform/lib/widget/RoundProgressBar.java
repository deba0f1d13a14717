/*
 * Draws a progress ring: a dark gray full circle, a white arc for the completed share starting at
 * twelve o'clock, and the percentage in the middle. max and progress are volatile and every setter
 * calls postInvalidate, so updates may come from any thread while the redraw happens on the UI
 * thread.
 */
package com.letv.bigstar.platform.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条，中间显示百分比；可在非 UI 线程更新进度
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private volatile int max = 100;
    private volatile int progress;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 48dp square; resolveSize lets an exact or smaller constraint from
        // the parent win.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is one twelfth of the shorter side, and the radius is pulled in by a full
        // stroke so the ring stays inside the view: a 96px view gets a stroke of 8 and a radius of
        // 40.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        // Widening to long stops 100 * progress from overflowing, and a max of zero or less shows
        // 0%; progress 30 of max 120 gives 25%.
        int percent = max > 0 ? (int) (100L * progress / max) : 0;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(Color.WHITE);
        // The arc starts at -90 degrees, the top, and sweeps clockwise; 25% sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * percent / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(radius * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifting the baseline by half of ascent plus descent centers the text vertically on cy.
        canvas.drawText(percent + "%", cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
