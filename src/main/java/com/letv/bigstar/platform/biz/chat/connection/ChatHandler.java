/*
 * Runs chat connection commands on the thread whose Looper it belongs to, choosing the action by
 * message code. Code 1 creates the XConnection stored in ChatManager. Codes 4 to 6 act on it only
 * if one exists, and code 3 passes a response to ChatManager's listener. Codes not listed are
 * ignored.
 */
package com.letv.bigstar.platform.biz.chat.connection;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.letv.bigstar.platform.biz.model.protocol.XResponse;
import com.letv.bigstar.platform.biz.socket.XConnection;

final class ChatHandler extends Handler	{
	@Override
	public void handleMessage(Message msg)	{
		int what = msg.what;
		Bundle data = msg.getData();
		switch (what)	{
			// connect to the chat server
			case 1:
				// Connection settings arrive in the message Bundle under these keys. The new
				// connection replaces the previous ChatManager.connection.
				ChatManager.connection = XConnection.create(
						data.getString("chat_server"),
						data.getInt("chat_server_port"),
						data.getString("token"),
						data.getInt("roomId"));
				break;
			// deliver a chat response to the listener
			case 3:
				XResponse response = data.getParcelable("response");
				if (ChatManager.listener != null)	{
					ChatManager.listener.onResponse(response);
				}
				break;
			// logout
			case 4:
				if (ChatManager.connection != null)	{
					ChatManager.connection.stopAndLogout();
				}
				break;
			// start heartbeat
			case 5:
				if (ChatManager.connection != null)	{
					ChatManager.connection.startHeartbeat();
				}
				break;
			// stop heartbeat
			case 6:
				if (ChatManager.connection != null)	{
					ChatManager.connection.stopHeartbeat();
				}
				break;
		}
	}
}
