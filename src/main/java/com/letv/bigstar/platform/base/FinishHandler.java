/*
 * Finishes the owning BizBaseAct on every message it receives, whatever the message content.
 */
package com.letv.bigstar.platform.base;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler {

	final BizBaseAct activity;
	
	FinishHandler(BizBaseAct act) {
		this.activity = act;
	}

	@Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.finish();
	}
}
