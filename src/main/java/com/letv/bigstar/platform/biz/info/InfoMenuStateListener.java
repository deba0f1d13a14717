/*
 * Receives open and close events for the message rows' swipe menus; both callbacks are empty, so a
 * change in menu state does nothing here.
 */
package com.letv.bigstar.platform.biz.info;

import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuListView;

class InfoMenuStateListener implements SwipeMenuListView.OnMenuStateChangeListener {
    final InfoActivity activity;

    InfoMenuStateListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuOpen(int position) {

    }

    @Override
    public void onMenuClose(int position) {

    }
}
