/*
 * Reacts to the result of the logout started from SettingActivity. On success it toasts, sets
 * RESULT_OK and closes the activity; on failure it only toasts and leaves the screen open.
 */
package com.letv.bigstar.platform.biz.setting;

import android.app.Activity;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.api.LogoutListener;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;

class SettingLogoutCallback implements LogoutListener {

	final SettingActivity activity;

	SettingLogoutCallback(SettingActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onLogoutSuccess() {
		ToastUtil.getInstance().toastInCenter(activity, R.string.logout_success);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();

	}
	@Override
	public void onLogoutFailed(String url, String subUrl) {
		// url and subUrl are ignored, so the same message shows for any failure.
		ToastUtil.getInstance().toastInCenter(activity, R.string.operation_failure);
		
	}

}
