/*
 * Reports the action and data URI of each broadcast it receives through LeService.showMessage, and
 * does nothing else with the broadcast.
 */
package com.letv.pp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 存储卡挂载/卸载
class MediaReceiver extends BroadcastReceiver {
    final LeService leService;

    MediaReceiver(LeService leService) {
        this.leService = leService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.leService.showMessage("media state changed: " + intent.getAction() + ", " + intent.getData());
    }
}
