/*
 * Pager adapter over a fixed array of prebuilt ImageViews. Each page view is its own key object,
 * and touching a page pauses the shared AutoScroller until the finger lifts.
 */
package com.letv.bigstar.platform.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class LoopViewPagerAdapter extends PagerAdapter {

    AutoScroller scroller;
    private ImageView[] pageViews;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public int getCount() {
        // A null array yields zero pages.
        return pageViews == null ? 0 : pageViews.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews[position];
        container.addView(view);

        // A fresh listener is attached each time a page is instantiated, replacing any earlier one
        // on that view.
        view.setOnTouchListener(new PagerTouchListener(this));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.pageViews[position]);
    }

}
