/*
 * Runnable that sends one GET request reporting an upgrade step's act and result codes, using the
 * URL the owning task builds.
 */
package com.letv.pp.upgrade;

import com.letv.pp.cde.NetUtils;

final class DownloadTask implements Runnable {
	final UpgradeTask owner;
	final int arg1;
	final int arg2;
	
	DownloadTask(UpgradeTask outer, int act, int result) {
		this.owner = outer;
		this.arg1 = act;
		this.arg2 = result;
	}

	@Override
	public void run() {
		NetUtils.sendGetRequest(owner.buildReportUrl(arg1, arg2));
	}
}
