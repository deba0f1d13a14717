/*
 * Handles the response to an avatar upload sent by HttpManager.updateHeadImage. It keeps the
 * request, path and file so that, on a "501" code, updateImageCallBackPreFilter can pass them to
 * UpdateImageLoginListener and upload the same file again after re-login. A failure dismisses the
 * progress dialog and, unless interrupted or handled by doFailure, shows a connection toast.
 */
package com.letv.bigstar.platform.lib.http;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

final class UpdateImageCallBack extends RequestCallBack<String> {
    final HttpCallBack callBack;
    final String urlLast;
    final Request request;
    final File file;

    UpdateImageCallBack(HttpCallBack callBack, String urlLast, Request request, File file) {
        this.callBack = callBack;
        this.urlLast = urlLast;
        this.request = request;
        this.file = file;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        DialogManager.getInstance().dissMissProgressDialog();
        LogGloble.e("httplog", "error Code = " + arg0.getExceptionCode() + ", error msg= " + arg1);
        // No toast appears when the callback is null, the request was marked interrupted, or
        // doFailure returns true.
        if (callBack != null && !isInterrupt() && !callBack.doFailure(arg0, arg1, urlLast)) {
            ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "连接失败，请检查网络状态");
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        String result = arg0.result;
        LogGloble.i("httplog", "result = " + result);
        if (!isInterrupt()) {
            CSDResponse baseEntity = null;
            try {
                // A parse failure is reported through onFailure, which dismisses the dialog and
                // notifies the callback.
                baseEntity = MyJSON.parseObject(result, CSDResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
                LogGloble.d("httplog", "parse数据解析异常了");
                onFailure(new HttpException(e), e.getMessage());
                return;
            }
            // The caller's pre-filter runs first. The second check reparses result and may start
            // re-login. doSucess runs only when both return false.
            if (callBack != null && !callBack.httpCallBackPreFilter(baseEntity, urlLast) && !HttpManager.updateImageCallBackPreFilter(result, request, urlLast, file, callBack)) {
                callBack.doSucess(baseEntity, baseEntity.getMessage(), urlLast);
            }
        }
    }
}
