/*
 * Confirm-button handler for a VerificationCodeDialog. It passes the dialog's current code and
 * code id to its confirm listener, if any, then dismisses the dialog.
 */
package com.letv.loginsdk.view;

import android.view.View;

class VerificationCodeConfirmClickListener implements View.OnClickListener
{
	final VerificationCodeDialog dialog;

	VerificationCodeConfirmClickListener(VerificationCodeDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		if((dialog.confirmListener != null))
			dialog.confirmListener.onConfirm(dialog.verificationCode, dialog.verificationCodeId);
		dialog.dismiss();
	}
}
