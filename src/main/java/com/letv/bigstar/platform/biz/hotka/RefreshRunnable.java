package com.letv.bigstar.platform.biz.hotka;

import com.letv.bigstar.platform.base.BaseApplication;

class RefreshRunnable implements Runnable {
    final HotKaRefreshHandler handler;

    RefreshRunnable(HotKaRefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Network type 0 skips the request and only calls ptrFrame.refreshComplete(). Any other type reloads
        // from page 1.
        if (BaseApplication.getInstance().getNetworkType() == 0) {
            this.handler.activity.ptrFrame.refreshComplete();
        } else {
            this.handler.activity.loadChannelList(true);
        }
    }
}
