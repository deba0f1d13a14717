/*
 * Opens a banner's link in a full-screen WebView, with the banner title as the activity title.
 * launchWebActivity packs all the banner fields into intent extras, but onCreate reads back only
 * title and url.
 */
package com.letv.bigstar.platform.lib.widget.banner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.letv.bigstar.platform.base.BaseActivity;

/**
 * 横幅详情页：在 WebView 中打开横幅的 url，标题为横幅标题。
 */
public class BannerWebViewActivity extends BaseActivity {

	public static void launchWebActivity(Context context, int type, String id, String title, String url,
			String img, String description) {
		Intent intent = new Intent(context, BannerWebViewActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("img", img);
		intent.putExtra("description", description);
		// Starting an activity from a context that is not an Activity needs the new-task flag.
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		setTitle(getIntent().getStringExtra("title"));
		String url = getIntent().getStringExtra("url");
		// Without a url extra the WebView stays blank.
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
