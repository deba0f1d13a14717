/*
 * OK-button handler for a JavaScript confirm dialog: it confirms the stored JsResult, so the
 * page's confirm() call returns true.
 */
package com.letv.bigstar.platform.biz.product;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmOkListener implements DialogInterface.OnClickListener {

	final JsResult result;
	final ProductWebChromeClient chromeClient;

	ConfirmOkListener(ProductWebChromeClient chromeClient, JsResult rst) {

		this.chromeClient = chromeClient;
		result = rst;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		result.confirm();
	}
}
