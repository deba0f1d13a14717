/*
 * Sends one parameter path to the CDE service on this device as a Runnable, so the caller picks
 * the thread it runs on.
 */
package com.letv.pp.service;

import com.letv.pp.cde.NetUtils;

// 把参数 (如 "params?set_net_type=3") 发给本地 CDE 服务
class ParamsPostTask implements Runnable {
    final LeService leService;
    final String appendUrl;

    ParamsPostTask(LeService leService, String appendUrl) {
        this.leService = leService;
        this.appendUrl = appendUrl;
    }

    @Override
    public void run() {
        // The port is read from the service when the task runs, not when it is built.
        NetUtils.sendRequest("http://127.0.0.1:" + this.leService.getServicePort() + "/" + this.appendUrl);
    }
}
