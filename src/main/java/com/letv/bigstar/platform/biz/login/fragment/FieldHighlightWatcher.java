/*
 * Resets a form field's underline to grey whenever its text is about to change, clearing the red
 * error mark that RegisterFragment sets on invalid input.
 */
package com.letv.bigstar.platform.biz.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.letv.bigstar.R;

class FieldHighlightWatcher implements TextWatcher {

    final RegisterFragment fragment;

    View view;

    public FieldHighlightWatcher(RegisterFragment registerFragment, View view) {
        this.fragment = registerFragment;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs on every edit, not only the first one after an error.
        view.setBackgroundResource(R.color.login_color_ffa1a1a1);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
