/*
 * Cancel-button handler for a JavaScript prompt dialog: it cancels the stored JsPromptResult, so
 * the page's prompt() call returns null.
 */
package com.letv.bigstar.platform.biz.product;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class PromptCancelListener implements DialogInterface.OnClickListener {

	final JsPromptResult result;
	final ProductWebChromeClient chromeClient;

	PromptCancelListener(ProductWebChromeClient chromeClient, JsPromptResult rst) {

		this.chromeClient = chromeClient;
		result = rst;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		result.cancel();
	}
}
