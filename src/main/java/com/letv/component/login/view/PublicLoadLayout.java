/*
 * Frame layout that inflates the shared load layout into itself and looks up its content, loading,
 * error and button views. A tap on the retry view calls the RefreshListener set through
 * setmRefreshData. The handler reads the field at click time, so the listener can be swapped at
 * any time.
 */
package com.letv.component.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.component.login.LayoutResources;
import com.letv.component.login.LoginViewIds;

public class PublicLoadLayout extends FrameLayout {
    RefreshListener refreshListener;
    private Context context;
    private LinearLayout contentLayout;
    private View loadingView;
    private View errorView;
    private TextView retryButton;
    private TextView downloadButton;
    private ImageView netErrorFlag;
    private TextView errorText;

    public PublicLoadLayout(Context context) {
        super(context);
        init(context);
    }

    public PublicLoadLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void findViews() {
        // The casts expect an ImageView, a LinearLayout and TextViews for these ids. If try_agin
        // or go_download is absent, setOnClickListener throws NullPointerException.
        netErrorFlag = (ImageView) findViewById(LoginViewIds.net_error_flag);
        contentLayout = (LinearLayout) findViewById(LoginViewIds.content);
        loadingView = findViewById(LoginViewIds.loading);
        errorView = findViewById(LoginViewIds.error);
        retryButton = (TextView) findViewById(LoginViewIds.try_agin);
        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Clicks made before a listener is set do nothing.
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        downloadButton = (TextView) findViewById(LoginViewIds.go_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }
        });

        errorText = (TextView) findViewById(LoginViewIds.errorTxt);
    }

    private void init(Context context) {
        this.context = context;

        // Inflating with this as root attaches the layout's views as children, which is why
        // findViews must run after it.
        inflate(context, LayoutResources.login_public_load_layout, this);

        findViews();
    }

    public RefreshListener getmRefreshData() {
        return refreshListener;
    }

    public void setmRefreshData(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
