/*
 * Passes each broadcast it receives to LeService.handleProxyChange without reading anything from
 * the intent.
 */
package com.letv.pp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 系统代理变化: 通知 CDE 新的代理地址
class ProxyReceiver extends BroadcastReceiver {
    final LeService leService;

    ProxyReceiver(LeService leService) {
        this.leService = leService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.leService.handleProxyChange();
    }
}
