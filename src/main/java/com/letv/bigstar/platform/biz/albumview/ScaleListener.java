/*
 * Turns pinch gestures into zoom. onScaleBegin sets ZOOM, which stops ImageTouchListener from
 * dragging. Each onScale scales the image about the pinch focus and notifies the transform
 * listener. When the pinch ends, the state goes back to NONE. If the zoom went past either limit,
 * a ZoomAnimator is started that moves it back to that limit.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.view.ScaleGestureDetector;

import com.letv.bigstar.platform.biz.albumview.TouchImageView.State;

/**
 * 
 * 手势
 *
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchImageView view;

    ScaleListener(TouchImageView _v) {
        this.view = _v;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.setState(State.ZOOM);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // scaleImage gets the detector's frame-to-frame factor and is allowed to stretch, so the
        // zoom may pass the limits here; onScaleEnd pulls it back.
        view.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);

        // Notify the transform listener: TouchImageView pinch zoomed by user.
        if (view.transformListener != null) {
            view.transformListener.onTransformChanged();
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        view.setState(State.NONE);
        boolean animateToZoomBoundary = false;
        float targetZoom = view.currentZoom;
        // Example: maxZoom 3 and a pinch ending at 3.4 animate back to 3; a zoom inside the limits
        // starts no animation.
        if (view.currentZoom > view.maxZoom) {
            targetZoom = view.maxZoom;
            animateToZoomBoundary = true;

        } else if (view.currentZoom < view.minZoom) {
            targetZoom = view.minZoom;
            animateToZoomBoundary = true;
        }

        if (animateToZoomBoundary) {
            // The correction uses the view centre as its focus, not the pinch point.
            ZoomAnimator zoomAnimator = new ZoomAnimator(view, targetZoom, view.viewWidth / 2, view.viewHeight / 2, true);
            TouchImageView.postAnimation(view, zoomAnimator);
        }
    }
}
