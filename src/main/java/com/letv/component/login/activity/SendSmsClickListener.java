/*
 * On click, sends an SMS to a fixed number through LoginHelper.sendSms, then finishes the bound
 * FindPasswordActivity.
 */
package com.letv.component.login.activity;

import android.view.View;

import com.letv.component.login.utils.LoginHelper;

class SendSmsClickListener implements View.OnClickListener{
    FindPasswordActivity activity;

    @Override
    public void onClick(View v) {
        LoginHelper.sendSms(activity, "1069000000000000");
        activity.finish();
    }
}
