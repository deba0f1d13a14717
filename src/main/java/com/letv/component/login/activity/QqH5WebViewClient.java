/*
 * Drives a web login inside LetvQQH5LoginActivity. Ordinary links load in the same WebView; the
 * first address containing "sso_tk=" is not shown but fetched by LoginGetTask. Its parsed
 * LoginResultData decides between saving the user and showing a failure toast, and the activity
 * closes either way.
 */
package com.letv.component.login.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.letv.component.login.StringResources;
import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.request.LoginGetTask;
import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.utils.ResultCallback;
import com.letv.component.login.utils.UiUtils;

/**
 * Keeps the third-party pages in this WebView. The page that carries "sso_tk" ends the login: its
 * answer is read as a login result and stored under the login source ("src").
 */
class QqH5WebViewClient extends WebViewClient {

	final LetvQQH5LoginActivity activity;

	QqH5WebViewClient(LetvQQH5LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A plain substring test, so the marker may appear anywhere in the address, query or
		// fragment alike.
		if (url.contains("sso_tk=")) {
			new LoginGetTask(activity, url, new ResultCallback() {
				@Override
				public void onResult(Object result) {
					LoginResultData data = (LoginResultData) result;
					// Success needs all three: a result, error code "0" as text, and a user bean;
					// anything else counts as a load failure.
					if (data != null && "0".equals(data.getErrorCode()) && data.getBean() != null) {
						LoginUserInfo info = data.getBean();
						info.sso_tk = data.getSso_tk();
						// The token from the result wrapper is copied onto the user first, so the
						// stored info carries it.
						LoginHelper.saveLoginInfo(activity, info, activity.getIntent().getStringExtra("src"));
					} else {
						UiUtils.showToast(activity, StringResources.load_fail);
					}
					// Runs on success and failure alike, so the login screen never stays open
					// after the token page.
					activity.finish();
				}
			}).execute(new String[0]);
			return true;
		}
		// Non-token links stay in this WebView instead of opening elsewhere.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.GONE);
	}
}
