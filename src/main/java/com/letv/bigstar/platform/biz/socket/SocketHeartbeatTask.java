/*
 * Timer task that, on each tick, queues a heartbeat and then reports any pending like count
 * through its connection.
 */
package com.letv.bigstar.platform.biz.socket;

import java.util.TimerTask;

class SocketHeartbeatTask extends TimerTask {
	final SocketConnection connection;

	SocketHeartbeatTask(SocketConnection con) {
		this.connection = con;
	}

	public void run() {
		this.connection.sendHeartbeat();

		this.connection.sendLikeCount();
	}
}
