/*
 * Focuses the activity's passwordEdit and opens the keyboard on every message it receives,
 * whatever the message content.
 */
package com.letv.bigstar.platform.base;

import android.os.Handler;
import android.os.Message;

class FocusHandler extends Handler {

	final BizBaseAct activity;
	
	FocusHandler(BizBaseAct act) {
		this.activity = act;
	}
	
	@Override
    public void handleMessage(Message message) {
		activity.focusAndShowKeyboard(this.activity.passwordEdit);
	}
}
