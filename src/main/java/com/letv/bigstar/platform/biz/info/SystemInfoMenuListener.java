/*
 * Receives swipe-menu open and close events for the system-info list. Both callbacks are empty, so
 * menu changes cause no action.
 */
package com.letv.bigstar.platform.biz.info;

import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuListView.OnMenuStateChangeListener;

class SystemInfoMenuListener implements OnMenuStateChangeListener {

    final SystemInfoActivity activity;

    SystemInfoMenuListener(SystemInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuOpen(int position) {

    }

    @Override
    public void onMenuClose(int position) {

    }
}
