/*
 * Handles a prompt dialog cancelled by back press or an outside touch, cancelling the stored
 * JsPromptResult so the page's prompt() returns null instead of waiting.
 */
package com.letv.bigstar.platform.biz.product;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class PromptDismissListener implements DialogInterface.OnCancelListener {

	final JsPromptResult result;
	final ProductWebChromeClient chromeClient;

	PromptDismissListener(ProductWebChromeClient chromeClient, JsPromptResult rst) {

		this.chromeClient = chromeClient;
		result = rst;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

		result.cancel();
	}
}
