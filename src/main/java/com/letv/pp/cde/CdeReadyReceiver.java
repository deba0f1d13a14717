/*
 * Handles the ready broadcast by setting the helper's cdeReady flag and calling onCdeConnected,
 * which acts only once the service binder is also connected.
 */
package com.letv.pp.cde;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CdeReadyReceiver extends BroadcastReceiver {
	final CdeHelper helper;

	CdeReadyReceiver(CdeHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		try {
			String action = intent.getAction();
			String pkg = intent.getStringExtra("cde_flag");
			CdeLog.info("cdeapi", "[CdeReadyBroadcastReceiver.onReceive] broadcast action: " + action + ", service flag: " + pkg);
			// The cde_flag extra must equal this app's package, so a ready broadcast carrying
			// another package's flag is ignored.
			if ("com.letv.pp.action.cde_ready".equals(action) && helper.context.getPackageName().equals(pkg)) {
				helper.cdeReady = true;
				helper.onCdeConnected();
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeReadyBroadcastReceiver.onReceive] " + e.toString());
		}
	}
}
