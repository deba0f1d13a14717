/*
 * Hosts a product web page. onCreate reads the playerUrl extra, turns on zoom, scroll bars and
 * JavaScript, attaches this package's client, chrome client and download listener, loads the page
 * and sets up the top bar. The chrome client later replaces the loading title with the page title.
 * Back presses step through the page history, and pause, resume and destroy are passed on to the
 * WebView.
 */
package com.letv.bigstar.platform.biz.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;

import java.lang.reflect.Method;

public class ProductWebViewActivity extends BizBaseAct {

	private WebView webView;
	/**
	 * ProductWebViewClient reads this to choose how intercepted URLs are handled; it starts at 0
	 * and nothing in this class changes it.
	 */
	int loadMode = 0;
	/**
	 * Set in onDestroy; the web view client checks it so that it does not start a video activity
	 * from a destroyed activity.
	 */
	boolean destroyed;

	// Calls a no-argument WebView method by name, ignoring any failure
	private void invokeWebViewMethod(String event) {

		if (webView == null)
			return;
		Class klass = WebView.class;
		try {
			Method e = klass.getMethod(event);
			e.invoke(webView);
		} catch (Exception e) {
			;
		}
	}

	public void initTitleBar() {
		getTopbar().setLeftImage(R.drawable.back_icon_red);
		getTopbar().setLeftImageListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getTopbar().setTitle(R.string.loading);
	}

	@Override
	public void onBackPressed() {
		// Steps back through the page history first and leaves the activity only when there is no
		// earlier page.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_webview);

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		String playerUrl = getIntent().getStringExtra("playerUrl");
		webView = (WebView) findViewById(R.id.product_web_view);
		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true);
		// 设置出现缩放工具
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setVerticalScrollBarEnabled(true);
		webView.setHorizontalScrollBarEnabled(true);

		// 如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象。
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ProductWebViewClient(this));
		webView.setWebChromeClient(new ProductWebChromeClient(this));
		webView.setDownloadListener(new ProductDownloadListener(this));
		// The playerUrl extra is supplied by ProductsActivity when a list item is tapped.
		webView.loadUrl(playerUrl);
		initTitleBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			destroyed = true;
			// Loading is stopped and the view hidden before destroy so that no page load is still
			// running on the released view.
			if (webView != null) {
				webView.stopLoading();
				webView.setVisibility(View.GONE);
				webView.destroy();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {

		super.onPause();
		// WebView.onPause and onResume are looked up by name and called through reflection, so a
		// failed lookup or call is ignored instead of breaking the lifecycle callback.
		invokeWebViewMethod("onPause");
	}

	@Override
	protected void onResume() {

		super.onResume();
		invokeWebViewMethod("onResume");
	}

}
