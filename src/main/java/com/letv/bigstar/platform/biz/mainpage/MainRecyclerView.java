/*
 * Makes this RecyclerView share horizontal drags with an enclosing ViewPager and with a
 * SwipeRefreshLayout given through setSwipeRefreshLayout. On the first intercepted event it walks
 * up the parent chain and caches the nearest ViewPager. On down and move events it asks that pager
 * not to intercept, and a horizontal drag past a threshold disables the refresh layout. Up and
 * cancel events release the pager and re-enable refresh, in both onInterceptTouchEvent and
 * onTouchEvent.
 */
package com.letv.bigstar.platform.biz.mainpage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.letv.bigstar.platform.lib.utils.DeviceInfo;

public class MainRecyclerView extends RecyclerView {

    /**
     * Found lazily by findParentViewPager on the first intercepted event; stays null if no
     * ancestor is a ViewPager.
     */
    private ViewPager viewPager;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Screen x coordinate at ACTION_DOWN, the reference for measuring horizontal drag on later
     * moves.
     */
    private float downX;

    public MainRecyclerView(Context context) {
        super(context);
    }

    public MainRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the view itself if it is a ViewPager, otherwise recurses through getParent until the
     * parent is no longer a View, then returns null.
     */
    private ViewPager findParentViewPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        } else {
            ViewPager viewPager = null;
            if (view.getParent() instanceof View) {
                viewPager = findParentViewPager((View) view.getParent());
            }
            return viewPager;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        // When no pager was found the field stays null, so the parent walk is repeated on every
        // intercepted event.
        if (viewPager == null) {
            viewPager = findParentViewPager((View) getParent());
        }

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                if (viewPager != null) {
                    viewPager.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }
                if (viewPager != null) {
                    viewPager.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // the reference point is where the finger went down
                float nowY;
                if (0 == 0) {
                    nowY = downX;
                }else{
                    nowY = 0;
                }
                // Example: down at raw x 100 and a move to 140 gives a distance of 40; if the
                // dip2px threshold came to 30 px, refresh is disabled until the gesture ends.
                if (Math.abs(e.getRawX() - nowY) > DeviceInfo.dip2px(getContext(), 10.0F)) {
                    if (swipeRefreshLayout != null){
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
                if (viewPager != null) {
                    viewPager.requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // The calls above only have side effects on the pager and refresh layout; whether this
        // view intercepts is left to RecyclerView.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        // Also needed here because once RecyclerView intercepts a gesture, its later events reach
        // onTouchEvent, not onInterceptTouchEvent.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
        return super.onTouchEvent(e);
    }

    /**
     * Until this is called, the refresh layout is never disabled or re-enabled by this view.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
