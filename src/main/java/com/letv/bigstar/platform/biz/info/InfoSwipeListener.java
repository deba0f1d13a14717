/*
 * Receives swipe start and end events for message rows; both callbacks are empty, so swiping
 * triggers nothing beyond the swipe menu.
 */
package com.letv.bigstar.platform.biz.info;

import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuListView;

class InfoSwipeListener implements SwipeMenuListView.OnSwipeListener {
    final InfoActivity activity;

    InfoSwipeListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart(int position) {
        // swipe start
    }

    @Override
    public void onSwipeEnd(int position) {
        // swipe end
    }
}
