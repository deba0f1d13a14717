/*
 * Holds one saved zoom setting — scale, focus point and scale type — together with its owning
 * view, as plain fields with no logic of their own.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.widget.ImageView;

/**
 * Saved zoom state: scale, focus point and scale type
 *
 */
class ZoomVariables {
    final TouchImageView view;
    /**
     * Fields are public and mutable, so holders can update a saved setting in place.
     */
    public float scale;
    public float focusX;
    public float focusY;
    public ImageView.ScaleType scaleType;

    public ZoomVariables(TouchImageView _view, float scale, float focusX, float focusY, ImageView.ScaleType scaleType) {
        this.view = _view;
        this.scale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }
}
