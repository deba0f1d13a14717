/*
 * Reopens the suggestion list when a finger lifts from a non-empty field that already has an
 * adapter and is attached to a window.
 */
package com.letv.component.login.view;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on a field with text opens the suggestions again.
 */
class EmailTouchListener implements View.OnTouchListener {
    final EmailAutoCompleteTextView textView;

    EmailTouchListener(EmailAutoCompleteTextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The window token check keeps showDropDown from running on a view not yet attached to a
        // window.
        if (event.getAction() == MotionEvent.ACTION_UP && !TextUtils.isEmpty(textView.getText())
                && textView.getAdapter() != null && textView.getWindowToken() != null) {
            textView.showDropDown();
        }
        // Returning false lets the view still handle the touch, so cursor placement and focus work
        // as usual.
        return false;
    }
}
