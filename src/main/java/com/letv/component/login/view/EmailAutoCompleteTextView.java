/*
 * Auto-complete field for email addresses. It loads a string array of suffixes from resources and
 * attaches a text watcher, a touch listener and a focus listener, each built with a reference to
 * this view. The suffixes field is package-visible and so readable by those listener classes.
 */
package com.letv.component.login.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.letv.component.login.MiscResources;

public class EmailAutoCompleteTextView extends AutoCompleteTextView {
    private TextWatcher textWatcher = new EmailTextWatcher(this);
    private View.OnTouchListener touchListener = new EmailTouchListener(this);
    private View.OnFocusChangeListener focusListener = new EmailFocusListener(this);
    String[] suffixes = null;

    public EmailAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        // Runs in every constructor, so suffixes is non-null once construction ends; it is null
        // only while the superclass constructor runs.
        suffixes = getResources().getStringArray(MiscResources.email_suffix);
        addTextChangedListener(textWatcher);
        setOnTouchListener(touchListener);
        setOnFocusChangeListener(focusListener);
    }
}
