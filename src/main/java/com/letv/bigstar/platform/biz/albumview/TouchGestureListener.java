/*
 * Handles tap, double tap, fling and long press for the zoomable image. Tap events go first to the
 * view's doubleTapListener when one is set. A double tap while idle toggles between the zoom
 * limits, and a fling replaces any running FlingAnimator. The new animator is stored on the view,
 * so ImageTouchListener can cancel it on the next touch down.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.letv.bigstar.platform.biz.albumview.TouchImageView.State;

/**
 * 
 * 手势监听
 *
 */
class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TouchImageView view;

    TouchGestureListener(TouchImageView _view) {
        super();
        this.view = _view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        boolean consumed = false;
        if (view.doubleTapListener != null) {
            consumed = view.doubleTapListener.onDoubleTap(e);
        }
        if (view.state == State.NONE) {
            // The toggle compares floats for equality: only a zoom of exactly minZoom goes to
            // maxZoom. Example: min 1, max 3 and current 1.5 go to 1.
            float targetZoom = (view.currentZoom == view.minZoom) ? view.maxZoom : view.minZoom;
            // The tap point is the focus, and stretching is off.
            ZoomAnimator doubleTap = new ZoomAnimator(view, targetZoom, e.getX(), e.getY(), false);
            TouchImageView.postAnimation(view, doubleTap);
            // The double tap counts as handled when the view zooms, whatever the user listener
            // returned.
            consumed = true;
        }
        return consumed;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        if (view.doubleTapListener != null) {
            return view.doubleTapListener.onDoubleTapEvent(e);
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Cancel the old animation
        if (view.flingAnimator != null) {
            view.flingAnimator.cancel();
        }

        // New animation
        view.flingAnimator = new FlingAnimator(view, (int) velocityX, (int) velocityY);
        // The animator is kept on the view so the next fling or touch down can cancel it.
        TouchImageView.postAnimation(view, view.flingAnimator);
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        view.performLongClick();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (view.doubleTapListener != null) {
            return view.doubleTapListener.onSingleTapConfirmed(e);
        } else {
            // With no user listener, a confirmed single tap becomes a normal click on the view.
            return view.performClick();
        }
    }
}
