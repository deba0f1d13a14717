/*
 * Vertical scroll view that stops intercepting a gesture once its summed horizontal movement
 * exceeds its summed vertical movement, so horizontally scrolling children keep the touch.
 * Movement is accumulated from ACTION_DOWN onward.
 */
package com.letv.component.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LetvScrollView extends ScrollView {
    boolean scrollEnabled = true;
    private GestureDetector localGestureDetector = new GestureDetector(new ScrollGestureListener(this));
    private float totalDy;
    private float totalDx;
    private float lastX;
    private float lastY;
    public LetvScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Totals reset on each new gesture; they sum absolute steps, so back-and-forth
                // movement still adds up.
                this.totalDx = 0.0f;
                this.totalDy = 0.0f;
                this.lastX = motionEvent.getX();
                this.lastY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                this.totalDx = this.totalDx + Math.abs(x - this.lastX);
                this.totalDy = this.totalDy + Math.abs(y - this.lastY);
                this.lastX = x;
                this.lastY = y;
                // mostly horizontal movement is left to the children
                boolean result = this.totalDx > this.totalDy;
                // Example: moves of (5,1) then (4,3) give totals 9 and 4, so interception is
                // declined.
                if (result) {
                    return false;
                }

                break;
        }
        // Otherwise ScrollView decides as usual.
        return super.onInterceptTouchEvent(motionEvent);
    }

}
