package com.letv.bigstar.platform.biz.hotka;

/**
 * Posted from initViews so that ptrFrame.autoRefresh() runs only after the activity's views are set up.
 */
class ShowRefreshRunnable implements Runnable {
    final HotKaActivity activity;

    ShowRefreshRunnable(HotKaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.ptrFrame.autoRefresh();
    }
}
