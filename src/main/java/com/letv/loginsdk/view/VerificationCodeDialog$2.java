package com.letv.loginsdk.view;

import android.view.View;

class VerificationCodeDialog$2 implements View.OnClickListener
{
	final VerificationCodeDialog dialog;

	VerificationCodeDialog$2(VerificationCodeDialog dialog)
	{
		this.dialog = dialog;
	}

	/**
	 * Reloads the code and leaves the dialog open.
	 */
	public void onClick(View view)
	{
		dialog.refreshVerificationCode();
	}
}
