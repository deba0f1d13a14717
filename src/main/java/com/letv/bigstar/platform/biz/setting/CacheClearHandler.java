/*
 * Receives the delayed message that SettingActivity posts and starts a ClearCacheTask for that
 * same activity.
 */
package com.letv.bigstar.platform.biz.setting;

import android.os.Handler;
import android.os.Message;

class CacheClearHandler extends Handler {

	final SettingActivity activity;
	
	CacheClearHandler(SettingActivity act) {
		this.activity = act;
	}
	@Override
	public void handleMessage(Message message) {
		// Removes any other pending what-0 messages, so taps queued during the delay start only
		// one clearing run.
		activity.cacheHandler.removeMessages(0);
		new ClearCacheTask(activity).execute();
	}
}
