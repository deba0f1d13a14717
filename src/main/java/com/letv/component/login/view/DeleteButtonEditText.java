/*
 * Text field with a clear button. A text watcher shows or hides the clear icon as the text turns
 * non-empty or empty, and a touch listener empties the field when the icon area is tapped. A focus
 * listener is attached as well, and each listener holds this view.
 */
package com.letv.component.login.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class DeleteButtonEditText extends EditText {
    private TextWatcher textWatcher = new DeleteButtonTextWatcher(this);
    private View.OnTouchListener touchListener = new DeleteButtonTouchListener(this);
    private View.OnFocusChangeListener focusListener = new DeleteButtonFocusListener(this);

    public DeleteButtonEditText(Context context) {
        super(context);
        init();
    }

    public DeleteButtonEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public DeleteButtonEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    /**
     * Every constructor calls this, so all three listeners are attached however the view is
     * created.
     */
    private void init() {
        addTextChangedListener(textWatcher);
        setOnTouchListener(touchListener);
        setOnFocusChangeListener(focusListener);
    }
}
