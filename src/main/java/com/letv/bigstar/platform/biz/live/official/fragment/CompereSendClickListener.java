/*
 * Send handler for CompereFragment: after the login and canComment checks, it stores the input
 * text in the fragment's comment, then hides the keyboard when text is present or shows a
 * please-input prompt when it is empty.
 */
package com.letv.bigstar.platform.biz.live.official.fragment;

import android.text.TextUtils;
import android.view.View;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.lib.utils.SoftKeyboardUtil;
import com.sina.weibo.sdk.b.p;

//发送点击监听
class CompereSendClickListener implements View.OnClickListener {
	final CompereFragment fragment;

	CompereSendClickListener(CompereFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		// 登录监听
		if (!((BaseActivity) fragment.activity)
				.isLogin(false, true))
			return;

		// 是否能评论
		if (!fragment.canComment)
			return;

		// comment is stored even when empty, so the fragment holds the latest input after any
		// click that passes both checks.
		fragment.comment = fragment.commentInput.getText().toString();
		if (!TextUtils.isEmpty(fragment.comment)) {
			SoftKeyboardUtil.hideSoftkeyboard(fragment.activity);

		} else {
			p.a(fragment.activity,
					fragment.getResources()
							.getString(R.string.please_input_comment), 1000);
		}

	}
}
