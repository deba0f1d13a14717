/*
 * Exposes a CdeService through the CdeServiceStub interface by forwarding each call to the service
 * passed to the constructor. Most methods call straight into a CdeService method. getConfigValue
 * and getUpgradeProgress read its configValue and upgradeProgress fields directly, so they return
 * whatever those fields hold at call time. getLinkshellUrl adds a guard and error handling around
 * the link-shell lookup.
 */
package com.letv.pp.service;

import com.letv.pp.cde.CdeLog;

class CdeBinder extends CdeServiceStub {
    final CdeService cdeService;

    CdeBinder(CdeService cdeService) {
        this.cdeService = cdeService;
    }

    @Override
    public String getConfigValue() {
        return this.cdeService.configValue;
    }

    @Override
    public long getTotalDuration(String url) {
        return this.cdeService.getStateTotalDuration(url);
    }

    @Override
    public String getLinkshellUrl(String url) {
        // Returned unchanged, as an empty string, when the link shell is not loaded or the lookup
        // throws.
        String linkshellUrl = "";
        try {
            if (this.cdeService.linkShellLoaded) {
                linkshellUrl = this.cdeService.getURLFromLinkShell(url);
            }
        } catch (Exception e) {
            CdeLog.error("cdeapi", "[CdeBinder.getLinkshellUrl] " + e.toString());
        } catch (Error e) {
            CdeLog.error("cdeapi", "[CdeBinder.getLinkshellUrl] " + e.toString());
        }
        return linkshellUrl;
    }

    @Override
    public long getLastReceiveSpeed(String url) {
        return this.cdeService.getStateLastReceiveSpeed(url);
    }

    @Override
    public long getDownloadedDuration(String url) {
        return this.cdeService.getStateDownloadedDuration(url);
    }

    @Override
    public String getUrlWithParams(String first, String second, String third, String fourth) {
        return this.cdeService.getUrlWithParams(first, second, third, fourth);
    }

    @Override
    public boolean isServiceRunning() {
        return this.cdeService.isServiceRunning();
    }

    @Override
    public double getDownloadedPercent(String url) {
        return this.cdeService.getStateDownloadedPercent(url);
    }

    @Override
    public long getUrgentReceiveSpeed(String url) {
        return this.cdeService.getStateUrgentReceiveSpeed(url);
    }

    @Override
    public long stopCdeService() {
        return this.cdeService.stopCdeService();
    }

    @Override
    public long getServicePort() {
        return this.cdeService.getServicePort();
    }

    @Override
    public int getUpgradeProgress() {
        return this.cdeService.upgradeProgress;
    }

}
