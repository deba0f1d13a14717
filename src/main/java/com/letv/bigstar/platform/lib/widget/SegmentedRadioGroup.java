/*
 * A RadioGroup that styles its children as a segmented control and passes check changes on to one
 * outside listener. After inflation, each child gets a left, middle or right background according
 * to its position. The group registers itself as its own checked-change listener during
 * construction, so a listener a caller sets later is stored and called from onCheckedChanged
 * instead of replacing it.
 */
package com.letv.bigstar.platform.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.letv.bigstar.R;

public class SegmentedRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {
	/**
	 * Holds this group once the constructor's first setOnCheckedChangeListener call has run; while
	 * it is non-null, later calls only store into mListener.
	 */
	public OnCheckedChangeListener mChackedListener;
	/**
	 * Outside listener that gets every check change forwarded after the group's own handling.
	 */
	public OnCheckedChangeListener mListener;

	public SegmentedRadioGroup(Context context) {
		this(context, null);
	}

	public SegmentedRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnCheckedChangeListener(null);
	}

	/**
	 * Only called from onFinishInflate, so children added later in code get no segment background.
	 * Example: with 4 children, index 0 is left, 1 and 2 are middle, 3 is right.
	 */
	private void changeButtonsImages() {
		int count = super.getChildCount();
		int checkedIndex = getCheckedRadioButtonId();
		if (count > 1) { // 有多个Radio Button item
			super.getChildAt(0).setBackgroundResource(R.drawable.segment_radio_left);
			RadioButton radioButton;
			// Middle children are cast to RadioButton, so any other view type there throws
			// ClassCastException.
			for (int i = 1; i < count - 1; i++) {
				radioButton = (RadioButton) super.getChildAt(i);
				radioButton.setBackgroundResource(R.drawable.segment_radio_middle);
			}
			super.getChildAt(count - 1).setBackgroundResource(R.drawable.segment_radio_right);
		} else if (count == 1) { // 只有一个Radio Button item
			super.getChildAt(0).setBackgroundResource(R.drawable.segment_radio_middle);
		}
		updateTextColor();
	}

	private void updateTextColor() {
		int count = super.getChildCount();
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (v instanceof RadioButton) {
				if (((RadioButton) v).isChecked()) {
				} else {
				}
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		updateTextColor();
		if (mListener != null) {
			mListener.onCheckedChanged(group, checkedId);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		changeButtonsImages();
	}

	/**
	 * The constructor's call with null is the first call, so a caller's listener always lands in
	 * mListener.
	 */
	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		// The first call registers this group itself; later calls store the external listener
		if (mChackedListener == null) {
			mChackedListener = this;
			super.setOnCheckedChangeListener(mChackedListener);
		} else {
			mListener = listener;
		}
	}
}
