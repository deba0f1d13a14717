/*
 * Receives download requests from LetvWebViewActivity's WebView; onDownloadStart has an empty
 * body, so no download is started here.
 */
package com.letv.component.login.activity;

import android.webkit.DownloadListener;

class WebViewDownloadListener implements DownloadListener {

	final LetvWebViewActivity activity;

	WebViewDownloadListener(LetvWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

	}
}
