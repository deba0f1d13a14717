/*
 * Starts each pull-to-refresh by posting a RefreshRunnable on the activity's ptrFrame 100 ms
 * later. That runnable reloads page 1, or only ends the refresh when there is no network.
 */
package com.letv.bigstar.platform.biz.hotka;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

class HotKaRefreshHandler extends PtrDefaultHandler {
    final HotKaActivity activity;

    HotKaRefreshHandler(HotKaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout layout) {
        this.activity.ptrFrame.postDelayed(new RefreshRunnable(this), (long) 100);
    }
}
