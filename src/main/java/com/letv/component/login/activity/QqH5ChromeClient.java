/*
 * Mirrors page load progress onto LetvQQH5LoginActivity's progress bar: any progress update shows
 * the bar and sets its value, and reaching 100 hides it again.
 */
package com.letv.component.login.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class QqH5ChromeClient extends WebChromeClient {
    final LetvQQH5LoginActivity activity;

    QqH5ChromeClient(LetvQQH5LoginActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
	super.onProgressChanged(view, newProgress);
	if (activity.progressBar.getVisibility() != View.VISIBLE) {
	    activity.progressBar.setVisibility(View.VISIBLE);
	}
	activity.progressBar.setProgress(newProgress);
	// A later load starting below 100 makes the bar visible again.
	if (newProgress == 100) {
	    activity.progressBar.setVisibility(View.GONE);
	}
    }
}
