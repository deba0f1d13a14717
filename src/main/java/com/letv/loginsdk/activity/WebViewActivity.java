/*
 * Shows one web page in a WebView. launch passes the URL as the URL extra and starts the activity
 * for result with code 0. onCreate loads the URL with JavaScript, file access and zoom controls
 * enabled and installs a LoginWebViewClient holding this activity. The back key walks the web
 * history before closing the page.
 */
package com.letv.loginsdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.ResourceIds;

public class WebViewActivity extends Activity {

    String url;
    WebView webView;

    public static void launch(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.webview_activity);
        url = getIntent().getExtras().getString("URL");
        webView = (WebView) findViewById(ResourceIds.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new LoginWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page when there is one and consumes the key. With no history
        // it finishes and still returns false, as it does for every other key, so default handling
        // also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

}
