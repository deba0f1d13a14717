/*
 * Mirrors page load progress onto LetvWebViewActivity's progress bar, showing it on any update; at
 * 100 it hides both the bar and the URL text.
 */
package com.letv.component.login.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {

	final LetvWebViewActivity activity;

	WebViewChromeClient(LetvWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (activity.progressBar.getVisibility() != View.VISIBLE) {
			activity.progressBar.setVisibility(View.VISIBLE);
		}
		activity.progressBar.setProgress(newProgress);
		// A later load below 100 shows the bar again, but not urlText.
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
			activity.urlText.setVisibility(View.GONE);
		}
	}
}
