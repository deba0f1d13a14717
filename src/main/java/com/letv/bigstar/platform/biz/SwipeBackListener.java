/*
 * Default swipe-back action, which finishes the activity; a subclass can override onSwipeBack.
 */
package com.letv.bigstar.platform.biz;

import android.app.Activity;

/**
 * 右滑返回：手势成立时关闭页面（BizBaseAct.enableSwipe 登记）
 */
public class SwipeBackListener {

    protected final Activity activity;

    public SwipeBackListener(Activity activity) {
        this.activity = activity;
    }

    public void onSwipeBack() {
        activity.finish();
    }
}
