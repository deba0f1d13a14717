package com.letv.component.login.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Claims a scroll for the scroll view only when it is mostly vertical.
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final LetvScrollView scrollView;

    ScrollGestureListener(LetvScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return scrollView.scrollEnabled && Math.abs(distanceY) >= Math.abs(distanceX);
    }
}
