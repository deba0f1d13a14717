/*
 * Finishes a QQ single sign-on. It receives the login server's LoginResultData and dismisses the
 * progress dialog held by the owning SsoLoginListener. It then either shows a failure toast, or
 * copies the returned sso_tk onto the user bean and saves that user under the "appqq" tag.
 */
package com.letv.component.login.utils;

import android.widget.Toast;

import com.letv.component.login.StringResources;
import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.bean.LoginUserInfo;

class SsoLoginCallback implements ResultCallback {
    final SsoLoginListener parent;

    SsoLoginCallback(SsoLoginListener ssoLoginListener) {
        this.parent = ssoLoginListener;
    }

    @Override
    public void onResult(Object obj) {
        // Dismissing comes first so the dialog closes on every outcome, including a null result.
        if (this.parent.dialog != null) {
            this.parent.dialog.dismiss();
        }
        if (obj != null) {
            LoginResultData loginResultData = (LoginResultData) obj;
            // Only "1001" gets a plain Toast; codes other than "0" and "1001" return without any
            // message.
            if ("1001".equals(loginResultData.getErrorCode())) {
                Toast.makeText(this.parent.outer.context, StringResources.load_fail, Toast.LENGTH_SHORT).show();
            }
            if ("0".equals(loginResultData.getErrorCode())) {
                LoginUserInfo loginUserInfo = loginResultData.getBean();
                if (loginUserInfo != null) {
                    // The token arrives on the result wrapper rather than on the user bean, so it
                    // is copied across before saving.
                    loginUserInfo.sso_tk = loginResultData.getSso_tk();
                    LoginHelper.saveLoginInfo(this.parent.outer.context, loginUserInfo, "appqq");
                    return;
                }
                return;
            }
            return;
        }
        // A null result also ends in the load-failure message, shown through the shared UiUtils
        // toast.
        UiUtils.showToast(this.parent.outer.context, StringResources.load_fail);
    }
}
