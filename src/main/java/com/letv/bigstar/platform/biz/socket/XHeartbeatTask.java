/*
 * Timer task that queues one ping on its XConnection each time the timer fires.
 */
package com.letv.bigstar.platform.biz.socket;

import java.util.TimerTask;

class XHeartbeatTask extends TimerTask {
	final XConnection connection;

	XHeartbeatTask(XConnection connection) {
		this.connection = connection;
	}

	public void run() {
		this.connection.sendHeartbeat();
	}
}
