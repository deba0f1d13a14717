/*
 * Keeps the image Matrix in step with a zoom factor and a pan. Setting a new image, or a change in
 * measured size, fits the image into the view at zoom 1. After that, scaling and panning go
 * through scaleImage, fixTrans and fixScaleTrans, which bound the matrix against viewWidth,
 * viewHeight and the fitted size times currentZoom. The constructor installs its own touch
 * listener, and setOnTouchListener only records the caller's listener. transformCoord and
 * transformCoordBitmapToTouch convert points between view and bitmap space from the matrix
 * translation and the current image size.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动、惯性滑动、双击缩放的 ImageView（相册大图）。
 * 手势分别由 ImageTouchListener、ScaleListener、TouchGestureListener、FlingAnimator、ZoomAnimator 处理。
 */
public class TouchImageView extends ImageView {

    /**
     * Current gesture mode, changed through setState; the constructor starts it at NONE.
     */
    enum State {
        NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
    }

    /** 缩放时允许暂时超出上下限的比例，松手后回弹 */
    private static final float SUPER_MIN_MULTIPLIER = .75f;
    /**
     * With the default bounds 1 and 3, a stretched scale may range from 0.75 to 3.75.
     */
    private static final float SUPER_MAX_MULTIPLIER = 1.25f;

