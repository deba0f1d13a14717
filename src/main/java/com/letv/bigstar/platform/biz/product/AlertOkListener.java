/*
 * Button handler for a JavaScript alert dialog: pressing OK confirms the stored JsResult, which
 * lets the page's blocked alert() call return.
 */
package com.letv.bigstar.platform.biz.product;

import android.content.DialogInterface;
import android.webkit.JsResult;

class AlertOkListener implements DialogInterface.OnClickListener {

	final JsResult result;
	final ProductWebChromeClient chromeClient;

	AlertOkListener(ProductWebChromeClient chromeClient, JsResult rst) {

		this.chromeClient = chromeClient;
		result = rst;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		result.confirm();
	}
}
