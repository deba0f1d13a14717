/*
 * Dismisses the registration-success dialog and finishes the activity that hosts
 * MobileRegisterCallback's fragment.
 */
package com.letv.component.login.activity;

import android.content.DialogInterface;

class RegisterSuccessListener implements DialogInterface.OnClickListener {
	final MobileRegisterCallback callback;

	RegisterSuccessListener(MobileRegisterCallback callback) {
		this.callback = callback;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.callback.fragment.getActivity().finish();
	}
}
