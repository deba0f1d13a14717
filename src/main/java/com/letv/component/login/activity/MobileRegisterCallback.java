/*
 * Handles the server reply to a mobile registration for RegisterMobileFragment. A null reply shows
 * a failure toast. Otherwise the LoginResultData error code is mapped to the same toasts as in the
 * email flow, and a non-null bean opens a success dialog. That dialog's only button is handled by
 * RegisterSuccessListener, which reads this callback's fragment to finish the host activity.
 */
package com.letv.component.login.activity;

import android.app.AlertDialog;

import com.letv.component.login.StringResources;
import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.utils.ResultCallback;
import com.letv.component.login.utils.UiUtils;

class MobileRegisterCallback implements ResultCallback {
	final RegisterMobileFragment fragment;

	MobileRegisterCallback(RegisterMobileFragment registerMobileFragment) {
		this.fragment = registerMobileFragment;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			UiUtils.showToast(this.fragment.getActivity(), StringResources.regist_fail);
		} else {
			LoginResultData loginResultData = (LoginResultData) result;
			// Each code is tested on its own; because the literals differ, at most one matches,
			// and an unknown code shows no toast.
			if (loginResultData.getErrorCode() != null) {
				if (loginResultData.getErrorCode().equals("1000")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.param_error);
				}
				if (loginResultData.getErrorCode().equals("1020")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.username_error);
				}
				if (loginResultData.getErrorCode().equals("1021")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.username_exist);
				}
				if (loginResultData.getErrorCode().equals("1005")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.email_styleerror);
				}
				if (loginResultData.getErrorCode().equals("1010")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.email_exist);
				}
				if (loginResultData.getErrorCode().equals("1011")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.login_errorcode_1011);
				}

				if (loginResultData.getErrorCode().equals("1012")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.mobile_exist);
				}

				if (loginResultData.getErrorCode().equals("1013")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.usernickname_exist);
				}
				if (loginResultData.getErrorCode().equals("1023")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.code_mobile_error);
				}
				if (loginResultData.getErrorCode().equals("1022")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.mobile_code_error);
				}
				if (loginResultData.getErrorCode().equals("1031")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.ip_reg_exist);
				}
				if (loginResultData.getErrorCode().equals("500")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.reg_filied);
				}
			}
			// This is checked apart from the error code, so the success dialog can open even after
			// an error toast.
			if (loginResultData.getBean() != null) {
				AlertDialog dialog = new AlertDialog.Builder(this.fragment.getActivity())
						.setMessage(StringResources.regist_success)
						.setPositiveButton(StringResources.ok, 
								new RegisterSuccessListener(this)).create();
				// The dialog is not cancelable, so back presses and outside taps do not close it;
				// the OK button is the way out, and it finishes the activity.
				dialog.setCancelable(false);
				dialog.show();
			}
		}
	}
}
