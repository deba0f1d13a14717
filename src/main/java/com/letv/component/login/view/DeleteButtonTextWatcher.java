/*
 * Shows the right-hand clear icon while the field holds text and removes every compound drawable
 * when it becomes empty. It tracks the current state so drawables change only on a transition.
 */
package com.letv.component.login.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.letv.component.login.LoginDrawables;

class DeleteButtonTextWatcher implements TextWatcher {
    /**
     * Starts true because a new field has no icon set.
     */
    boolean clearIconHidden;
    final DeleteButtonEditText editText;

    DeleteButtonTextWatcher(DeleteButtonEditText editText) {
        this.editText = editText;
        clearIconHidden = true;
    }

    @Override
    public void afterTextChanged(Editable view) {
        if (TextUtils.isEmpty(view)) {
            if (!clearIconHidden) {
                // Clears all four compound drawables, not only the right one.
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                clearIconHidden = true;
            }
            return;
        }

        if (clearIconHidden) {
            // The drawable is loaded afresh on each transition from empty to non-empty.
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, editText.getResources().getDrawable(LoginDrawables.search_del_button_selecter), null);
            clearIconHidden = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence view, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence view, int i, int k, int j) {
    }
}
