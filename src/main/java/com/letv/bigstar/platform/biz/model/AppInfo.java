/*
 * Mutable record of one app release: name, version, log text, download URL, release time and
 * creation time. Every field has a getter and setter that pass values through unchanged.
 */
package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

public class AppInfo {

    private String id;

    private String appName;


    private String appVersion;

    private String log;

    private String downloadUrl;

    /**
     * The Timestamp setters keep the caller's object and the getters return that same object, so
     * later changes made through either reference change what this instance reports.
     */
    private Timestamp releaseDate;

    private Timestamp createTime;

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getId() {
        return id;
    }

    public String getLog() {
        return log;
    }

    public Timestamp getReleaseDate() {
        return releaseDate;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setReleaseDate(Timestamp releaseDate) {
        this.releaseDate = releaseDate;
    }


}
