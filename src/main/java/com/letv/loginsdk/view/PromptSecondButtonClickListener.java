/*
 * Click handler for a PromptDialog's second button. It calls the second-button callback when one
 * is set, and dismisses the dialog either way.
 */
package com.letv.loginsdk.view;

import android.view.View;

class PromptSecondButtonClickListener implements View.OnClickListener{
	final PromptDialog dialog;

	PromptSecondButtonClickListener(PromptDialog dialog){
		this.dialog = dialog;
	}

	public void onClick(View view){
		if(dialog.secondButtonListener != null)
			dialog.secondButtonListener.onButtonClick();
		dialog.dismiss();
	}
}
