// Stand-in for xUtils' HttpUtils: sends requests and downloads files through HttpHandler, on a
// background thread with callbacks on the main thread.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

public class HttpUtils {
    private int soTimeout = 15000;

    public HttpUtils configSoTimeout(int soTimeout) {
        this.soTimeout = soTimeout;
        return this;
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        // This stub uses soTimeout as both the connect and the read timeout; xUtils applies
        // configSoTimeout to the socket timeout only and sets the connect timeout through
        // configTimeout.
        HttpHandler<T> handler = new HttpHandler<T>(method.name(), url, params, callBack, soTimeout, null, false, false);
        handler.start();
        return handler;
    }

    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
            RequestCallBack<File> callBack) {
        HttpHandler<File> handler = new HttpHandler<File>("GET", url, null, callBack, soTimeout, new File(target),
                autoResume, autoRename);
        handler.start();
        return handler;
    }
}
