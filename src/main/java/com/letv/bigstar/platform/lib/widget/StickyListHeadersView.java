/*
 * Relative layout that routes a touch straight to the first image child (ImageView or
 * SimpleDraweeView) whose zone, widened by the view_padding dimension, contains the touch. Other
 * touches go through normal RelativeLayout dispatch, and a release that reaches this view's own
 * onTouchEvent is turned into performClick.
 */
package com.letv.bigstar.platform.lib.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.utils.ViewUtils;

public class StickyListHeadersView extends RelativeLayout {

    private static final String TAG = StickyListHeadersView.class.getSimpleName();
    private Context mContext;

    public StickyListHeadersView(Context context) {
        super(context);
        init(context);
    }

    public StickyListHeadersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickyListHeadersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StickyListHeadersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (null != child && (child instanceof SimpleDraweeView || child instanceof ImageView)) {
                // Children are checked in index order and the first match takes the event, so
                // overlapping image children favour the lowest index.
                if (ViewUtils.isTouchInViewZone(child, Math.round(currentX), Math.round(currentY),
                        mContext.getResources().getDimensionPixelSize(R.dimen.view_padding))) {
                    // Shifts the event into the child's coordinates: with no scroll and the
                    // child's left edge at 100, a touch at x 130 arrives at x 30. The shift is
                    // undone after dispatch so the caller sees the original coordinates.
                    float offsetX = getScrollX() - child.getLeft();
                    float offsetY = getScrollY() - child.getTop();
                    event.offsetLocation(offsetX, offsetY);
                    boolean handled = child.dispatchTouchEvent(event);
                    event.offsetLocation(-offsetX, -offsetY);
                    return handled;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every ACTION_UP that reaches here counts as a click and is consumed; other actions use
        // RelativeLayout's handling.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
