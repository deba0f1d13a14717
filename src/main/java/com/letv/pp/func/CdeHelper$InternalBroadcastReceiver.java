package com.letv.pp.func;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CdeHelper$InternalBroadcastReceiver extends BroadcastReceiver {
	
	final CdeHelper helper;
	
	private String action;
	
	public CdeHelper$InternalBroadcastReceiver(CdeHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if ((intent == null) || (!this.helper.appContext.getPackageName().equals(intent.getStringExtra("broadcast_flag")))) {
				return;
			}
			this.action = intent.getAction();
			if ("com.letv.pp.action.START_COMPLETE".equals(this.action)) {
				CdeLog.debug("CdeHelper", "onReceive. action(%s)", new Object[] { this.action });
				this.helper.startCompleted = true;
				this.helper.onCdeConnected();
			} else if ("com.letv.pp.action.UPGRADE_START".equals(this.action)) {
				CdeLog.debug("CdeHelper", "onReceive. action(%s)", new Object[] { this.action });
				if (this.helper.upgradeCallback != null) {
					this.helper.upgradeCallback.onUpgradeStart();
				}
			} else if ("com.letv.pp.UPGRADE_END".equals(this.action)) {
				boolean upgradeResult = intent.getBooleanExtra("upgrade_result", false);
				CdeLog.debug("CdeHelper", "onReceive. action(%s), upgrade result(%s)", new Object[] { this.action, Boolean.valueOf(upgradeResult) });
				if (this.helper.upgradeCallback != null) {
					this.helper.upgradeCallback.onUpgradeEnd(upgradeResult);
				}
			} else if ("com.letv.pp.RESTART".equals(this.action)) {
				CdeLog.debug("CdeHelper", "onReceive. action(%s)", new Object[] { this.action });
				this.helper.stop();
				this.helper.start3(this.helper.stopServerOnStop);
			}
		} catch (Exception e) {
			CdeLog.exception("CdeHelper", "", e);
		}
	}
}
