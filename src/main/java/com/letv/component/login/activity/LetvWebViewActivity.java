/*
 * Hosts an in-app WebView that shows the page named by the launching intent's "url" extra, with
 * the "loadType" extra as the title text. onCreate reads the extras and then calls initViews,
 * which sets up the WebView (JavaScript, zoom, wide viewport), attaches page, chrome and download
 * handlers built around this activity, and starts loading. onClick maps the toolbar buttons to
 * history steps, a reload or closing the screen. onPause and onResume pass through to the WebView
 * by reflection, and onDestroy flags the activity as destroyed and tears the WebView down.
 */
package com.letv.component.login.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.letv.component.login.LayoutResources;
import com.letv.component.login.LoginViewIds;

public class LetvWebViewActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private ImageView forwardButton;
    /**
     * Set to true in onDestroy, before the WebView is stopped and destroyed.
     */
    boolean destroyed;
    private ImageView refreshButton;
    ProgressBar progressBar;
    private WebView webView;
    private String url;
    private TextView titleText;
    TextView urlText;
    private String loadType;
    /**
     * Taken from the "jumpType" intent extra, or 0 when the extra is absent.
     */
    int jumpType = 0;

    /** Calls a no-argument WebView method by name; failures are ignored. */
    private void callWebViewMethod(String methodName) {
        if (this.webView != null) {
            try {
                // The method is looked up by name at runtime, so a lookup or invocation error is
                // swallowed and the lifecycle callback still completes.
                WebView.class.getMethod(methodName).invoke(this.webView);
            } catch (Exception e) {
            }
        }
    }

    private void initViews() {
        this.backButton = (ImageView) this.findViewById(LoginViewIds.back);
        this.forwardButton = (ImageView) this.findViewById(LoginViewIds.forward);
        this.refreshButton = (ImageView) this.findViewById(LoginViewIds.refresh);
        this.progressBar = (ProgressBar) this.findViewById(LoginViewIds.loading_progress);
        this.titleText = (TextView) this.findViewById(LoginViewIds.letv_webview_title);
        this.urlText = (TextView) this.findViewById(LoginViewIds.webview_title_url);
        ((ImageView) this.findViewById(LoginViewIds.back_iv)).setOnClickListener(this);
        this.webView = (WebView) this.findViewById(LoginViewIds.webView);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setHorizontalScrollBarEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Each handler receives this activity, which lets code in this package reach the
        // package-visible fields such as progressBar, urlText and destroyed.
        this.webView.setWebViewClient(new PageLoadClient(this));
        this.webView.setWebChromeClient(new WebViewChromeClient(this));
        this.webView.setDownloadListener(new WebViewDownloadListener(this));
        // Loading starts here. The address label below is filled only when a url extra was
        // supplied; otherwise it keeps its layout text.
        this.webView.loadUrl(this.url);
        if (this.url != null) {
            this.urlText.setText(this.url);
        }

        this.backButton.setOnClickListener(this);
        this.forwardButton.setOnClickListener(this);
        this.refreshButton.setOnClickListener(this);
        // A missing "loadType" extra passes null here, and TextView shows null as empty text.
        this.titleText.setText(this.loadType);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // back_iv closes the screen. back and forward move through the WebView history only when a
        // step exists, so a tap at either end does nothing.
        if (id == LoginViewIds.back_iv) {
            this.finish();
        } else if (id == LoginViewIds.back) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            }
        } else if (id == LoginViewIds.forward) {
            if (this.webView.canGoForward()) {
                this.webView.goForward();
            }
        } else if (id == LoginViewIds.refresh) {
            this.webView.reload();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutResources.login_webview);
        // The flag is added after setContentView and cleared again in onDestroy.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        this.loadType = this.getIntent().getStringExtra("loadType");
        this.url = this.getIntent().getStringExtra("url");
        this.jumpType = this.getIntent().getIntExtra("jumpType", 0);
        this.initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The teardown stops loading, hides the view and destroys it, in that order; any exception
        // is only printed, so onDestroy itself never fails.
        try {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            this.destroyed = true;
            if (this.webView != null) {
                this.webView.stopLoading();
                this.webView.setVisibility(View.GONE);
                this.webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.callWebViewMethod("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.callWebViewMethod("onResume");
    }
}
