package com.letv.bigstar.platform.biz.albumview;

/**
 * Callback interface for transform changed
 *
 */
public interface OnTransformChangedListener {
    /**
     * Called after every touch event and pinch step, and on each zoom or fling frame that may
     * change the image matrix.
     */
    void onTransformChanged();
}
