/*
 * Turns the result of a find-password request into a toast on FindPasswordActivity. Status 0
 * counts as success unless the result is a ServerError. Statuses 1 to 3 map to failure, no-data
 * and no-network messages, and any other status shows nothing.
 */
package com.letv.component.login.activity;

import com.letv.component.core.task.ResultCallback;
import com.letv.component.login.StringResources;
import com.letv.component.login.bean.ServerError;
import com.letv.component.login.utils.UiUtils;

class FindPasswordCallback implements ResultCallback {

	final FindPasswordActivity activity;

	FindPasswordCallback(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int status, String msg, Object result) {
		if (status == 0) {
			if (result instanceof ServerError) {
				UiUtils.showToast(activity, StringResources.findPassFailed);
			} else {
				UiUtils.showToast(activity, StringResources.findPassSuccess);
			}
		}else if (status == 1){
			UiUtils.showToast(activity, StringResources.findPassFailed);
		}else if (status == 2){
			UiUtils.showToast(activity, StringResources.load_data_no_net);
		} else if (status == 3) {
			UiUtils.showToast(activity, StringResources.toast_net_null);
		}
	}
}
