/*
 * Keeps every link the page follows inside the same WebView by loading the URL itself and
 * returning true.
 */
package com.letv.component.login.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class FindPasswordWebViewClient extends WebViewClient {

	final FindPasswordActivity activity;

	FindPasswordWebViewClient(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
