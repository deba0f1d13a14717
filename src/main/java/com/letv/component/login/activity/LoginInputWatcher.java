/*
 * Enables the login button only while both the account and password fields hold non-blank text,
 * restyling it with the blue selector drawable and text colors; otherwise it clears the background
 * and disables the button.
 */
package com.letv.component.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.letv.component.login.LoginDrawables;

class LoginInputWatcher implements TextWatcher {

	final LetvLoginActivity activity;

	public LoginInputWatcher(LetvLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both fields are re-read on each edit, whichever one changed, and trimmed so input of
		// only spaces counts as empty; the trimmed values are stored back on the activity.
		activity.loginName = activity.accountInput.getText().toString().trim();
		activity.password = activity.passwordInput.getText().toString().trim();
		if (!TextUtils.isEmpty(activity.loginName) && !TextUtils.isEmpty(activity.password)) {
			activity.loginButton.setEnabled(true);
			activity.loginButton.setBackgroundResource(LoginDrawables.login_btn_blue_selecter);
			activity.loginButton.setTextColor(activity.getResources().getColorStateList(LoginDrawables.blue_white_text_selecter));
		} else if (TextUtils.isEmpty(activity.loginName) || TextUtils.isEmpty(activity.password)) {
			activity.loginButton.setBackgroundDrawable(null);
			activity.loginButton.setEnabled(false);
		}
	}
}
