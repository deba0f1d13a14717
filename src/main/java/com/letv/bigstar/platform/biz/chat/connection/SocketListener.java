/*
 * Callback that receives each SocketResponse delivered by SocketHandler.
 */
package com.letv.bigstar.platform.biz.chat.connection;

import com.letv.bigstar.platform.biz.model.protocol.SocketResponse;

public interface SocketListener	{
	public void onResponse(SocketResponse response);
}
