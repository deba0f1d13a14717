/*
 * Callback that receives each chat XResponse delivered by ChatHandler.
 */
package com.letv.bigstar.platform.biz.chat.connection;

import com.letv.bigstar.platform.biz.model.protocol.XResponse;

public interface ChatListener	{
	public void onResponse(XResponse response);
}
