/*
 * Hosts a web page in a WebView so the user can sign in through a third-party provider. start
 * stores the source tag and launches the screen with the URL, title and source. onCreate reads the
 * URL and title, then initViews configures the WebView, exposes a JavaScript bridge and loads the
 * page. The toolbar buttons, the header back icon and the hardware back key all move through the
 * WebView's history. The lifecycle methods pass pause, resume and destroy on to the WebView.
 */
package com.letv.loginsdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.utils.LoginUtils;

import java.lang.reflect.Method;

/**
 * 乐视帐号三方登录，用webview实现
 */
public class LetvThirdLoginActivity extends Activity implements View.OnClickListener {

    public static String activityName = "LetvOpenIDOAuthLoginActivity";

    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView refreshButton;
    private TextView titleView;
    private String url;
    private String title;
    /**
     * Static, so the value set by start is shared by every instance and stays until the next start
     * call, apart from the "src" intent extra.
     */
    private static String source;
    private Context context;
    private WebView webView;
    ProgressBar progressBar;
    
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initViews() {

        backButton = (ImageView) findViewById(ResourceIds.back);
        forwardButton = (ImageView) findViewById(ResourceIds.forward);
        refreshButton = (ImageView) findViewById(ResourceIds.refresh);
        titleView = (TextView) findViewById(ResourceIds.letv_webview_title);
        progressBar = (ProgressBar)findViewById(ResourceIds.loading_progress);
        findViewById(ResourceIds.back_iv).setOnClickListener(this);
        titleView.setText(title);
        webView = (WebView) findViewById(ResourceIds.webView);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUserAgentString(LoginUtils.buildUserAgent(webView.getSettings().getUserAgentString(), this));
        // Page scripts can call the bridge through the global object named "handler". This only
        // works because JavaScript is enabled below, before loadUrl runs.
        webView.addJavascriptInterface(new JavascriptBridge(this),"handler");
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LoginWebViewClient(this));
        webView.setWebChromeClient(new LoginWebChromeClient(this));

        webView.loadUrl(url);

        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    /**
     * 第三方登录
     */
    public static void start(Activity context, String url, String title, String src) {
        source = src;
        Intent intent = new Intent(context, LetvThirdLoginActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("src", src);
        // The result comes back to the caller's onActivityResult with request code 0.
        context.startActivityForResult(intent, 0);
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it through reflection. Any
     * lookup or invocation exception is swallowed, so a name that does not resolve does nothing.
     * Nothing happens until initViews has set webView.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null)
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (Exception e) {
            }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The toolbar back button only steps back through history and never closes the screen,
        // unlike the header icon and the hardware back key.
        if (id== ResourceIds.back) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (id== ResourceIds.forward) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        } else if (id== ResourceIds.refresh) {
            webView.reload();
        } else if (id== ResourceIds.back_iv) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(LayoutIds.activity_letv_third_login);

        // Set before initViews configures the WebView; onDestroy clears the same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        initViews();
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onDestroy() {
        super.onDestroy();
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both branches: it pops one page when there is history and closes the
        // activity only once history is empty.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity, matching the onResume call below.
        invokeWebViewMethod("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
    }
}
