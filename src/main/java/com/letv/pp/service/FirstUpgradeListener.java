/*
 * Feeds upgrade callbacks back into a CdeService during the first upgrade. Each progress report is
 * copied into the service's upgradeProgress. The final result, success or not, sets
 * upgradeProgress to 100, logs the time since upgradeStartTime and calls finishFirstUpgrade with
 * the stored tag. Error codes go to handleUpgradeErrorCode.
 */
package com.letv.pp.service;

import com.letv.pp.callback.UpgradeListener;
import com.letv.pp.cde.CdeLog;

class FirstUpgradeListener implements UpgradeListener {
    final CdeService cdeService;
    final String tag;

    FirstUpgradeListener(CdeService cdeService, String tag) {
        this.cdeService = cdeService;
        this.tag = tag;
    }

    @Override
    public void onProgress(int progress) {
        CdeLog.debug("cdeapi", "[CdeService.firstUpgradeStart] CDE upgrade download progress: " + progress + "%");
        this.cdeService.upgradeProgress = progress;
    }

    @Override
    public void onResult(boolean isSuccess) {
        CdeLog.debug("cdeapi", "[CdeService.firstUpgradeStart] CDE upgrade completely, result: " + isSuccess + ", spend time: " + (System.currentTimeMillis() - this.cdeService.upgradeStartTime));
        this.cdeService.upgradeProgress = 100;
        this.cdeService.finishFirstUpgrade(this.tag);
    }

    @Override
    public void onErrorCode(int errorCode) {
        this.cdeService.handleUpgradeErrorCode(errorCode);
    }

}
