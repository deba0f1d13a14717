/*
 * Describes a cover entry with id, image URL, background image URL, version string, int type and
 * isOn, name and two timestamps, stored and returned unchanged by plain accessors.
 */
package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

public class CoverRes {
    private String id;
    private String url;
    private String backImgUrl;
    /**
     * A String, so any ordering or comparison of versions is left to callers.
     */
    private String version;
    private int type;
    /**
     * An int that reads 0 when unset.
     */
    private int isOn;
    private String name;
    /**
     * Both Timestamp fields stay null until set.
     */
    private Timestamp createTime;
    private Timestamp releaseDate;

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getIsOn() {
        return isOn;
    }

    public String getName() {
        return name;
    }

    public Timestamp getReleaseDate() {
        return releaseDate;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setBackImgUrl(String backImgUrl) {
        this.backImgUrl = backImgUrl;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOn(int isOn) {
        this.isOn = isOn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReleaseDate(Timestamp releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
