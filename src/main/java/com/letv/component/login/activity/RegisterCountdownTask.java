/*
 * Drives the get-verification-code button on RegisterMobileFragment. onPreExecute disables the
 * button and sends the code request, whose reply GetMobileCodeCallback reports. doInBackground
 * then counts down once a second, with each tick rewriting the button label. onPostExecute
 * restores the label, re-enables the button and shows a failure toast unless the reply set result
 * to 200. The untyped AsyncTask overrides only cast their arguments and forward them to the typed
 * countDown, onProgressUpdate and onPostExecute methods.
 */
package com.letv.component.login.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.letv.component.core.task.ResultCallback;
import com.letv.component.login.StringResources;
import com.letv.component.login.bean.GetMobileCodeInfo;
import com.letv.component.login.bean.ServerError;
import com.letv.component.login.request.LoginGetCallTask;
import com.letv.component.login.utils.CloudAsyncTask;
import com.letv.component.login.utils.UiUtils;

class RegisterCountdownTask extends CloudAsyncTask implements ResultCallback {

	/**
	 * Seconds left; starting from 15, ticks 15 down to 1 are published, about 15 seconds in all.
	 */
	private int countdown = 15;
	private String mobile;
	/**
	 * Returned from countDown. onPostExecute shows the failure toast unless this equals 200, which
	 * GetMobileCodeCallback sets when the server says the code was sent.
	 */
	int result = -1;
	final RegisterMobileFragment fragment;

	public RegisterCountdownTask(RegisterMobileFragment fragment, String mobile) {
		super();
		this.fragment = fragment;
		this.mobile = mobile;
	}

	protected Integer countDown(Void... arg0) {
		// publishProgress runs before each sleep, so the label shows the current number first and
		// never shows 0.
		while (countdown != 0) {
			publishProgress(new Integer[]{countdown});
			try {
				// An interrupt (cancel(true)) ends the count early and keeps the interrupt status.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				break;
			}
			countdown--;
		}
		return result;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		fragment.getCodeButton.setEnabled(false);
		LoginGetCallTask getCallTask = new LoginGetCallTask(fragment.getActivity(), mobile,
				new GetMobileCodeCallback(this));
		getCallTask.execute(new String[0]);
		// While the count runs, the login button instead cancels this task with interrupt and
		// resets the fragment's views.
		fragment.loginButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel(true);
				fragment.initViews();
			}
		});
	}

	@Override
	public void onResult(int status, String msg, Object arg) {
		if (arg == null) {
			UiUtils.showToast(fragment.getActivity(), StringResources.get_mobile_code_fail);
		} else {
			GetMobileCodeInfo info = arg instanceof GetMobileCodeInfo ? (GetMobileCodeInfo) arg : null;
			if (status == 0) {
				if (arg instanceof ServerError) {
					UiUtils.showToast(fragment.getActivity(), StringResources.get_mobile_code_fail);
					fragment.phoneEdit.requestFocus();
				} else {
					if (info.getStatus() != 1) {
						UiUtils.showToast(fragment.getActivity(), info.getMessage());
					}
				}
			}
			else if (status == 1) {
				UiUtils.showToast(fragment.getActivity(), StringResources.get_mobile_code_fail);
			} else if (status == 2) {
				UiUtils.showToast(fragment.getActivity(), StringResources.get_mobile_code_fail);
			} else if (status == 3) {
				UiUtils.showToast(fragment.getActivity(), StringResources.get_mobile_code_fail);
			} else {
				UiUtils.showToast(fragment.getActivity(), info.getMessage());
			}
		}
	}

	public void onPostExecute(Integer msg) {
		super.onPostExecute(msg);
		fragment.getCodeButton.setText(fragment.getString(StringResources.get_veriycode));
		fragment.getCodeButton.setEnabled(true);
		if (msg != 200) {
			UiUtils.showToast(fragment.getActivity(), StringResources.get_mobile_code_fail);
			fragment.phoneEdit.requestFocus();
		}
	}

	@Override
	public void onPostExecute(Object msg) {
		onPostExecute((Integer) msg);
	}

	public void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		fragment.getCodeButton.setText(values[0] + fragment.getString(StringResources.registeractivity_second));
	}

	@Override
	public void onProgressUpdate(Object[] values) {
		onProgressUpdate((Integer[]) values);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return countDown((Void[]) params);
	}
}
