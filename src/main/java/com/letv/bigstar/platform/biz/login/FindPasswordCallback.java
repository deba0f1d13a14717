/*
 * Turns the find-password request's result code into a toast on the activity. Code 0 means success
 * unless the data is a ServerError; codes 1 to 3 each map to a failure or no-network message; any
 * other code shows nothing.
 */
package com.letv.bigstar.platform.biz.login;

import com.letv.bigstar.R;
import com.letv.component.core.task.ResultCallback;
import com.letv.component.login.bean.ServerError;
import com.letv.component.login.utils.UiUtils;

class FindPasswordCallback implements ResultCallback {

	final FindPasswordActivity activity;

	FindPasswordCallback(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int resultCode, String message, Object data) {
		if (resultCode == 0) {
			if (data instanceof ServerError) {
				UiUtils.showToast(activity, R.string.findPassFailed);
			} else {
				UiUtils.showToast(activity, R.string.findPassSuccess);
			}
		} else if (resultCode == 1) {
			UiUtils.showToast(activity, R.string.findPassFailed);
		} else if (resultCode == 2) {
			UiUtils.showToast(activity, R.string.load_data_no_net);
		} else if (resultCode == 3) {
			UiUtils.showToast(activity, R.string.toast_net_null);
		}
	}

}
