/*
 * Handles touch events for the zoomable image view. Every event first goes to the gesture and
 * scale detectors, which may change the view's state or start animations. After that, one-finger
 * dragging moves the matrix directly, but only while the state is NONE, DRAG or FLING. The matrix
 * is then applied, and the user's touch listener and the transform listener are notified. A touch
 * down stops a running fling by cancelling the view's current flingAnimator before dragging
 * begins.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.letv.bigstar.platform.biz.albumview.TouchImageView.State;

/**
 * 
 * 手势图像监听
 *
 */
class ImageTouchListener implements View.OnTouchListener {
    final TouchImageView view;
    private PointF lastTouchPoint = new PointF();

    ImageTouchListener(TouchImageView v) {
        this.view = v;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Handle the touch events
        view.gestureDetector.onTouchEvent(event);
        // The detectors run before the state check, so a pinch that sets ZOOM stops this listener
        // from dragging on the same event.
        view.scaleDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());

        // During ZOOM or ANIMATE_ZOOM, raw touches never move the image; only the detectors and
        // animators change the matrix.
        if (view.state == State.NONE || view.state == State.DRAG || view.state == State.FLING) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchPoint.set(curr);
                if (view.flingAnimator != null) {
                    view.flingAnimator.cancel();
                }
                view.setState(State.DRAG);
                break;

            case MotionEvent.ACTION_MOVE:
                if (view.state == State.DRAG) {
                    float deltaX = curr.x - lastTouchPoint.x;
                    float deltaY = curr.y - lastTouchPoint.y;
                    // The raw finger delta goes through getFixDragTrans with the view and image
                    // size on each axis before it is applied.
                    float fixTransX = view.getFixDragTrans(deltaX, view.viewWidth, view.getImageWidth());
                    float fixTransY = view.getFixDragTrans(deltaY, view.viewHeight, view.getImageHeight());
                    view.matrix.postTranslate(fixTransX, fixTransY);
                    view.fixTrans();
                    // The last point is updated after every applied move, so each MOVE adds only
                    // the distance since the previous event.
                    lastTouchPoint.set(curr.x, curr.y);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                view.setState(State.NONE);
                break;
            default:
                break;
            }
        }
        // The matrix is applied on every event, whatever the state or action.
        view.setImageMatrix(view.matrix);

        // User-defined OnTouchListener
        if (view.userTouchListener != null) {
            view.userTouchListener.onTouch(v, event);
        }

        // Notify the transform listener
        if (view.transformListener != null) {
            view.transformListener.onTransformChanged();
        }

        // indicate event was handled
        return true;
    }
}
