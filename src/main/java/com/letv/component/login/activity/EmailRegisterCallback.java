/*
 * Handles the server reply to an email registration for RegisterEmailFragment. A null reply shows
 * a generic failure toast. Otherwise the reply is cast to LoginResultData, and any error code in
 * the list below is shown as its own toast. A non-null bean switches the fragment from its form to
 * its success layout. On success it also writes the entered address and a mail-site URL built from
 * its domain into the fragment's fields, so bodyLayout, successLayout and toEmailText must be set
 * before a reply arrives.
 */
package com.letv.component.login.activity;

import android.view.View;

import com.letv.component.login.StringResources;
import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.utils.ResultCallback;
import com.letv.component.login.utils.UiUtils;

class EmailRegisterCallback implements ResultCallback {
	final RegisterEmailFragment fragment;
	/**
	 * The address the user registered with; it is shown on success and split to build activeUrl.
	 */
	final String nickName;

	EmailRegisterCallback(RegisterEmailFragment registerEmailFragment,
			String nickName) {
		this.fragment = registerEmailFragment;
		this.nickName = nickName;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			UiUtils.showToast(this.fragment.getActivity(), StringResources.regist_fail);
		} else {
			LoginResultData loginResultData = (LoginResultData) result;
			// The codes are tested one by one rather than with else-if, but each is a different
			// literal, so at most one toast appears; an unlisted code shows nothing.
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
			// This is checked apart from the error code, so a reply that carries both shows the
			// error toast and the success view.
			if (loginResultData.getBean() != null) {
				this.fragment.bodyLayout.setVisibility(View.GONE);
				this.fragment.successLayout.setVisibility(View.VISIBLE);
				this.fragment.toEmailText.setText(nickName);
				String domainName = nickName.split("@")[1];
				this.fragment.activeUrl = "http://mail." + domainName;
			}
		}
	}
}
