/*
 * On each broadcast it receives, asks LeService to re-check its network info first and then to
 * check whether its service is available.
 */
package com.letv.pp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 网络变化: 重新检测网络类型并检查服务端口
class ConnectivityReceiver extends BroadcastReceiver {
    final LeService leService;

    ConnectivityReceiver(LeService leService) {
        this.leService = leService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.leService.checkNetworkInfo();
        this.leService.checkServiceAvailable();
    }
}
