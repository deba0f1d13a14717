/*
 * Closes the address suggestion list of an EmailAutoCompleteTextView when the view loses focus;
 * gaining focus leaves the list untouched.
 */
package com.letv.component.login.view;

import android.view.View;

/**
 * Leaving the field closes the suggestions.
 */
class EmailFocusListener implements View.OnFocusChangeListener {
    final EmailAutoCompleteTextView textView;

    EmailFocusListener(EmailAutoCompleteTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            textView.dismissDropDown();
        }
    }
}
