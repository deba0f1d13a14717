/*
 * Receives the result of the captcha fetch started by LoginHelper.requestCaptcha and, when it is
 * non-null and a valid string, starts CaptchaLoadTask with it.
 */
package com.letv.bigstar.platform.biz.login;

import com.letv.component.login.utils.LetvUtil;
import com.letv.component.login.utils.ResultCallback;

class AccountLookupCallback implements ResultCallback {

	final LoginHelper helper;

	AccountLookupCallback(LoginHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onResult(Object result) {
		if (result != null && LetvUtil.isValid(result.toString())) {
			new CaptchaLoadTask(helper).execute(result.toString());
		}
	}

}
