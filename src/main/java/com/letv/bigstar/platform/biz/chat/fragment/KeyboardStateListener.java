/*
 * Connects SoftKeyboardHelper events to ChatHandler. Closing the keyboard schedules the like
 * layout to reappear after 200 ms. Opening it cancels any pending reappearance before hiding the
 * layout at once, so a quick close-then-open leaves the layout hidden.
 */
package com.letv.bigstar.platform.biz.chat.fragment;

import com.letv.bigstar.platform.lib.utils.SoftKeyboardHelper.SoftKeyboardStateListener;

class KeyboardStateListener implements SoftKeyboardStateListener {

	final ChatFragment fragment;

	KeyboardStateListener(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSoftKeyboardClosed() {
		//延迟展示点赞布局
		fragment.uiHandler.sendEmptyMessageDelayed(22, 200);
	}

	@Override
	public void onSoftKeyboardOpened(int keyboardSize) {
		//点赞布局隐藏
		fragment.uiHandler.removeMessages(22);
		fragment.uiHandler.sendEmptyMessage(21);
	}
}
