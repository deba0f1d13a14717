/*
 * Upgrade listener that ignores progress and result callbacks and only forwards error codes to the
 * CdeService's handleUpgradeErrorCode.
 */
package com.letv.pp.service;

import com.letv.pp.callback.UpgradeListener;

class SilentUpgradeListener implements UpgradeListener {
    final CdeService cdeService;

    SilentUpgradeListener(CdeService cdeService) {
        this.cdeService = cdeService;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onResult(boolean isSuccess) {
    }

    @Override
    public void onErrorCode(int errorCode) {
        this.cdeService.handleUpgradeErrorCode(errorCode);
    }

}
