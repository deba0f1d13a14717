/*
 * Menu open and close callbacks for the history list; both are empty, so opening or closing a
 * row's menu changes no state.
 */
package com.letv.bigstar.platform.biz.history;

import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuListView;

class HistoryMenuStateListener implements SwipeMenuListView.OnMenuStateChangeListener {

    final HistoryActivity activity;

    HistoryMenuStateListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuOpen(int position) {

    }

    @Override
    public void onMenuClose(int position) {

    }

}
