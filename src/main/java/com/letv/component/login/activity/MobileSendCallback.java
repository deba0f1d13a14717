/*
 * Starts a RegisterCaptchaLoadTask for RegisterMobileFragment, passing the result's string form as
 * its only argument, when the result is non-null and LetvUtil.isValid accepts that string; any
 * other result is ignored with no feedback.
 */
package com.letv.component.login.activity;

import com.letv.component.login.utils.LetvUtil;
import com.letv.component.login.utils.ResultCallback;

class MobileSendCallback implements ResultCallback {

	final RegisterMobileFragment fragment;

	MobileSendCallback(RegisterMobileFragment registerMobileFragment) {
		this.fragment = registerMobileFragment;
	}

	@Override
	public void onResult(Object result) {
		if (result != null && LetvUtil.isValid(result.toString())) {
			RegisterCaptchaLoadTask registerCaptchaLoadTask = new RegisterCaptchaLoadTask(this.fragment);
			registerCaptchaLoadTask.execute(new String[] { result.toString() });
		}
	}
}
