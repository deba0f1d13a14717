/*
 * Each edit of the watched text resets the given view's background to the login_color_ffa1a1a1
 * resource before the change is applied; the fragment argument is not kept.
 */
package com.letv.component.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.letv.component.login.ColorResources;

class MobileTextWatcher implements TextWatcher {
	View view;

	public MobileTextWatcher(RegisterMobileFragment f, View view) {
		this.view = view;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		this.view.setBackgroundResource(ColorResources.login_color_ffa1a1a1);
	}

	public void afterTextChanged(Editable s) {
	}

}
