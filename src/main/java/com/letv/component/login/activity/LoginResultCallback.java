/*
 * Handles the reply to a login request on LetvLoginActivity. A null reply shows a load-failure
 * toast, known error codes show matching toasts and highlight fields, and a reply carrying a user
 * bean is saved through LoginHelper under the "letv" type. The error checks and the bean check are
 * independent, so one reply can trigger both.
 */
package com.letv.component.login.activity;

import android.graphics.Color;
import android.view.View;

import com.letv.component.login.StringResources;
import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.utils.ResultCallback;
import com.letv.component.login.utils.UiUtils;

class LoginResultCallback implements ResultCallback {

	final LetvLoginActivity activity;

	LoginResultCallback(LetvLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			UiUtils.showToast(activity, StringResources.load_fail);
		} else {
			LoginResultData data = (LoginResultData) result;
			if (data.getErrorCode() != null) {
				if (data.getErrorCode().equals("1000")) {
					UiUtils.showToast(activity, StringResources.param_error);
				}
				if (data.getErrorCode().equals("1002")) {
					UiUtils.showToast(activity, StringResources.account_pwd_error);
					activity.passwordLine.setBackgroundColor(Color.RED);
					activity.usernameLine.setBackgroundColor(Color.RED);
				}
				if (data.getErrorCode().equals("1003")) {
					UiUtils.showToast(activity, StringResources.user_shield);
				}
				if (data.getErrorCode().equals("1004")) {
					UiUtils.showToast(activity, StringResources.email_error);
				}
				if (data.getErrorCode().equals("1005")) {
					UiUtils.showToast(activity, StringResources.request_illegal);
				}
				if (data.getErrorCode().equals("1035")) {
					// For code 1035, the first reply after created is set shows the
					// too-many-attempts toast and clears the flag; later 1035 replies show the
					// 1027 message and redden the verification line. Either way the verification
					// row is made visible.
					if (activity.created) {
						UiUtils.showToast(activity, StringResources.login_tomuch);
						activity.created = false;
					} else {
						UiUtils.showToast(activity, StringResources.login_errorcode_1027);
						activity.passwordVfLine.setBackgroundColor(Color.RED);
					}
					activity.verifyLayout.setVisibility(View.VISIBLE);
					activity.verifyLineLayout.setVisibility(View.VISIBLE);
				}
			}
			if (data.getBean() != null) {
				LoginUserInfo loginUserInfo = data.getBean();
				// Token fields on the reply override those in the bean only when they are non-null
				// and non-empty.
				if (data.getSso_tk() != null && !"".equals(data.getSso_tk())) {
					loginUserInfo.sso_tk = data.getSso_tk();
				}
				if (data.getTv_token() != null && !"".equals(data.getTv_token())) {
					loginUserInfo.tv_token = data.getTv_token();
				}
				LoginHelper.saveLoginInfo(activity, loginUserInfo, "letv");
			}
		}
	}
}
