package com.letv.bigstar.platform.biz.hotka;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;

class RefreshRunnable implements Runnable {
    final HotKaRefreshHandler handler;

    RefreshRunnable(HotKaRefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // TYPE_NONE skips the request and only calls ptrFrame.refreshComplete(). Any other type reloads
        // from page 1.
        if (BaseApplication.getInstance().getNetworkType() == NetworkUtil.TYPE_NONE) {
            this.handler.activity.ptrFrame.refreshComplete();
        } else {
            this.handler.activity.loadChannelList(true);
        }
    }
}
