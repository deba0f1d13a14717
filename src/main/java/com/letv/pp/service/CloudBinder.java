/*
 * Answers the CloudInterface queries by looking up the CdeHelper singleton on every call and
 * forwarding to it, so nothing is cached here. When getInstance returns null, each method returns
 * a fixed fallback: -4 for the duration and speed queries, -4.0 for the percent, null for the URL,
 * link-shell and version strings, 0 for progress and for getCloudCount, and false for
 * isCloudReady.
 */
package com.letv.pp.service;

import com.letv.pp.cde.CdeHelper;

class CloudBinder extends CloudInterface {
    final CloudService cloudService;

    CloudBinder(CloudService cloudService) {
        this.cloudService = cloudService;
    }

    @Override
    public long getCloudTotal(String url) {
        return CdeHelper.getInstance() != null ? CdeHelper.getInstance().getStateTotalDuration(url) : -4L;
    }

    @Override
    public long getCloudDownloadedDuration(String url) {
        return CdeHelper.getInstance() != null ? CdeHelper.getInstance().getStateDownloadedDuration(url) : -4;
    }

    @Override
    public long getCloudLastSpeed(String url) {
        return CdeHelper.getInstance() != null ? CdeHelper.getInstance().getStateLastReceiveSpeed(url) : -4L;
    }

    @Override
    public double getCloudPercent(String url) {
        return CdeHelper.getInstance() != null ? CdeHelper.getInstance().getStateDownloadedPercent(url) : -4.0d;
    }

    @Override
    public String getCloudUrl(String first, String second, String third, String fourth) {
        return CdeHelper.getInstance() != null ? CdeHelper.getInstance().getCacheUrlWithData(first, second, third, fourth) : null;
    }

    @Override
    public int getCloudProgress() {
        return CdeHelper.getInstance() != null ? CdeHelper.getInstance().getUpgradePercent() : 0;
    }

    @Override
    public boolean isCloudReady() {
        return CdeHelper.getInstance() != null ? CdeHelper.getInstance().isReady() : false;
    }

    @Override
    public long getCloudUrgentSpeed(String url) {
        return CdeHelper.getInstance() != null ? CdeHelper.getInstance().getStateUrgentReceiveSpeed(url) : -4;
    }

    /**
     * The value is CdeHelper's service port, not a count, and 0 when no helper instance exists.
     */
    @Override
    public long getCloudCount() {
        return CdeHelper.getInstance() != null ? CdeHelper.getInstance().getServicePort() : 0;
    }

    /**
     * Returns the helper's link-shell URL for the given URL, or null when there is no helper.
     */
    @Override
    public String getCloudString(String url) {
        return CdeHelper.getInstance() != null ? CdeHelper.getInstance().getLinkshellUrl(url) : null;
    }

    @Override
    public String getCloudVersion() {
        return CdeHelper.getInstance() != null ? CdeHelper.getInstance().getServiceVersion() : null;
    }

}
