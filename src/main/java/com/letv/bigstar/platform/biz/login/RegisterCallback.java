/*
 * Handles the server reply to a registration request. A null reply counts as failure: a fresh
 * captcha is requested and a failure toast is shown. Otherwise the reply's error code picks at
 * most one toast. Separately, whether a bean is present decides the next step: either log straight
 * in with the same username and password, or fetch a new captcha and close the progress dialog so
 * the user can retry.
 */
package com.letv.bigstar.platform.biz.login;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.utils.ResultCallback;
import com.letv.component.login.utils.UiUtils;

class RegisterCallback implements ResultCallback {

    /**
     * Kept from the registration form so that a successful registration can log in without asking
     * again.
     */
    final String username;
    final String password;
    final LoginHelper helper;

    RegisterCallback(LoginHelper helper, String username, String password) {
        super();
        this.helper = helper;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onResult(Object result) {
        if (result == null) {
            helper.requestCaptcha();
            UiUtils.showToast(helper.activity, R.string.regist_fail);
        } else {
            LoginResultData bean = (LoginResultData) result;
            // Each code is compared in its own if. A string equals at most one literal, so at most
            // one toast appears, and a code not listed here shows none.
            if (bean.getErrorCode() != null) {
                if (bean.getErrorCode().equals("1000")) {
                    UiUtils.showToast(helper.activity, R.string.param_error);
                }
                // 用户名格式
                if (bean.getErrorCode().equals("1020")) {
                    UiUtils.showToast(helper.activity, R.string.username_error);
                }
                // 用户名已存在
                if (bean.getErrorCode().equals("1021")) {
                    UiUtils.showToast(helper.activity, R.string.username_exist);
                }
                // 邮箱格式错误
                if (bean.getErrorCode().equals("1005")) {
                    UiUtils.showToast(helper.activity, R.string.email_styleerror);
                }
                // 邮箱已存在
                if (bean.getErrorCode().equals("1010")) {
                    UiUtils.showToast(helper.activity, R.string.email_exist);
                }
                if (bean.getErrorCode().equals("1011")) {
                    UiUtils.showToast(helper.activity, R.string.login_errorcode_1011);
                }
                // 手机号码已存在
                if (bean.getErrorCode().equals("1012")) {
                    UiUtils.showToast(helper.activity, R.string.mobile_exist);
                }
                // 昵称已存在
                if (bean.getErrorCode().equals("1013")) {
                    UiUtils.showToast(helper.activity, R.string.usernickname_exist);
                }
                // 验证码错误
                if (bean.getErrorCode().equals("1023")) {
                    UiUtils.showToast(helper.activity, R.string.code_mobile_error);
                }
                if (bean.getErrorCode().equals("1022")) {
                    UiUtils.showToast(helper.activity, R.string.mobile_code_error);
                }
                if (bean.getErrorCode().equals("1031")) {
                    UiUtils.showToast(helper.activity, R.string.ip_reg_exist);
                }
                if (bean.getErrorCode().equals("500")) {
                    UiUtils.showToast(helper.activity, R.string.reg_filied);
                }
            }

            // Checked regardless of the error code, so a reply that carries both a code and a bean
            // shows the toast and then logs in.
            if (bean.getBean() != null) {
                // Logs in with the credentials just registered, passing null as the captcha code.
                helper.loginWithPassword(username, password, null, false);
            } else {
                // No account came back, so the captcha is refreshed for the next attempt and the
                // shared DialogManager progress dialog is closed.
                helper.requestCaptcha();
                DialogManager.getInstance().dissMissProgressDialog();
            }
        }
    }

}
