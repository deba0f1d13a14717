/*
 * Screen for recovering a password. onCreate loads the configured recovery page into a WebView
 * that runs scripts, and sets up a title bar whose back icon closes the screen. The emailInput and
 * findPasswordRequest fields are package-visible, and EmailSubmitClickListener reads the address
 * from one and runs the other.
 */
package com.letv.component.login.activity;

import com.letv.component.login.LoginConfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.letv.component.login.LayoutResources;
import com.letv.component.login.LoginDrawables;
import com.letv.component.login.LoginViewIds;
import com.letv.component.login.StringResources;
import com.letv.component.login.request.FindPasswordRequest;
import com.letv.component.login.view.TitleView;
import com.letv.component.login.view.TitleView.TitleButtonClickListener;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {

    private TitleView titleView;
    private WebView webView;
    private TitleButtonClickListener titleClickListener = new FindPasswordTitleClickListener(this);
    EditText emailInput;

    /**
     * Created once for each activity instance, together with a FindPasswordCallback bound to this
     * activity.
     */
    FindPasswordRequest findPasswordRequest = new FindPasswordRequest(this, new FindPasswordCallback(this));


    /**
     * Sets the title to the login string. onCreate replaces it with the find-password title right
     * after calling this method.
     */
    private void initTitleBar() {
        titleView = (TitleView) findViewById(LoginViewIds.title_view);
        titleView.setTitle(StringResources.login);
        titleView.setTitleButtonClickListener(titleClickListener);
        titleView.setLeftIcon(LoginDrawables.login_btn_back_selecter);
    }

    /**
     * Launch helper that uses the calling activity as the Intent's context.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FindPasswordActivity.class));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.login_find_password_webview);
        webView = (WebView) findViewById(LoginViewIds.wb_state);
        // The recovery page is allowed to run JavaScript and is requested with a custom user-agent
        // string.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString("video.client");
        webView.setVerticalScrollBarEnabled(true);

        webView.loadUrl(LoginConfig.findPasswordPageUrl);
        webView.setWebViewClient(new FindPasswordWebViewClient(this));
        initTitleBar();
        // This overrides the title set in initTitleBar, so the title bar must be initialised
        // before this line runs.
        titleView.setTitle(StringResources.find_password);
    }


    @Override
    public void onClick(View v) {
       
    }

}
