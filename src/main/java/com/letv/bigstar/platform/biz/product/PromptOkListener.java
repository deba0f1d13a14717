/*
 * OK-button handler for a JavaScript prompt dialog: it reads the EditText's text at the moment of
 * the click and confirms the JsPromptResult with it, making that text the return value of
 * prompt().
 */
package com.letv.bigstar.platform.biz.product;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class PromptOkListener implements DialogInterface.OnClickListener {

	final JsPromptResult result;
	final ProductWebChromeClient chromeClient;
	final EditText input;

	PromptOkListener(ProductWebChromeClient chromeClient, EditText et, JsPromptResult rst) {

		this.chromeClient = chromeClient;
		input = et;
		result = rst;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		String value = input.getText().toString();
		result.confirm(value);
	}
}
