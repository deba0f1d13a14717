/*
 * Refresh handler for a VerificationCodeDialog. It asks the dialog for a new code and leaves the
 * dialog open.
 */
package com.letv.loginsdk.view;

import android.view.View;

class VerificationCodeRefreshClickListener implements View.OnClickListener
{
	final VerificationCodeDialog dialog;

	VerificationCodeRefreshClickListener(VerificationCodeDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		dialog.refreshVerificationCode();
	}
}
