/*
 * Empties the field when a finger lifts inside the right-hand strip where the clear icon sits;
 * every other touch returns false and falls through to normal EditText handling.
 */
package com.letv.component.login.view;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

class DeleteButtonTouchListener implements View.OnTouchListener {
    final DeleteButtonEditText editText;

    DeleteButtonTouchListener(DeleteButtonEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                // The strip is 2 * 66 = 132 raw pixels from the right edge, not scaled by density.
                // For example, on a 600 px wide view x must exceed 468. An empty field is ignored.
                int x = (int) motionEvent.getX();
                // a tap on the clear icon at the right edge empties the text
                if (x > view.getWidth() - 2 * 66 && null != editText.getText() && !TextUtils.isEmpty(editText.getText())) {
                    editText.setText("");
                    int inputType = editText.getInputType();
                    // The event is replayed to the EditText with input type 0, then the saved type
                    // is restored, so the field's own touch handling runs while its type is
                    // temporarily null.
                    editText.setInputType(0);
                    editText.onTouchEvent(motionEvent);
                    editText.setInputType(inputType);
                    return true;
                }
        }

        return false;
    }

}
