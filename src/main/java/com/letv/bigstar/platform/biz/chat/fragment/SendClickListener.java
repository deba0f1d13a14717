/*
 * Sends the typed comment only when the activity's login check passes and the fragment's loggedIn
 * flag is set. If either fails, the tap does nothing. Empty text shows a prompt instead of
 * sending.
 */
package com.letv.bigstar.platform.biz.chat.fragment;

import android.text.TextUtils;
import android.view.View;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.component.login.utils.UiUtils;
import com.sina.weibo.sdk.b.l;

/**
* 发送按钮点击监听器
*/

class SendClickListener implements View.OnClickListener {
	
	final ChatFragment fragment;

	SendClickListener(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (((BaseActivity) fragment.activity).checkLogin(false, true)) {
			if (fragment.loggedIn) {
				// Stored on the fragment because sendChat reads the text from this field rather
				// than from a parameter.
				fragment.commentText = fragment.inputEdit.getText().toString();
				if (TextUtils.isEmpty(fragment.commentText)) {
					l.a(fragment.activity, fragment.getResources().getString(R.string.please_input_comment), 1000);
				} else {
					fragment.sendChat();
					// The keyboard is hidden as soon as the request starts, not after it succeeds.
					UiUtils.hideKeyboard(fragment.activity);
				}
			}
		}
	}

}
