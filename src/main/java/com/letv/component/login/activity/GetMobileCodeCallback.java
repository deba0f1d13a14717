/*
 * Reports the reply to a request for a mobile verification code as toasts on the fragment's
 * activity, and marks success on the RegisterCountdownTask it was given.
 */
package com.letv.component.login.activity;

import com.letv.component.login.StringResources;
import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.utils.ResultCallback;
import com.letv.component.login.utils.UiUtils;

class GetMobileCodeCallback implements ResultCallback {

	final RegisterCountdownTask task;

	GetMobileCodeCallback(RegisterCountdownTask task) {
		this.task = task;
	}

	@Override
	public void onResult(Object object) {
		if (object == null) {
			UiUtils.showToast(task.fragment.getActivity(), StringResources.get_mobile_code_fail);
		} else {
			LoginResultData info = (LoginResultData) object;
			if ("0".equals(info.getErrorCode())) {
				// 200 is the value RegisterCountdownTask.onPostExecute checks; any other code
				// leaves result at -1, so the failure toast also appears when the countdown ends.
				task.result = 200;
				UiUtils.showToast(task.fragment.getActivity(), StringResources.registeractivity_send);
			}
			// Error codes other than "0" and the four listed here show no toast.
			if ("1011".equals(info.getErrorCode())) {
				UiUtils.showToast(task.fragment.getActivity(), StringResources.login_errorcode_1011);
			}
			if ("1000".equals(info.getErrorCode())) {
				UiUtils.showToast(task.fragment.getActivity(), StringResources.login_errorcode_1000);
			}
			if ("1026".equals(info.getErrorCode())) {
				UiUtils.showToast(task.fragment.getActivity(), StringResources.login_errorcode_1026);
			}
			if ("1027".equals(info.getErrorCode())) {
				UiUtils.showToast(task.fragment.getActivity(), StringResources.login_errorcode_1027);
			}
		}
	}
}
