/*
 * Shows or hides the trailing clear icon of a DeleteButtonEditText whenever its focus changes, by
 * setting or removing the right compound drawable.
 */
package com.letv.component.login.view;

import android.text.TextUtils;
import android.view.View;

import com.letv.component.login.LoginDrawables;

/**
 * The clear icon shows only on the focused field that has text.
 */
class DeleteButtonFocusListener implements View.OnFocusChangeListener {
    final DeleteButtonEditText editText;

    DeleteButtonFocusListener(DeleteButtonEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The text is checked only at the moment focus arrives; an empty field gets no icon.
        if (hasFocus && !TextUtils.isEmpty(editText.getText())) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, editText.getResources().getDrawable(LoginDrawables.search_del_button_selecter), null);
        } else {
            // Passing four nulls removes every compound drawable of the field, not only the
            // right-hand one.
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
