package com.letv.bigstar.platform.lib.http.entity;

/**
 * POST 的请求体：{"request":{"params":{...}}}
 */
public class CSDRequest {

    private CSDRequestData request;

    public CSDRequestData getRequest() {
        return request;
    }

    public void setRequest(CSDRequestData request) {
        this.request = request;
    }
}