    final Context context;
    Matrix matrix;
    /**
     * Shared scratch buffer for getValues and setValues; each method refills it before reading, so
     * its contents are only current right after a getValues call.
     */
    float[] matrixValues;
    State state;
    /** 相对于“适应视图”大小的缩放倍数 */
    float currentZoom;
    /**
     * Zoom bounds relative to the fitted size; the constructor sets them to 1 and 3.
     */
    float minZoom;
    float maxZoom;
    /**
     * Measured size from onMeasure; it stays zero until the first measure, and fitImageToView does
     * nothing while it is zero.
     */
    int viewWidth;
    int viewHeight;
    /** 缩放为 1 时图片在视图中的宽高 */
    private float matchViewWidth;
    private float matchViewHeight;
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleDetector;
    FlingAnimator flingAnimator;
    /**
     * Holds the caller's listener, because the overridden setOnTouchListener leaves the internal
     * listener in place.
     */
    View.OnTouchListener userTouchListener;
    OnTransformChangedListener transformListener;
    GestureDetector.OnDoubleTapListener doubleTapListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
        matrix = new Matrix();
        matrixValues = new float[9];
        currentZoom = 1;
        minZoom = 1;
        maxZoom = 3;
        setImageMatrix(matrix);
        // MATRIX makes ImageView draw through the image matrix instead of its own fitting.
        setScaleType(ScaleType.MATRIX);
        setState(State.NONE);
        // super is needed here because this class's setOnTouchListener only stores the listener.
        super.setOnTouchListener(new ImageTouchListener(this));
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        // Does not replace the listener installed in the constructor; l is only kept in
        // userTouchListener.
        userTouchListener = l;
    }

    void setState(State state) {
        this.state = state;
    }

    float getImageWidth() {
        // Example: a fitted width of 1080 at zoom 2 gives 2160.
        return matchViewWidth * currentZoom;
    }

    float getImageHeight() {
        return matchViewHeight * currentZoom;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Every image change refits the image and resets the zoom to 1, dropping any earlier zoom
        // or pan.
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImageToView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int oldWidth = viewWidth;
        int oldHeight = viewHeight;
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Refits only when the size changes, so a re-measure at the same size keeps the user's
        // zoom and pan.
        if (viewWidth != oldWidth || viewHeight != oldHeight) {
            fitImageToView();
        }
    }

    /**
     * 图片等比缩放到完整显示在视图中并居中，缩放倍数归 1
     */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        // Returns early with no image, an image without an intrinsic size, or an unmeasured view;
        // onMeasure retries once a size is known.
        if (matrix == null || drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Example: a 1080x1920 view and a 2000x1000 image give 0.54 and 1.92; the smaller, 0.54,
        // fits 1080x540, and the next lines shift it down by 690.
        float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        matchViewWidth = scale * drawableWidth;
        matchViewHeight = scale * drawableHeight;
        currentZoom = 1;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
        setImageMatrix(matrix);
    }

    /**
     * 平移不让图片边缘离开视图（图片比视图小时不离开视图范围）
     */
    void fixTrans() {
        matrix.getValues(matrixValues);
        // Each axis is checked against the displayed size, not the raw matrix scale, so
        // currentZoom must match the matrix.
        float fixTransX = getFixTrans(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth());
        float fixTransY = getFixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight());
        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * 缩放后修正：先 fixTrans，比视图小的方向居中
     */
    void fixScaleTrans() {
        fixTrans();
        matrix.getValues(matrixValues);
        // For an axis where the image is smaller than the view, this centring overrides fixTrans;
        // e.g. a width of 540 in 1080 gives a translation of 270.
        if (getImageWidth() < viewWidth) {
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        }
        if (getImageHeight() < viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        }
        matrix.setValues(matrixValues);
    }

    private float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        // The allowed translation is [0, view-content] when the content fits and [view-content, 0]
        // when it does not; the result is the shift back into that range. Example: view 1080,
        // content 2160, trans 100 gives a max of 0, so -100.
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    /**
     * 图片在这一方向放不满视图时不拖动
     */
    float getFixDragTrans(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        // Otherwise the drag is passed through one to one.
        return delta;
    }

    /**
     * 以 (focusX, focusY) 为中心缩放 deltaScale 倍，结果限制在 min/max（stretchImageToSuper 时放宽）之内
     */
    void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lowerScale = stretchImageToSuper ? SUPER_MIN_MULTIPLIER * minZoom : minZoom;
        float upperScale = stretchImageToSuper ? SUPER_MAX_MULTIPLIER * maxZoom : maxZoom;
        float origScale = currentZoom;
        // currentZoom is tracked apart from the matrix, so the clamp recomputes deltaScale to land
        // exactly on the bound; e.g. zoom 2.8 times 1.5 with max 3 becomes a delta of 3/2.8, about
        // 1.07.
        currentZoom *= deltaScale;
        if (currentZoom > upperScale) {
            currentZoom = upperScale;
            deltaScale = upperScale / origScale;
        } else if (currentZoom < lowerScale) {
            currentZoom = lowerScale;
            deltaScale = lowerScale / origScale;
        }
        // Scaling about the focus keeps that point fixed on screen before fixScaleTrans pulls the
        // edges back.
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTrans();
    }

    /**
     * 位图坐标转成视图坐标
     */
    PointF transformCoordBitmapToTouch(float bx, float by) {
        matrix.getValues(matrixValues);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return new PointF(bx, by);
        }
        // Works from the point's fraction of the bitmap; e.g. bx 500 in a 2000-wide bitmap shown
        // 1080 wide with translation 0 maps to x 270.
        float px = bx / drawable.getIntrinsicWidth();
        float py = by / drawable.getIntrinsicHeight();
        return new PointF(matrixValues[Matrix.MTRANS_X] + getImageWidth() * px,
                matrixValues[Matrix.MTRANS_Y] + getImageHeight() * py);
    }

    /**
     * 视图坐标转成位图坐标；clipToBitmap 时限制在位图范围内
     */
    static PointF transformCoord(TouchImageView view, float x, float y, boolean clipToBitmap) {
        view.matrix.getValues(view.matrixValues);
        Drawable drawable = view.getDrawable();
        // Before any fit the image size is zero; the input is returned unchanged, which also
        // avoids a division by zero.
        if (drawable == null || view.getImageWidth() == 0 || view.getImageHeight() == 0) {
            return new PointF(x, y);
        }
        float origW = drawable.getIntrinsicWidth();
        float origH = drawable.getIntrinsicHeight();
        // Inverse of transformCoordBitmapToTouch; e.g. x 270 with translation 0, bitmap width 2000
        // and shown width 1080 gives 500.
        float finalX = (x - view.matrixValues[Matrix.MTRANS_X]) * origW / view.getImageWidth();
        float finalY = (y - view.matrixValues[Matrix.MTRANS_Y]) * origH / view.getImageHeight();
        if (clipToBitmap) {
            // Clamps to 0..width and 0..height of the bitmap, so taps outside the image land on
            // its edge.
            finalX = Math.min(Math.max(finalX, 0), origW);
            finalY = Math.min(Math.max(finalY, 0), origH);
        }
        return new PointF(finalX, finalY);
    }

    /**
     * 下一帧执行动画步骤
     */
    static void postAnimation(View view, Runnable runnable) {
        // The runnable runs on the next animation frame, so a multi-step animation must post
        // itself again for each step.
        view.postOnAnimation(runnable);
    }
}
