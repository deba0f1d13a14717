/*
 * Clears BaseApplication.messagePending after the default handling of every message it receives,
 * whatever the message content.
 */
package com.letv.bigstar.platform.base;

import android.os.Handler;
import android.os.Message;

class AppHandler extends Handler {

	final BaseApplication app;
	
	AppHandler(BaseApplication application) {
		this.app = application;
	}
	
	@Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        BaseApplication.messagePending = false;
	}
}
