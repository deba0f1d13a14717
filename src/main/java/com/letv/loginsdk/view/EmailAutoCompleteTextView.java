/*
 * An AutoCompleteTextView meant for email input that loads a list of email suffixes from resources
 * and attaches text, touch and focus listeners, each built with this view. Every constructor runs
 * the same init, so the setup holds however the view is inflated.
 */
package com.letv.loginsdk.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.letv.loginsdk.ArrayIds;
import com.letv.loginsdk.DrawableIds;

public class EmailAutoCompleteTextView extends AutoCompleteTextView {

	/**
	 * Email suffixes offered in the drop-down list
	 */
	String[] emailSuffixes = null;
	private TextWatcher textWatcher = new EmailTextWatcher(this);
	private View.OnTouchListener touchListener = new EmailTouchListener(this);

	public EmailAutoCompleteTextView(Context context) {
		super(context);
		init();
	}

	public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EmailAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Loaded once per instance in init, before the listeners are attached.
		emailSuffixes = getResources().getStringArray(ArrayIds.arrEmailNames);
		this.addTextChangedListener(textWatcher);
		this.setOnTouchListener(touchListener);
		this.setDropDownBackgroundResource(DrawableIds.shape_gray_frame);
		// Unlike the text and touch listeners, which are fields, the focus listener is created
		// fresh on each init call.
		setOnFocusChangeListener(new EmailFocusListener(this));
	}
}
