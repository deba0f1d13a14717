/*
 * Keeps every link inside the activity's WebView, copies each starting address into its url text
 * and hides the progress bar once a page finishes.
 */
package com.letv.component.login.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link in this WebView and shows the address being loaded.
 */
class PageLoadClient extends WebViewClient {

	final LetvWebViewActivity activity;

	PageLoadClient(LetvWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the url here and returning true stops the system from handing the link to
		// another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.urlText.setText(url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Hidden on every finished page, including later ones, and never shown again by this
		// client.
		activity.progressBar.setVisibility(View.GONE);
	}
}
