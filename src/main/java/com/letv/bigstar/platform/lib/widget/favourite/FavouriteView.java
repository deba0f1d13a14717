/*
 * Animation layer that creates one heart TextView per call, animates it and removes it when its
 * animation ends. addFavourite floats a small heart from the bottom edge up the full height while
 * it drifts sideways and fades. showFavourite scales a large heart in the center while it fades.
 * Both share newHeart, which creates and adds the view, and play, which times the animation and
 * removes the view afterwards.
 */
package com.letv.bigstar.platform.lib.widget.favourite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 点赞动画层：addFavourite 从底部飘起一颗心，showFavourite 在中间弹出一颗心
 */
public class FavouriteView extends FrameLayout {

    private static final int[] HEART_COLORS = {Color.rgb(0xFE, 0x46, 0x46), Color.rgb(0xFF, 0x8A, 0x00),
            Color.rgb(0xE9, 0x1E, 0x63), Color.rgb(0x9C, 0x27, 0xB0)};
    private final Random random = new Random();

    public FavouriteView(Context context) {
        super(context);
    }

    public FavouriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavourite() {
        final View heart = newHeart(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 24);
        // The heart has only just been added, so its measured height is usually still 0 and the
        // rise is the whole view height; max keeps the rise from turning downward.
        float rise = -Math.max(getHeight() - heart.getMeasuredHeight(), 0);
        AnimatorSet set = new AnimatorSet();
        // The horizontal drift is random: nextFloat() - 0.5 lies in [-0.5, 0.5), and multiplied by
        // width / 2 it gives up to a quarter of the width either way.
        set.playTogether(ObjectAnimator.ofFloat(heart, "translationY", 0, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0, (random.nextFloat() - 0.5f) * getWidth() / 2),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        play(set, heart, 2000);
    }

    public void showFavourite() {
        final View heart = newHeart(Gravity.CENTER, 64);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(heart, "scaleX", 0.2f, 1.2f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.2f, 1.2f),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        play(set, heart, 800);
    }

    private View newHeart(int gravity, int sizeSp) {
        TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        // The color is picked at random from the four HEART_COLORS.
        heart.setTextColor(HEART_COLORS[random.nextInt(HEART_COLORS.length)]);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return heart;
    }

    private void play(AnimatorSet set, final View heart, long duration) {
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs when the animation is cancelled, so the heart is
                // removed either way.
                removeView(heart);
            }
        });
        set.start();
    }
}
