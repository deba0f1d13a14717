/*
 * Animated numeric counter: each new value becomes a fresh BrandTextView, and with animation the
 * previous view slides up and fades out while the new one rises into place. incrementCount swaps
 * the old and new views and adds the new one. Adding a child fires the hierarchy listener, which
 * starts getAnimation on the old view only when the animate flag is set, and the animation's end
 * listener removes that old view. Without animation the old view is removed at once and the new
 * one is added centred; init shows "0" this way.
 */
package com.letv.bigstar.platform.lib.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class CounterLayout extends RelativeLayout {

    private static final long DEFAULT_DURATION = 1000;

    /**
     * Runs synchronously inside addView, so incrementCount must set animate before adding the
     * view; the flag is reset here so each increment starts exactly one animation.
     */
    private ViewGroup.OnHierarchyChangeListener listener = new ViewGroup.OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            if (animate) {
                animate = false;
                getAnimation(mOldCounterView).start();
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {

        }
    };
    BrandTextView mOldCounterView;
    BrandTextView mNewCounterView;
    boolean animate;
    private Context mContext;

    public CounterLayout(Context context) {
        this(context, null);
    }

    public CounterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CounterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CounterLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Increment views start aligned to the parent bottom so they can rise into view; non-animated
     * views are centred vertically.
     */
    private BrandTextView getCounterView(boolean increment, String title) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (increment) {
            params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        } else {
            params.addRule(CENTER_VERTICAL, TRUE);
        }
        BrandTextView counterView = new BrandTextView(mContext);
        counterView.setTypeface(BaseApplication.customTypeface, Typeface.BOLD);
        counterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.intercount_size));
        counterView.setTextColor(mContext.getResources().getColor(R.color.red));
        counterView.setLayoutParams(params);
        counterView.setText(title);
        return counterView;
    }

    private void init(Context context) {
        mContext = context;
        this.setOnHierarchyChangeListener(listener);
        incrementCount(false, "0");
    }

    public void decrementCount(String title) {

    }

    public AnimatorSet getAnimation(final View increment) {
        // Slides the outgoing view up by its own height as measured when this method runs, so that
        // view must already be laid out.
        ObjectAnimator slideUpAnims = ObjectAnimator.ofFloat(increment, "translationY", new float[]{0, -increment.getHeight()});
        slideUpAnims.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            View target = increment;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // The incoming view moves only during the second half of the slide. With both
                // views 40 px tall, once the value passes -20 the new view is set to value + 20,
                // reaching -20 px when the old view reaches -40.
                if (value < -(mNewCounterView.getHeight()) / 2) {
                    mNewCounterView.setTranslationY(value + mNewCounterView.getHeight() / 2);
                }
            }
        });
        ObjectAnimator slideFadeAnim = ObjectAnimator.ofFloat(increment, "alpha", new float[]{1, 0});
        AnimatorSet set = new AnimatorSet();
        set.setDuration(DEFAULT_DURATION);
        set.playTogether(slideUpAnims, slideFadeAnim);
        set.setTarget(increment);
        set.addListener(new Animator.AnimatorListener() {
            View target = increment;

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removes the outgoing view once both the slide and the fade finish; the cancel
                // callback leaves it in place.
                CounterLayout.this.removeView(target);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return set;
    }

    public void incrementCount(boolean increment, String title) {
        this.animate = increment;
        // The current view becomes the one to animate out or remove; on the first call from init
        // it is still null.
        mOldCounterView = mNewCounterView;
        mNewCounterView = getCounterView(increment, title);
        if (increment) {
            this.addView(mNewCounterView);
        } else {
            this.removeView(mOldCounterView);
            this.addView(mNewCounterView);
        }
    }
}
