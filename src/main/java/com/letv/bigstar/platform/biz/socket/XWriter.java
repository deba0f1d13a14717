/*
 * Writes queued XRequest packets in order on its own thread, polling the shared Vector until
 * running is cleared.
 */
package com.letv.bigstar.platform.biz.socket;

import com.letv.bigstar.platform.biz.model.protocol.XRequest;
import com.letv.bigstar.platform.lib.constant.Constant;
import com.letv.bigstar.platform.lib.log.LogGloble;

import java.util.Vector;

public class XWriter extends Thread {
	Vector<XRequest> requests = new Vector<XRequest>();
	XConnection connection;
	boolean running = true;
	private boolean closing;

	public XWriter(XConnection connection) {
		this.connection = connection;
		start();
	}

	public void run() {
		try {
			while (running) {
				if ((requests != null) && (requests.size() >= 1)) {
					XRequest request = this.requests.get(0);
					// Sending CMD_UNJOIN ends the session: the loop closes the connection once
					// that packet is written.
					if (request.getCmd() == Constant.CMD_UNJOIN)
						closing = true;
					byte[] data = request.getByte();
					this.connection.output.write(data);
					this.connection.output.flush();
					this.requests.removeElementAt(0);
				}
				if (closing) {
					this.connection.close();
				}
			}
		} catch (Exception e) {
			// A failed write closes the connection, stopping the reader too.
			this.connection.close();
			LogGloble.exceptionPrint(e);
		}
	}
}
