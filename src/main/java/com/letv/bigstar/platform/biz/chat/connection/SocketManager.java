/*
 * Static holder for the socket connection, its listener and command handler.
 */
package com.letv.bigstar.platform.biz.chat.connection;

import android.os.Handler;

import com.letv.bigstar.platform.biz.socket.SocketConnection;

public class SocketManager {
	static SocketConnection connection;
	public static SocketListener listener;
	/**
	 * Built during class initialisation, so it uses the Looper of that thread.
	 */
	public static Handler handler = new SocketHandler(); 
}
