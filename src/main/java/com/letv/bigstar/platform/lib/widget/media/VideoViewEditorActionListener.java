/*
 * Sends the full-screen chat input when the keyboard's done action fires, after a login check. The
 * text goes to requestChatMessage and then the keyboard is closed.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.sina.weibo.sdk.b.l;

class VideoViewEditorActionListener implements TextView.OnEditorActionListener {

	final VideoView videoView;

	VideoViewEditorActionListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		boolean handled = false;
		switch (actionId) {
			// Only IME_ACTION_DONE is handled; any other action returns false, so the TextView's
			// default handling runs.
			case EditorInfo.IME_ACTION_DONE:
				// Every outcome of the done action returns true, including a failed login check
				// and an empty message, so the event always counts as consumed.
				if (((BaseActivity) videoView.mContext).checkLogin(false, true)) {
					String msg = videoView.LiveEtMsgFull.getText().toString();
					if (TextUtils.isEmpty(msg)) {
						l.a(videoView.mContext, videoView.getResources().getString(R.string.please_input_comment), 1000);
						handled = true;
					} else {
						videoView.requestChatMessage(msg);
						videoView.closeKeyboard();
						handled = true;
					}
				} else {
					handled = true;
				}
				break;
		}
		return handled;
	}
}
