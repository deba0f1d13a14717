/*
 * Receives what=1 messages, starts a report of their act and result codes, then chooses the next
 * schedule from the owner's failure flag: a short retry period or the normal period.
 */
package com.letv.pp.upgrade;

import android.os.Handler;
import android.os.Message;

final class UpgradeHandler extends Handler {
	final UpgradeTask owner;
	
	UpgradeHandler(UpgradeTask outer) {
		this.owner = outer;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.reportResult(msg.arg1, msg.arg2);

			if ((msg.arg1 == 0 && msg.arg2 == 0) || !owner.enabled) {
				return;
			}

			if (owner.downloadFailed) {
				owner.handleNetworkError();
			} else {
				owner.resetSchedule();
			}
			break;
		default:
			break;
		}
	}
}
