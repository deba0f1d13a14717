/*
 * Updates a "current/total" text label whenever the ViewPager settles on a new page.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

class PageCounterListener implements ViewPager.OnPageChangeListener {
    final TextView pageCounterView;
    /**
     * Fixed when the listener is created, so the label keeps this total even if the pager's page
     * count later changes.
     */
    final int pageCount;
    final AlbumActivity activity;

    PageCounterListener(final AlbumActivity album, final TextView counter, final int pages) {
        this.activity = album;
        this.pageCounterView = counter;
        this.pageCount = pages;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Positions start at zero, so position 0 with 12 pages shows "1/12".
        this.pageCounterView.setText((position + 1) + "/" + this.pageCount);
    }
}
