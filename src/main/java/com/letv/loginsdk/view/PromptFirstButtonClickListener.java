/*
 * Click handler for a PromptDialog's first button. It runs the dialog's first-button callback if
 * one is set, then dismisses the dialog.
 */
package com.letv.loginsdk.view;

import android.view.View;

class PromptFirstButtonClickListener implements View.OnClickListener{
	final PromptDialog dialog;

	PromptFirstButtonClickListener(PromptDialog dialog){
		this.dialog = dialog;
	}

	public void onClick(View view){
		if(dialog.firstButtonListener != null)
			dialog.firstButtonListener.onButtonClick();
		dialog.dismiss();
	}
}
