/*
 * Runs socket connection commands by message code, mirroring ChatHandler for SocketConnection.
 * Code 1 creates the connection stored in SocketManager. Codes 4 to 7 use it only when it exists,
 * and code 3 passes a response to SocketManager's listener. Unknown codes do nothing.
 */
package com.letv.bigstar.platform.biz.chat.connection;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.letv.bigstar.platform.biz.model.protocol.SocketResponse;
import com.letv.bigstar.platform.biz.socket.SocketConnection;

final class SocketHandler extends Handler	{
	@Override
	public void handleMessage(Message msg)	{
		int what = msg.what;
		Bundle data = msg.getData();
		switch (what)	{
			// connect to the server
			case 1:
				// Server address, port and resId come from the message Bundle. The new connection
				// replaces SocketManager.connection.
				SocketManager.connection = SocketConnection.create(
						data.getString("serverIp"),
						data.getInt("serverPort"),
						data.getString("resId"));
				break;
			// deliver a server response to the listener
			case 3:
				SocketResponse response = data.getParcelable("response");
				if (SocketManager.listener != null)	{
					SocketManager.listener.onResponse(response);
				}
				break;
			// leave
			case 4:
				if (SocketManager.connection != null)	{
					SocketManager.connection.stopAndLeave();
				}
				break;
			// start heartbeat
			case 5:
				if (SocketManager.connection != null)	{
					SocketManager.connection.startHeartbeat();
				}
				break;
			// stop heartbeat
			case 6:
				if (SocketManager.connection != null)	{
					SocketManager.connection.stopHeartbeat();
				}
				break;
			// send like count
			case 7:
				if (SocketManager.connection != null)	{
					SocketManager.connection.sendLikeCount();
				}
				break;
		}
	}
}
