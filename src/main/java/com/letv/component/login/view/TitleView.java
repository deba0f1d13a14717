/*
 * Title bar that inflates its own layout into itself and routes clicks on the left and right
 * buttons to one TitleButtonClickListener. Click handlers are attached in onFinishInflate. The
 * icon setters reveal a hidden button before setting its image, and every title setter applies a
 * 21 dip text size.
 */
package com.letv.component.login.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.component.login.LayoutResources;
import com.letv.component.login.LoginViewIds;

public class TitleView extends LinearLayout implements View.OnClickListener {
	/**
	 * Single listener; while it is null, button clicks are ignored.
	 */
	private TitleButtonClickListener buttonClickListener;

	public TitleView(Context context) {
		// Passes null attributes to the two-argument constructor, which does the inflation.
		this(context, null);
	}

	public TitleView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		
		// Adds the layout's views as children of this bar, so the findViewById lookups in this
		// class search them.
		inflate(context, LayoutResources.login_title_view, this);

		setFocusable(true);
		setClickable(true);
	}

	@Override
	public void onClick(View view) {
		// One handler serves both buttons, so it dispatches by id; any other id is ignored.
		int id = view.getId();
		if (id == LoginViewIds.title_left_btn) {
			if (buttonClickListener != null) {
				buttonClickListener.onLeftButtonClick(view);
			}
		} else if (id == LoginViewIds.title_right_btn) {
			if (buttonClickListener != null) {
				buttonClickListener.onRightButtonClick(view);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		View leftButton = null;
		View rightButton = null;
		// Either button may be absent from the layout, and a missing one simply gets no listener.
		if ((leftButton = findViewById(LoginViewIds.title_left_btn)) != null) {
			leftButton.setOnClickListener(this);
		}
		if ((rightButton = findViewById(LoginViewIds.title_right_btn)) != null) {
			rightButton.setOnClickListener(this);
		}
	}

	public void setLeftIcon(int drawableResourceId) {
		setLeftIcon(getContext().getResources().getDrawable(drawableResourceId));
	}

	public void setLeftIcon(Drawable drawable) {
		View leftBtn = findViewById(LoginViewIds.title_left_btn);
		if (leftBtn != null) {
			// Because the button is shown before its icon is set, calling setLeftIcon alone is
			// enough to reveal a hidden button; setRightIcon does the same for the right button.
			if (leftBtn.getVisibility() != View.VISIBLE) {
				leftBtn.setVisibility(View.VISIBLE);
			}
			// The icon is looked up inside the button, so the button is a container holding
			// title_left_img.
			ImageView leftIcon = ((ImageView) leftBtn.findViewById(LoginViewIds.title_left_img));
			if (leftIcon != null) {
				leftIcon.setImageDrawable(drawable);
			}
		}
	}

	public void setRightIcon(int drawableResourceId) {
		setRightIcon(getContext().getResources().getDrawable(drawableResourceId));
	}

	public void setRightIcon(Drawable drawable) {
		View rightBtn = findViewById(LoginViewIds.title_right_btn);
		if (rightBtn != null) {
			if (rightBtn.getVisibility() != View.VISIBLE) {
				rightBtn.setVisibility(View.VISIBLE);
			}
			ImageView rightIcon = (ImageView) rightBtn.findViewById(LoginViewIds.title_right_img);
			if (rightIcon != null) {
				rightIcon.setImageDrawable(drawable);
			}
		}
	}

	public void setTitle(int stringResourceId) {
		TextView titleTxt = (TextView) findViewById(LoginViewIds.title_txt);
		if (titleTxt != null) {
			titleTxt.setText(stringResourceId);
			// Forces 21 dip on every call, overriding any size from the layout.
			titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
		}
	}

	public void setTitle(CharSequence title) {
		TextView titleTxt = (TextView) findViewById(LoginViewIds.title_txt);
		if (titleTxt != null) {
			titleTxt.setText(title);
			titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
		}
	}

	public void setTitleButtonClickListener(TitleButtonClickListener listener) {
		this.buttonClickListener = listener;
	}

	public interface TitleButtonClickListener {
		public void onLeftButtonClick(View view);

		public void onRightButtonClick(View view);
	}

}
