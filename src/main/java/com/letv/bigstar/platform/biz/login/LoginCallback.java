/*
 * Reports the outcome of UserManager.autoLogin, started by LoginHelper.checkLogin. Both paths
 * close the progress dialog and show a toast unless silent. They then send message what 3 to the
 * helper's callback handler, with arg1 1 and the user in obj on success or arg1 0 on failure, and
 * LoginDialogHandler turns this into a listener call.
 */
package com.letv.bigstar.platform.biz.login;

import android.os.Message;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.api.LoginListener;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.component.login.utils.UiUtils;

class LoginCallback implements LoginListener {
	final LoginHelper helper;
	final boolean silent;

	LoginCallback(LoginHelper helper, boolean silent) {
		this.helper = helper;
		this.silent = silent;
	}

	@Override
	public void onLoginFailed(String errorMsg, String errorMessage) {
		DialogManager.getInstance().dissMissProgressDialog();
		if (!silent) {
			UiUtils.showToast(helper.activity, R.string.login_failed);
		}
		// Skipped when the helper was built without a callback handler.
		if (helper.callbackHandler != null) {
			Message msg = new Message();
			msg.what = 3;
			msg.arg1 = 0;
			helper.callbackHandler.sendMessage(msg);
		}
	}

	@Override
	public void onLoginSuccess(User user) {
		DialogManager.getInstance().dissMissProgressDialog();
		if (!silent) {
			UiUtils.showToast(helper.activity, R.string.login_success);
		}
		if (helper.callbackHandler != null) {
			Message msg = new Message();
			msg.what = 3;
			msg.arg1 = 1;
			msg.obj = user;
			helper.callbackHandler.sendMessage(msg);
		}
	}
}
