/*
 * Handles the string response of a POST sent by HttpManager.requestPost. It first scans the
 * response headers. For the user/login path, a Set-Cookie containing dakaServerToken becomes
 * HttpManager.Cookie and is saved to shared preferences. Then, unless the request was interrupted,
 * the body is parsed into a CSDResponse. It passes the caller's pre-filter and
 * HttpManager.postCallBackPreFilter before doSucess is called.
 */
package com.letv.bigstar.platform.lib.http;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.SDcardLogUtil;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.apache.http.Header;

final class PostRequestCallBack extends RequestCallBack<String> {
    final CSDRequestData request;
    final HttpCallBack callBack;

    PostRequestCallBack(CSDRequestData request, HttpCallBack callBack) {
        this.request = request;
        this.callBack = callBack;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        DialogManager.getInstance().dissMissProgressDialog();
        LogGloble.e("httplog", "error Code = " + arg0.getExceptionCode() + "error msg= " + arg1);
        // request.readUrl() is the same path requestPost appended to SERVER_URL, so doFailure can
        // tell which call failed.
        if (callBack != null && !isInterrupt() && !callBack.doFailure(arg0, arg1, request.readUrl())) {
            ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "连接失败，请检查网络状态");
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        String result = arg0.result;

        // The cookie scan sits before the isInterrupt check, so it runs even for interrupted
        // requests. When several headers match, the last one wins.
        Header[] headers = arg0.getAllHeaders();
        for (int i = 0; i < headers.length; i++) {
            Header h = headers[i];
            if (h.getName().equals("Set-Cookie")) {
                // Only the "user/login" path may replace the token; a Set-Cookie on any other path
                // is ignored.
                if ("user/login".equals(request.readUrl())) {
                    if (h.getValue().contains("dakaServerToken")) {
                        HttpManager.Cookie = h.getValue();
                        SharedPreferencesUtil.saveValue(BaseApplication.getInstance(), "dakaServerToken", HttpManager.Cookie);
                    }
                }
            }
        }

        LogGloble.d("httplog", "result = " + result);
        if (!isInterrupt()) {
            CSDResponse baseEntity = null;
            try {
                // A parse failure is reported through onFailure.
                baseEntity = MyJSON.parseObject(result, CSDResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
                LogGloble.d("httplog", "parse数据解析异常了");
                onFailure(new HttpException(e), e.getMessage());
                return;
            }
            if (SystemConfig.LOGSAVE_SDCARD) {
                SDcardLogUtil.saveLog(result, result);
            }
            // postCallBackPreFilter parses result a second time. A "501" there triggers re-login
            // and a resend, and doSucess is skipped.
            if (callBack != null && !callBack.httpCallBackPreFilter(baseEntity, request.readUrl()) && !HttpManager.postCallBackPreFilter(result, request, callBack)) {
                callBack.doSucess(baseEntity, baseEntity.getMessage(), request.readUrl());
            }
        }
    }
}
