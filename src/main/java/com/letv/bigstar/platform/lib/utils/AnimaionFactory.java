package com.letv.bigstar.platform.lib.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 常用动画
 */
public class AnimaionFactory {

    /**
     * 竖直方向从 fromY 滑到 toY（像素），停在终点
     */
    public static void startSlideInOutAnimation(View view, int fromY, int toY, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        animator.setDuration(duration);
        animator.start();
    }
}
