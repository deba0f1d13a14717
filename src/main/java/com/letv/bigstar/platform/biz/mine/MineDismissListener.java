/*
 * Clears the MineActivity's tagListener reference when the dialog it is registered on is
 * dismissed, by any means.
 */
package com.letv.bigstar.platform.biz.mine;

import android.content.DialogInterface;

class MineDismissListener implements DialogInterface.OnDismissListener {
    final MineActivity activity;

    MineDismissListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog ) {
        activity.tagListener = null;
    }
}
