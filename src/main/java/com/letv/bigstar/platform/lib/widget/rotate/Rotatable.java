/*
 * Plain FrameLayout with no behavior of its own; any rotation comes from the standard View
 * rotation property set by callers.
 */
package com.letv.bigstar.platform.lib.widget.rotate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可整体旋转的容器（旋转角度用 View.setRotation）
 */
public class Rotatable extends FrameLayout {

    public Rotatable(Context context) {
        super(context);
    }

    public Rotatable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
