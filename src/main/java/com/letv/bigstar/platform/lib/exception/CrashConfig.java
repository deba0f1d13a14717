/*
 * Mutable holder for crash-handling settings: a debug switch, a name, a password, a local path and
 * a remote URL, each read and written through a plain getter and setter with no checks.
 */
package com.letv.bigstar.platform.lib.exception;

public class CrashConfig {

    /**
     * False until setDebug runs; the string fields likewise stay null until set.
     */
    private boolean debug;
    private String name;
    private String password;
    private String localPath;
    private String remoteUrl;

    public String getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

}
