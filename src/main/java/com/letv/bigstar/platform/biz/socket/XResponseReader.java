/*
 * Reads the XConnection's input on its own thread in chunks of up to 1024 bytes and posts each,
 * wrapped in an XResponse, to ChatManager.handler as message what 3 under the key "response",
 * until end of stream or an exception.
 */
package com.letv.bigstar.platform.biz.socket;

import android.os.Bundle;
import android.os.Message;

import com.letv.bigstar.platform.biz.chat.connection.ChatManager;
import com.letv.bigstar.platform.biz.model.protocol.XResponse;
import com.letv.bigstar.platform.lib.log.LogGloble;

public class XResponseReader extends Thread {
	XConnection connection;
	boolean running = true;

	private int readCount = -1;
	private byte[] buffer = new byte[1024];

	public XResponseReader(XConnection connection) {
		this.connection = connection;
		start();
	}

	public void run() {
		try {
			while (running) {
				if ((this.readCount = this.connection.input.read(buffer, 0,
						buffer.length)) != (-1)) {
					XResponse response = new XResponse();
					response.setByte(buffer);

					Message msg = new Message();
					msg.what = 3;
					Bundle data = new Bundle();
					data.putParcelable("response", response);
					msg.setData(data);
					ChatManager.handler.sendMessage(msg);
				} else {
					// End of stream clears running so the loop ends after close(); an exception
					// from read, such as after close() shuts the stream, also ends the thread.
					running = false;
					this.connection.close();
				}
			}
		} catch (Exception e) {
			LogGloble.exceptionPrint(e);
		}
	}
}
