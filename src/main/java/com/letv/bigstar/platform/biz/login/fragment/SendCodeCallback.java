/*
 * Reports the reply to the SMS code request that SendCodeTask starts. A null reply shows a failure
 * toast; otherwise the error code picks a toast, with "0" showing the sent message.
 */
package com.letv.bigstar.platform.biz.login.fragment;

import com.letv.bigstar.R;
import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.utils.ResultCallback;
import com.letv.component.login.utils.UiUtils;

class SendCodeCallback implements ResultCallback {

    /**
     * Used only to reach the fragment's activity for toasts.
     */
    final SendCodeTask task;

    SendCodeCallback(SendCodeTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onResult(Object result) {
        if (result == null) {
            UiUtils.showToast(task.fragment.activity, R.string.get_mobile_code_fail);
        } else {
            LoginResultData bean = (LoginResultData) result;

            // Literal-first equals lets a null error code match nothing, so no toast appears, and
            // codes not listed here are likewise silent.
            if ("0".equals(bean.getErrorCode())) {
                UiUtils.showToast(task.fragment.activity, R.string.registeractivity_send);
            }

            if ("1011".equals(bean.getErrorCode())) {
                UiUtils.showToast(task.fragment.activity, R.string.login_errorcode_1011);
            }

            if ("1000".equals(bean.getErrorCode())) {
                UiUtils.showToast(task.fragment.activity, R.string.login_errorcode_1000);
            }
            if ("1026".equals(bean.getErrorCode())) {
                UiUtils.showToast(task.fragment.activity, R.string.login_errorcode_1026);
            }
            if ("1027".equals(bean.getErrorCode())) {
                UiUtils.showToast(task.fragment.activity, R.string.login_errorcode_1027);
            }
        }

    }

}
