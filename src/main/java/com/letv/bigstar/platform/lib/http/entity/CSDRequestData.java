package com.letv.bigstar.platform.lib.http.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次 POST 请求：接口路径（拼在 SERVER_URL 后，不进请求体）和参数。
 */
public class CSDRequestData {

    private String url;
    // 不设参数的请求（user/logout、menu/my/querytag）也带空参数表，HttpManager.requestFilter 逐项遍历它
    private Map<String, ? extends Object> params = new HashMap<String, Object>();

    /**
     * 不叫 getUrl，序列化请求体时不带路径
     */
    public String readUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, ? extends Object> getParams() {
        return params;
    }

    public void setParams(Map<String, ? extends Object> params) {
        this.params = params;
    }
}
