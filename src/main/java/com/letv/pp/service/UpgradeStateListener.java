/*
 * Relays every upgrade callback (result, progress and error code) to LeService.upgradeListener.
 * The field is re-read on each call, so a listener set or cleared later takes effect at once.
 * While the field is null, events are dropped.
 */
package com.letv.pp.service;

import com.letv.pp.callback.UpgradeListener;

// 升级结果转给 LeService 的监听者
class UpgradeStateListener implements UpgradeListener {
    final LeService leService;

    UpgradeStateListener(LeService leService) {
        this.leService = leService;
    }

    @Override
    public void onResult(boolean ret) {
        if (this.leService.upgradeListener != null) {
            this.leService.upgradeListener.onResult(ret);
        }
    }

    @Override
    public void onProgress(int progress) {
        if (this.leService.upgradeListener != null) {
            this.leService.upgradeListener.onProgress(progress);
        }
    }

    @Override
    public void onErrorCode(int errorCode) {
        if (this.leService.upgradeListener != null) {
            this.leService.upgradeListener.onErrorCode(errorCode);
        }
    }
}
