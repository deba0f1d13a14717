/*
 * Cancel-button handler for a JavaScript confirm dialog: it cancels the stored JsResult, so the
 * page's confirm() call returns false.
 */
package com.letv.bigstar.platform.biz.product;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmCancelListener implements DialogInterface.OnClickListener {

	final JsResult result;
	final ProductWebChromeClient chromeClient;

	ConfirmCancelListener(ProductWebChromeClient chromeClient, JsResult rst) {

		this.chromeClient = chromeClient;
		result = rst;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		result.cancel();
	}
}
