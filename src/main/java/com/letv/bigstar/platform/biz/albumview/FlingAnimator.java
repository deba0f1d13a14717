/*
 * Animates a fling: CompatScroller works out the slowing positions, and each step is applied to
 * the view's matrix as a relative move. The constructor sets the FLING state, takes the current
 * translation as the start point and starts the scroller. run then moves the image one step at a
 * time and hands itself back to TouchImageView.postAnimation until the scroller finishes. cancel
 * sets NONE and stops the scroller early.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.graphics.Matrix;

import com.letv.bigstar.platform.biz.albumview.TouchImageView.State;

/**
 * Animator for fling
 *
 */
class FlingAnimator implements Runnable {
    final TouchImageView view;
    CompatScroller scroller;
    int lastX, lastY;

    FlingAnimator(TouchImageView _view, int velocityX, int velocityY) {
        this.view = _view;
        view.setState(State.FLING);
        scroller = new CompatScroller(view, _view.context);
        view.matrix.getValues(view.matrixValues);

        int startX = (int) view.matrixValues[Matrix.MTRANS_X];
        int startY = (int) view.matrixValues[Matrix.MTRANS_Y];
        int minX, maxX, minY, maxY;

        // The range keeps the image edges outside the view. For an image 1500 wide in a 1080 view,
        // translation X may run from -420 to 0.
        if (view.getImageWidth() > view.viewWidth) {
            minX = view.viewWidth - (int) view.getImageWidth();
            maxX = 0;

        } else {
            // An image no wider than the view gets an empty range, so the fling cannot move it
            // along this axis.
            minX = maxX = startX;
        }

        if (view.getImageHeight() > view.viewHeight) {
            minY = view.viewHeight - (int) view.getImageHeight();
            maxY = 0;
        } else {
            minY = maxY = startY;
        }
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);

        // The scroller reports absolute positions, so the last one is kept here to turn each new
        // one into a delta.
        lastX = startX;
        lastY = startY;
    }

    public void cancel() {
        if (scroller != null) {
            view.setState(State.NONE);
            scroller.forceFinished(true);
        }
    }

    @Override
    public void run() {
        if (view.transformListener != null) {
            view.transformListener.onTransformChanged();
        }
        // Once the scroller is dropped, a later cancel does nothing and leaves the state
        // unchanged.
        if (scroller.isFinished()) {
            // Fling is over
            scroller = null;
            return;
        }

        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrentX();
            int newY = scroller.getCurrentY();
            // Example: lastX -100 and newX -130 give a postTranslate of -30.
            int transX = newX - lastX;
            int transY = newY - lastY;
            lastX = newX;
            lastY = newY;
            view.matrix.postTranslate(transX, transY);
            view.fixTrans();
            view.setImageMatrix(view.matrix);
            TouchImageView.postAnimation(view, this);
        }
    }
}
