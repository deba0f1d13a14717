package com.letv.bigstar.platform.lib.http.entity;

import com.letv.bigstar.platform.lib.http.Request;
import com.lidroid.xutils.http.ResponseInfo;

import java.sql.Timestamp;
import java.util.Map;

/**
 * 接口应答 {code, message, data, serverTime}。code "200" 为成功，"501" 为未登录；
 * data 不论是对象、数组还是字符串都以 JSON 文本保存，由调用方再解析。
 */
public class CSDResponse {

    private String code;
    private String message;
    private String data;
    private Timestamp serverTime;

    /** GET 请求时所发的 Request */
    public Request request;
    private ResponseInfo<String> responseInfo;
    private Map<String, Object> result;
    private String resultStr;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Timestamp getServerTime() {
        return serverTime;
    }

    public void setServerTime(Timestamp serverTime) {
        this.serverTime = serverTime;
    }

    public void setResponseInfo(ResponseInfo<String> responseInfo) {
        this.responseInfo = responseInfo;
    }

    /**
     * GET 应答解析成的 Map；code、message、data 随之取出
     */
    public void setResult(Map<String, Object> result) {
        this.result = result;
        if (result != null) {
            code = text(result.get("code"));
            message = text(result.get("message"));
            data = text(result.get("data"));
        }
    }

    private static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }
}
