/*
 * Screen for recovering a password by SMS or by email. The constructor builds one
 * FindPasswordRequest tied to FindPasswordCallback. onCreate inflates the layout and wires the
 * buttons. onClick checks the email before running that request, and the callback reports its
 * outcome as a toast.
 */
package com.letv.bigstar.platform.biz.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.component.login.request.FindPasswordRequest;
import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.utils.UiUtils;
import com.letv.component.login.view.EmailAutoCompleteTextView;

public class FindPasswordActivity extends BizBaseAct implements OnClickListener {
	private FindPasswordRequest findPasswordTask;
	private EmailAutoCompleteTextView mEmailAutoCompleteTextView;

	public FindPasswordActivity() {
		// Built at construction, before onCreate, so the request already exists when any button
		// can be pressed.
		findPasswordTask = new FindPasswordRequest(this,new FindPasswordCallback(this));
	}

	private void initViews() {
		mEmailAutoCompleteTextView = (EmailAutoCompleteTextView) findViewById(R.id.emailAdd);
		mEmailAutoCompleteTextView.setTypeface(BaseApplication.contentTypeface);
		Button msgFindPassButton = (Button) findViewById(R.id.msgFindPassButton);
		msgFindPassButton.setTypeface(BaseApplication.contentTypeface);
		msgFindPassButton.setOnClickListener(this);
		Button emailFindPassButton = (Button) findViewById(R.id.emailFindPassButton);
		emailFindPassButton.setTypeface(BaseApplication.contentTypeface);
		emailFindPassButton.setOnClickListener(this);
		findViewById(R.id.back_btn).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgFindPassButton:
			// LoginHelper here is the library class named in the imports, which that import picks
			// over the same-named class in this package. It sends an SMS to the fixed number, and
			// the screen then closes without waiting for any reply.
			LoginHelper.sendSms(this,"1069000000000000");
			finish();
			break;
		case R.id.emailFindPassButton:

			// Emptiness is checked before format so each case gets its own toast and the field
			// takes focus again. Only a non-empty, valid address reaches the request.
			if (TextUtils.isEmpty(mEmailAutoCompleteTextView.getText()
					.toString())) {
				UiUtils.showToast(FindPasswordActivity.this,
						getString(R.string.input_email));
				mEmailAutoCompleteTextView.requestFocus();
			} else if (!LoginHelper.isValidEmail(mEmailAutoCompleteTextView
					.getText().toString())) {
				UiUtils.showToast(FindPasswordActivity.this,
						R.string.input_right_email);
				mEmailAutoCompleteTextView.requestFocus();
			} else {
				findPasswordTask.execute(mEmailAutoCompleteTextView.getText().toString());
			}
			break;

		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_find_password_activity);
		initViews();
	}

}
