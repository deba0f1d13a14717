/*
 * Click handler that checks the email address typed into a FindPasswordActivity before sending a
 * password-recovery request for it.
 */
package com.letv.component.login.activity;

import android.text.TextUtils;
import android.view.View;

import com.letv.component.login.StringResources;
import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.utils.UiUtils;

class EmailSubmitClickListener implements View.OnClickListener {
    FindPasswordActivity activity;

    @Override
    public void onClick(View v) {
        // An empty field and a malformed address each get their own toast. In both cases focus
        // returns to the email field and no request is sent.
        if (TextUtils.isEmpty(activity.emailInput.getText().toString())) {
            UiUtils.showToast(activity, activity.getResources().getString(StringResources.input_email));
            activity.emailInput.requestFocus();
        } else {
            if (!LoginHelper.isValidEmail(activity.emailInput.getText().toString())) {
                UiUtils.showToast(activity, activity.getResources().getString(StringResources.input_right_email));
                activity.emailInput.requestFocus();
            } else {
                // Only an address that passed LoginHelper.isValidEmail reaches the request. The
                // text is read again from the field at this point.
                activity.findPasswordRequest.execute(activity.emailInput.getText().toString());
            }
        }
    }
}
