/*
 * Timer task whose every firing runs one upgrade check on the timer's thread.
 */
package com.letv.pp.upgrade;

import java.util.TimerTask;

final class UpgradeTimerTask extends TimerTask {
	final UpgradeTask owner;

	UpgradeTimerTask(UpgradeTask outer) {
		this.owner = outer;
	}

	@Override
	public void run() {
		owner.requestUpgradeInfo();
	}
}
