/*
 * Draws a checkable switch as a pill-shaped track with a white knob. CompoundButton holds the
 * checked state and toggles it on click, and onDraw reads isChecked to pick the color and the knob
 * side.
 */
package com.letv.bigstar.platform.lib.widget.swichbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮：点击切换，开为绿色滑块在右，关为灰色滑块在左
 */
public class SwitchButton extends CompoundButton {

    private static final int COLOR_ON = Color.rgb(0x2E, 0xB8, 0x5C);
    private static final int COLOR_OFF = Color.rgb(0xBD, 0xBD, 0xBD);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        super(context);
        // Made clickable so that a tap reaches CompoundButton's toggle.
        setClickable(true);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The preferred size is 50dp by 28dp, subject to the parent's measure specs.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        // A corner radius of half the height turns the ends of the rect into semicircles.
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        // The knob is inset by one fourteenth of the height: a 28px-tall view gets a radius of 14
        // - 2 = 12.
        float radius = h / 2 - h / 14;
        paint.setColor(Color.WHITE);
        // The knob center sits half a height from the right or the left edge, so it lines up with
        // the track's rounded end.
        canvas.drawCircle(isChecked() ? w - h / 2 : h / 2, h / 2, radius, paint);
    }
}
