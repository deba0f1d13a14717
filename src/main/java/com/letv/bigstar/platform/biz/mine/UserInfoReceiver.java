package com.letv.bigstar.platform.biz.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the complete-info step once the attention list reports "com.letv.daka.userInfoCompleted".
 */
class UserInfoReceiver extends BroadcastReceiver {
    final MineActivity activity;

    UserInfoReceiver(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
