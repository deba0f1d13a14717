/*
 * Web login screen used for third-party sign-in. start stores the source tag in a static field and
 * passes url, title and src as Intent extras. onCreate reads url and title back, and initViews
 * sets up a zoomable WebView that runs JavaScript, with a QqH5LoginHelper exposed to page scripts
 * plus a QqH5WebViewClient and a QqH5ChromeClient. Toolbar buttons go back, forward and reload,
 * and the close image finishes the screen. Pause and resume are forwarded to the WebView by
 * reflection, and onDestroy stops and destroys it.
 */
package com.letv.component.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.letv.component.login.LayoutResources;
import com.letv.component.login.LoginViewIds;

/**
 * 第三方登陆封装在WebView中，
 * 该Activity负责第三方登录的统一界面操作
 */
public class LetvQQH5LoginActivity extends BaseActivity implements View.OnClickListener {


    /**
     * WebView 相关的控件和api
     */
    private WebView webView;
    private ImageView backButton, forwardButton, refreshButton;
    private TextView titleText;
    /**
     * 登录来源标识
     */
    private static String source;
    /**
     * 要打开url, 用于webView.loadUrl(url)
     */
    private String url;
    /**
     * 主要是log日志TAG标识
     */
    public static String TAG = "LetvOpenIDOAuthLoginActivity";
    /**
     * 界面标题
     */
    private String title;

    /**
     * 控件初始化, 包括webView的参数设置
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initViews() {
        backButton = (ImageView) findViewById(LoginViewIds.back);
        forwardButton = (ImageView) findViewById(LoginViewIds.forward);
        refreshButton = (ImageView) findViewById(LoginViewIds.refresh);
        titleText = (TextView) findViewById(LoginViewIds.letv_webview_title);
        progressBar = (ProgressBar) findViewById(LoginViewIds.loading_progress);
        findViewById(LoginViewIds.back_iv).setOnClickListener(this);
        // title comes from the Intent extra read in onCreate, so initViews must run after that
        // read.
        titleText.setText(title);

        webView = (WebView) findViewById(LoginViewIds.webView);
        webView.getSettings().setUseWideViewPort(true);
        /**
         * 支持缩放，默认为true。是下面那个的前提。
         */
        webView.getSettings().setSupportZoom(true);
        /**
         * 设置内置的缩放控件。若为false，则该WebView不可缩放
         */
        webView.getSettings().setBuiltInZoomControls(true);
        // Page scripts can reach this helper under the name "handler".
        webView.addJavascriptInterface(new QqH5LoginHelper(this), "handler");
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new QqH5WebViewClient(this));
        webView.setWebChromeClient(new QqH5ChromeClient(this));
        // The page loads only after scripting, the JavaScript bridge and both clients are in
        // place.
        webView.loadUrl(url);
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    /**
     * Set to this in onCreate.
     */
    private Context context;

    /**
     * 启动当前界面的静态启动方法
     *
     * @param mContext 带入启动Activity上下文
     * @param url      登录页的url地址
     * @param title    当前Activity要设置的标题头
     * @param src      登录来源标识
     */
    public static void start(Activity mContext, String url, String title, String src) {
        // The source is kept in a static field as well as in the "src" extra. All instances share
        // the static value, and each start call overwrites it.
        source = src;
        Intent i = new Intent(mContext, LetvQQH5LoginActivity.class);

        i.putExtra("url", url);
        i.putExtra("title", title);
        i.putExtra("src", source);
        mContext.startActivity(i);
    }

    /**
     * 通过反射调用WebView的onPause/onResume
     */
    private void invokeWebViewMethod(String methodName) {
        // Looks up a public no-argument WebView method by name and invokes it. Any failure, such
        // as the method not existing, is ignored, and nothing is done while webView is null.
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 后退、前进、刷新和关闭
     */
    @Override
    public void onClick(View v) {
        // Back and forward move only when the history allows it.
        int id = v.getId();
        if (id == LoginViewIds.back) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (id == LoginViewIds.forward) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        } else if (id == LoginViewIds.refresh) {
            webView.reload();
        } else if (id == LoginViewIds.back_iv) {
            finish();
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(LayoutResources.login_webview);
        // Hardware acceleration is requested for this window before initViews creates the WebView,
        // and onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Missing extras leave url and title null.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        initViews();
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown stops loading, hides the WebView and destroys it. Any exception is printed
        // rather than thrown.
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
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the WebView through the reflective helper.
        invokeWebViewMethod("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
    }

    /**
     * Loading indicator found in initViews. It is package-visible.
     */
    ProgressBar progressBar;

}
