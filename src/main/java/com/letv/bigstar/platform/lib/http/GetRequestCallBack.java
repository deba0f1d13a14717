/*
 * Handles the string response of a GET sent by HttpManager.requestGET. A failure dismisses the
 * progress dialog and may show a connection toast. A success is wrapped in a CSDResponse holding
 * the parsed map and the raw text. It then passes the caller's pre-filter and
 * HttpManager.getCallBackPreFilter in that order, and reaches doSucess only if neither claims it.
 */
package com.letv.bigstar.platform.lib.http;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.SDcardLogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Map;

final class GetRequestCallBack extends RequestCallBack<String> {
    final String urlLast;
    final HttpCallBack callBack;
    final RequestParams requestParams;

    GetRequestCallBack(String urlLast, HttpCallBack callBack, RequestParams requestParams) {
        this.urlLast = urlLast;
        this.callBack = callBack;
        this.requestParams = requestParams;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        DialogManager.getInstance().dissMissProgressDialog();
        LogGloble.e("httplog", "error Code = " + arg0.getExceptionCode() + "error msg= " + arg1);
        // The toast shows only when a callback exists, the request was not marked interrupted by
        // stopCurrentRequest, and doFailure returns false to say it did not handle the error
        // itself.
        if (callBack != null && !isInterrupt() && !callBack.doFailure(arg0, arg1, urlLast)) {
            ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "连接失败，请检查网络状态");
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        String result = arg0.result;
        LogGloble.i("httplog", urlLast + ">>>>>result = " + result);
        if (!isInterrupt()) {
            CSDResponse baseEntity = new CSDResponse();
            baseEntity.setResponseInfo(arg0);
            // urlLast, the same path requestGET encoded into the address, is parsed as JSON into a
            // Request and attached to the response.
            Request request = MyJSON.parseObject(urlLast, Request.class);
            baseEntity.request = request;
            try {
                // A parse error, a non-map result or a null map (which fails at mapResult.get) all
                // land in the catch. There the caller's pre-filter still sees the response, but
                // without a result, its return value is ignored and doSucess is never reached.
                Map<String, Object> mapResult = (Map<String, Object>) MyJSON.parse(result);
                LogGloble.i("info", "mapResult .CODE ==  " + mapResult.get("code"));
                baseEntity.setResult(mapResult);
                baseEntity.setResultStr(result);
            } catch (Exception e) {
                if (callBack != null) {
                    callBack.httpCallBackPreFilter(baseEntity, urlLast);
                }
                e.printStackTrace();
                DialogManager.getInstance().dissMissProgressDialog();
                ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "服务器异常");
                LogGloble.i("httplog", "  parse  数据解析异常了   ");
                return;
            }
            if (SystemConfig.LOGSAVE_SDCARD) {
                SDcardLogUtil.saveLog(result, urlLast);
            }
            // getCallBackPreFilter parses the raw text a second time. On "501" it starts
            // auto-login and a retry, so doSucess is skipped for this response.
            if (callBack != null && !callBack.httpCallBackPreFilter(baseEntity, urlLast) && !HttpManager.getCallBackPreFilter(result, urlLast, requestParams, callBack)) {
                callBack.doSucess(baseEntity, baseEntity.getMessage(), urlLast);
            }
        }
    }
}
