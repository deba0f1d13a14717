/*
 * Common base for the login screens. It extends the support-library FragmentActivity and adds
 * nothing beyond the default onCreate.
 */
package com.letv.component.login.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
