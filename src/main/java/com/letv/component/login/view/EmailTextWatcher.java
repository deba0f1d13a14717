/*
 * Rebuilds the suggestion adapter of an EmailAutoCompleteTextView after every text change, using
 * the view's suffixes array as the list of candidate endings.
 */
package com.letv.component.login.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.letv.component.login.adapter.MailSuggestAdapter;

import java.util.ArrayList;

/**
 * Suggests whole addresses: the typed name followed by each mail suffix that matches what comes
 * after the "@".
 */
class EmailTextWatcher implements TextWatcher {
    final EmailAutoCompleteTextView textView;

    EmailTextWatcher(EmailAutoCompleteTextView textView) {
        this.textView = textView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int at = text.indexOf('@');
        // Empty text or a null suffix array keeps whatever adapter was set before.
        if (text.length() == 0 || textView.suffixes == null) {
            return;
        }
        String name = at < 0 ? text : text.substring(0, at);
        String typedSuffix = at < 0 ? "" : text.substring(at);
        ArrayList<String> items = new ArrayList<String>();
        for (String suffix : textView.suffixes) {
            // A suffix equal to what was typed is skipped, so a complete address is not suggested
            // to itself.
            if (suffix.startsWith(typedSuffix) && !suffix.equals(typedSuffix)) {
                items.add(name + suffix);
            }
        }
        textView.setAdapter(new MailSuggestAdapter(textView.getContext(), items.toArray(new String[items.size()])));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
