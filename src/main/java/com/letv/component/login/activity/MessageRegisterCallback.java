/*
 * Handles a message-fetch reply for RegisterMessageFragment. A null reply shows a fetch-failure
 * toast, and error code "1000" shows a parameter-error toast. A non-null bean's reg text is put in
 * text2 and captured for sendButton.
 */
package com.letv.component.login.activity;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.letv.component.login.StringResources;
import com.letv.component.login.bean.MsgResultData;
import com.letv.component.login.utils.ResultCallback;
import com.letv.component.login.utils.UiUtils;

class MessageRegisterCallback implements ResultCallback {
	final RegisterMessageFragment fragment;

	MessageRegisterCallback(RegisterMessageFragment registerMessageFragment) {
		this.fragment = registerMessageFragment;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			UiUtils.showToast(this.fragment.getActivity(), StringResources.get_msg_fail);
		} else {
			MsgResultData msgResultData = (MsgResultData) result;

			if (msgResultData.getErrorCode() != null) {
				if (msgResultData.getErrorCode().equals("1000")) {
					UiUtils.showToast(this.fragment.getActivity(), StringResources.param_error);
				}
			}

			// Each successful reply replaces sendButton's click listener, so the button logs the
			// msg from the latest reply; a click only writes it to the log.
			if (msgResultData.getBean() != null) {
				final String msg = msgResultData.getBean().reg;
				System.out.println("=======msg=========" + msg);
				this.fragment.text2.setText(msg);
				this.fragment.sendButton.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Log.d("send_message", "msg:" + msg);
					}
				});
			}
		}
	}
}
