/*
 * An EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties itself when that icon is tapped. The widget registers itself as its own focus
 * and text listener, and both paths decide whether the icon is shown. The static helper builds a
 * horizontal shake animation for flagging bad input.
 */
package com.letv.loginsdk.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.letv.loginsdk.DrawableIds;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
	/**
	 * Kept even while hidden, so it can be put back into the right-drawable slot.
	 */
	private Drawable clearIcon;
	/**
	 * Mirrors the latest focus state, so text changes only toggle the icon while the field is
	 * focused.
	 */
	private boolean hasFocus;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClearIcon();
	}

	private void initClearIcon() {
		// Index 2 of the compound drawables is the right one; one set in XML is used, otherwise
		// the bundled delete drawable.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(DrawableIds.delete);
		}
		// Bounds are needed because setCompoundDrawables, unlike the intrinsic-bounds variant,
		// draws with the bounds the drawable already has.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		setOnFocusChangeListener(this);		// register focus listener
		addTextChangedListener(this);		// register text listener
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// clear the text when the right drawable is touched
			Drawable drawables[] = getCompoundDrawables();
			if (drawables[2] != null) {
				// A hit is an x between the start of the right drawable area and the inner edge of
				// the right padding; for example, with width 400, total right padding 60 and plain
				// right padding 10, x must fall between 340 and 390.
				boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
				if (touchable) {
					setText("");
				}
			}
		}
		// The event is still passed on, so normal cursor and selection handling keeps working
		// after a clear.
		return super.onTouchEvent(event);
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable drawableRight = visible ? clearIcon : null;
		// Only the right slot changes; the left, top and bottom drawables are read back and kept.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawableRight, getCompoundDrawables()[3]);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this .hasFocus = hasFocus;
		// On gaining focus the icon appears only if there is already text; losing focus always
		// hides it.
		if (hasFocus)
			setClearIconVisible(getText().length() > 0);
		else
			setClearIconVisible(false);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (hasFocus) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * Shake animation on ClearEditText
	 */
	public static Animation createShakeAnimation(int counts) {
		// Moves the view from its own position up to 10 pixels along x.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		// x轴抖动，最后得到结果是起始位置紧挨着移动10个像素，又返回（注意不是，还是返回原来位置，因为起始位置也偏移过了）
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		// counts == 1时 ，0->1->0 ; counts == 2 时，0->1 -> 0 -> -1 -> 0.
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

	public void setShakeAnimation() {
		// Five cycles over the 1000 ms duration, which is about 200 ms per shake.
		this.setAnimation(createShakeAnimation(5));
	}

}
