/*
 * ViewPager that sizes its height to the current page and treats short horizontal releases as no
 * swipe. onMeasure measures the current child with unbounded height and fixes the pager to that
 * height. On release, onTouchEvent compares x with downX, which both touch methods record on
 * ACTION_DOWN; a short move cancels ViewPager's drag and animates back through the private
 * Scroller, which computeScroll advances each frame.
 */
package com.letv.component.login.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

public class LetvViewpager extends ViewPager {
    private int currentPage;
    private Scroller scroller;
    private float downX;

    public LetvViewpager(Context context) {
        super(context);
        initScroller(context);
    }

    public LetvViewpager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initScroller(context);
    }

    private void initScroller(Context context) {
        this.scroller = new Scroller(context);
        this.currentPage = 0;
    }

    public void scrollToPage(int page) {
        // Example: width 720, page 2, scrollX 1300 gives dis 140 and a 280 ms animation. Nothing
        // starts when the view is already at the page offset.
        if (getScrollX() != getWidth() * page) {
            int dis = getWidth() * page - getScrollX();
            scroller.startScroll(getScrollX(), 0, dis, 0, Math.abs(dis) * 2);
            currentPage = page;
            invalidate();
        }
    }

    public void computeScroll() {
        super.computeScroll();
        // Returns true while the animation runs; each step scrolls and invalidates to get the next
        // frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent evnet) {
        int action = evnet.getAction();
        float x = evnet.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Records downX here as well, because when a child takes ACTION_DOWN the pager's
                // onTouchEvent does not see it.
                downX = x;
                break;
        }
        return super.onInterceptTouchEvent(evnet);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Looks up the child at the current item's index; when there is none, ViewPager measures
        // normally.
        View currentView = this.getChildAt(getCurrentItem());
        if (currentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // 对当前试图进行测量
        currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // 设置LetvViewpager的高度
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(currentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }
    
    public boolean onTouchEvent(MotionEvent evnet) {
        int action = evnet.getAction();
        float tmpX = evnet.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.downX = tmpX;
                break;
            case MotionEvent.ACTION_UP:
                // Releases of 100 px or more go to ViewPager paging. Shorter ones end ViewPager's
                // drag as a cancel, snap back and consume the event.
                if (Math.abs(tmpX - this.downX) >= 100.0f) {
                    break;
                }
                
                // A copy is sent as ACTION_CANCEL so the caller's event stays untouched, and the
                // copy is recycled afterwards.
                MotionEvent cancelEvent = MotionEvent.obtain(evnet);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
                scrollToPage(getCurrentItem());
                return true;
        }
        return super.onTouchEvent(evnet);
    }
}
