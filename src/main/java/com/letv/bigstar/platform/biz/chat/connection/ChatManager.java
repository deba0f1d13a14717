/*
 * Static holder for the chat connection, its listener and the command handler.
 */
package com.letv.bigstar.platform.biz.chat.connection;

import android.os.Handler;

import com.letv.bigstar.platform.biz.socket.XConnection;

public class ChatManager {
	static XConnection connection;
	public static ChatListener listener;
	/**
	 * Created when the class is first initialised, so it uses that thread's Looper.
	 */
	public static Handler handler = new ChatHandler();

}
