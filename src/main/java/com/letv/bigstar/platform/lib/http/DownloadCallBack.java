/*
 * Forwards xUtils download events (start, progress, failure and success) to an
 * HttpCallBackDownLoad, and adds the download url to the success event so one listener can tell
 * several downloads apart. When the callback is null, each event is dropped, apart from the
 * base-class calls.
 */
package com.letv.bigstar.platform.lib.http;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

final class DownloadCallBack extends RequestCallBack<File> {
    final HttpCallBackDownLoad callBack;
    final String url;

    DownloadCallBack(HttpCallBackDownLoad callback, String url) {
        this.callBack = callback;
        this.url = url;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (callBack != null) {
            callBack.onFailure(error, msg);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        if (callBack != null) {
            callBack.onLoading(total, current, isUploading);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (callBack != null) {
            callBack.onStar();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        if (callBack != null) {
            // The url given to HttpManager.downloadFile is stored only so it can be handed back
            // here.
            callBack.onSucess(responseInfo, url);
        }
    }
}
