/*
 * Swipe start and end callbacks for the history list; both are empty, so swiping a row changes no
 * state by itself.
 */
package com.letv.bigstar.platform.biz.history;

import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuListView;

class HistorySwipeListener implements SwipeMenuListView.OnSwipeListener {

    final HistoryActivity activity;

    HistorySwipeListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart(int position) {
    }

    @Override
    public void onSwipeEnd(int position) {

    }
}
