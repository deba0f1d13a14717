/*
 * Animates a zoom over 500 ms. While it runs, the focus image point glides to the view centre. The
 * constructor sets ANIMATE_ZOOM, which blocks dragging and a further double-tap zoom. It converts
 * the focus to bitmap coordinates and records where that point sits on screen now. On each run, an
 * eased fraction of elapsed time picks the zoom and the on-screen spot for that point. Corrections
 * are applied and the matrix set, and the runnable is posted again until the fraction reaches 1;
 * then the state returns to NONE.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.letv.bigstar.platform.biz.albumview.TouchImageView.State;

/**
 * Animated zoom of TouchImageView
 * 
 *
 */
class ZoomAnimator implements Runnable {
    final TouchImageView view;
    private float startZoom, targetZoom;
    private float focusX, focusY;
    private AccelerateDecelerateInterpolator interpolator;
    private PointF startPoint;
    private PointF endPoint;
    private long startTime;
    private boolean stretchToSuper;

    /**
     * 
     * @param view The view to zoom
     * @param targetZoom The target zoom
     * @param focusX Focus x in view coordinates
     * @param focusY Focus y in view coordinates
     * @param stretchImageToSuper
     */
    ZoomAnimator(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        this.view = view;
        interpolator = new AccelerateDecelerateInterpolator();
        view.setState(State.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        this.startZoom = view.currentZoom;
        this.targetZoom = targetZoom;
        this.stretchToSuper = stretchImageToSuper;
        // Keeping the focus in bitmap coordinates lets each frame find the same image point,
        // however the scale has changed.
        PointF bitmapPoint = TouchImageView.transformCoord(view, focusX, focusY, false);
        this.focusX = bitmapPoint.x;
        this.focusY = bitmapPoint.y;
        startPoint = view.transformCoordBitmapToTouch(this.focusX, this.focusY);
        // The end point is the view centre, so the focused content finishes centred.
        endPoint = new PointF(view.viewWidth / 2, view.viewHeight / 2);
    }

    /**
     * The interpolated ratio of the elapsed time and the total time
     */
    private float getElapsedFraction() {
        float zoomTime = 500;
        // The time fraction is capped at 1, so a late frame ends the animation at exactly the
        // target.
        float t = Math.min(1f, (float) (System.currentTimeMillis() - startTime) / zoomTime);
        // The easing is slow at both ends. Example: 250 ms of 500 gives t 0.5, which stays 0.5
        // after easing.
        return interpolator.getInterpolation(t);
    }

    private void translateImage(float fraction) {
        float translationX = startPoint.x + (endPoint.x - startPoint.x) * fraction;
        float translationY = startPoint.y + (endPoint.y - startPoint.y) * fraction;
        PointF rawEndPoint = view.transformCoordBitmapToTouch(this.focusX, this.focusY);
        // First finds where the focus point landed after scaling. Then the image is shifted by the
        // gap between that spot and the interpolated one, so the point follows a straight path
        // from start to centre.
        view.matrix.postTranslate(translationX - rawEndPoint.x, translationY - rawEndPoint.y);
    }

    /**
     * Zoom factor relative to the current zoom for the given fraction
     * 
     * @param fraction
     * @return
     */
    private double interpolateZoom(float fraction) {
        float zoom = startZoom + (targetZoom - startZoom) * fraction;
        // Returns a factor relative to the zoom that is in place now. Example: start 1, target 3
        // and fraction 0.5 want 2; with currentZoom 1.5 the factor is about 1.333.
        return (double) zoom / view.currentZoom;
    }

    @Override
    public void run() {
        float fraction = getElapsedFraction();
        double zoom = interpolateZoom(fraction);
        view.scaleImage(zoom, this.focusX, this.focusY, this.stretchToSuper);
        translateImage(fraction);
        // Scaling and translating come first, then fixScaleTrans adjusts the result before the
        // matrix is applied.
        view.fixScaleTrans();
        view.setImageMatrix(view.matrix);
        if (view.transformListener != null) {
            view.transformListener.onTransformChanged();
        }
        if (fraction < 1f) {
            TouchImageView.postAnimation(view, this);
        } else {
            view.setState(State.NONE);
        }
    }
}
