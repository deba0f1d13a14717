package com.letv.loginsdk.view;

import android.view.View;

/**
 * Runs the first button's listener if set, then always dismisses.
 */
class PromptDialog$1 implements View.OnClickListener{
	final PromptDialog dialog;

	PromptDialog$1(PromptDialog dialog){
		this.dialog = dialog;
	}

	public void onClick(View view){
		if(dialog.firstButtonListener != null)
			dialog.firstButtonListener.onButtonClick();
		dialog.dismiss();
	}
}
