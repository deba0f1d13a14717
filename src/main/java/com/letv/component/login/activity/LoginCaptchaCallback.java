/*
 * Receives a captcha address; when it is non-null and LetvUtil.isValid accepts its string form,
 * starts a LoginCaptchaLoadTask with that string as the URL.
 */
package com.letv.component.login.activity;

import com.letv.component.login.utils.LetvUtil;
import com.letv.component.login.utils.ResultCallback;

class LoginCaptchaCallback implements ResultCallback {

	final LetvLoginActivity activity;

	LoginCaptchaCallback(LetvLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (result != null && LetvUtil.isValid(result.toString())) {
			new LoginCaptchaLoadTask(activity).execute(new String[]{result.toString()});
		}
	}
}
