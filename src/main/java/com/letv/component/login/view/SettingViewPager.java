/*
 * ViewPager whose swiping is off by default: while pagingEnabled is false it neither intercepts
 * nor handles touches, so children receive them. setPagingEnabled(true) restores normal ViewPager
 * behaviour, and pages can still be changed in code.
 */
package com.letv.component.login.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SettingViewPager extends ViewPager {
    private boolean pagingEnabled = false;

    public SettingViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled ? super.onTouchEvent(event) : false;
    }

    public void setPagingEnabled(boolean enable) {
        this.pagingEnabled = enable;
    }
}
