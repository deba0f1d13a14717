/*
 * Keeps one shared TCP connection to a chat room, identified by room id and token, and exchanges
 * XRequest packets through an XWriter and an XResponseReader that use this object's streams.
 * Construction starts this thread, whose run() connects, builds the streams, starts both workers
 * and queues the JSON join packet. Unlike SocketConnection, the constructor only creates the
 * heartbeat task, so callers must invoke startHeartbeat for pings to be sent. stopAndLogout stops
 * the timer and queues an unjoin packet, after which the writer closes everything.
 */
package com.letv.bigstar.platform.biz.socket;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.model.protocol.XRequest;
import com.letv.bigstar.platform.lib.constant.Constant;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class XConnection extends Thread {
	Socket socket;
	DataOutputStream output;
	DataInputStream input;
	XWriter writer;
	XResponseReader reader;
	private Timer timer;
	private TimerTask heartbeatTask;
	private String host;
	private int port;
	private String token;
	private int roomId;
	private static XConnection instance = null;

	private XConnection(String inHost, int inPort, String token, int roomId) {
		this.host = inHost;
		this.port = inPort;
		this.token = token;
		this.roomId = roomId;
		this.timer = new Timer();
		this.heartbeatTask = new XHeartbeatTask(this);
		start();
	}

	/**
	 * Returns any existing connection unchanged, even if host, port, token or room id differ.
	 */
	public static synchronized XConnection getInstance(String host, int port,
			String token, int roomId) {
		if (instance == null) {
			instance = new XConnection(host, port, token, roomId);
		}
		return instance;
	}

	/**
	 * 新建连接，取代之前的连接
	 */
	public static synchronized XConnection create(String host, int port,
			String token, int roomId) {
		// The old timer is stopped before close() so its pings end, and close() clears instance
		// before the new connection replaces it.
		if (instance != null) {
			instance.stopHeartbeat();
			instance.close();
		}
		instance = new XConnection(host, port, token, roomId);
		return instance;
	}

	private void sendLogout() {
		XRequest request = new XRequest();
		// CMD_UNJOIN is the command XWriter watches for to close the connection after sending.
		request.setCmd(Constant.CMD_UNJOIN);
		request.setFlag((short) 0);
		request.setLen(0);
		request.setFrom(0);
		request.setTo(0);
		request.setSequence(0);
		request.setReserve1((short) 0);
		request.setReserve2((short) 0);
		request.setParams(null);
		sendRequest(request);
	}

	final void sendHeartbeat() {
		XRequest request = new XRequest();
		request.setCmd(Constant.CMD_PING);
		request.setFlag((short) 0);
		request.setLen(0);
		request.setFrom(0);
		request.setTo(0);
		request.setSequence(0);
		request.setReserve1((short) 0);
		request.setReserve2((short) 0);
		request.setParams(null);
		sendRequest(request);
	}

	public void startHeartbeat() {
		if ((this.timer != null) && (this.heartbeatTask != null)) {
			// First ping at once, then every 60 seconds; does nothing after stopHeartbeat has
			// cleared the fields.
			this.timer.schedule(this.heartbeatTask, 0L, 60000L);
		}
	}

	public void sendRequest(XRequest request) {
		LogGloble.i("socket", "socket request : " + request.toString());
		// Requests are dropped without error while the writer is absent, before run() connects or
		// after close().
		if ((this.writer != null) && (this.writer.requests != null)) {
			this.writer.requests.add(request);
		}
	}

	public void sendPacket(short cmd, short flag, int from, int to,
			int sequence, short reserve1, short reserve2, JSONObject params) {
		XRequest request = new XRequest();
		request.setCmd(cmd);
		request.setFlag(flag);
		// An empty body, null or without keys, gives length 0; otherwise the JSON text's byte
		// count in the default charset, e.g. {"a":1} gives 7.
		if ((params == null) || (params.length() == 0))
			request.setLen(0);
		else {
			request.setLen(params.toString().getBytes().length);
		}
		request.setFrom(from);
		request.setTo(to);
		request.setSequence(sequence);
		request.setReserve1(reserve1);
		request.setReserve2(reserve2);
		request.setParams(params);
		sendRequest(request);
	}

	public void stopHeartbeat() {
		if (this.heartbeatTask != null) {
			this.heartbeatTask.cancel();
			this.heartbeatTask = null;
		}
		if (this.timer != null) {
			// A cancelled Timer cannot schedule again, so this connection cannot restart its
			// heartbeat.
			this.timer.cancel();
			this.timer.purge();
			this.timer = null;
		}
	}

	public void stopAndLogout() {
		stopHeartbeat();
		sendLogout();
	}

	public void close() {
		// Stops both workers, closes the streams and socket, and clears the shared instance; an
		// IOException from any close skips the remaining steps.
		if (this.writer != null)
			this.writer.running = false;
		if (this.reader != null)
			this.reader.running = false;
		try {
			if (this.input != null)
				this.input.close();
			if (this.output != null)
				this.output.close();
			if (this.socket != null)
				this.socket.close();
			this.writer = null;
			this.reader = null;
			instance = null;
		} catch (IOException e) {
			LogGloble.exceptionPrint(e);
		}
	}

	public void sendJoin() {
		LoginUserInfo loginInfo = LoginHelper
				.getLoginUserInfo(BaseApplication.getInstance());
		// Defaults to "0" so that Integer.parseInt below gets a number when no user is logged in.
		String userId = "0";
		if (loginInfo != null) {
			userId = loginInfo.getUid();
		}
		JSONObject chat = new JSONObject();
		try {
			chat.put("roomId", this.roomId);
			chat.put("token", this.token);
			chat.put("uid", Integer.parseInt(userId));
			chat.put("cType", 3);// 客户平台ID
			chat.put("cVersion", "");// 客户端版本号
		} catch (JSONException e) {
			LogGloble.exceptionPrint(e);
		}
		sendPacket(Constant.CMD_JOIN, (short) 0, 0, 0, 0, (short) 0, (short) 0, chat);
	}

	public void run() {
		try {
			LogGloble.i("SocketConnection", "ChatServer : " + this.host
					+ ",port : " + this.port);
			// Blocking connect on this thread; failure is only logged and leaves the streams and
			// workers null.
			this.socket = new Socket(this.host, this.port);
			this.output = new DataOutputStream(this.socket.getOutputStream());
			this.input = new DataInputStream(this.socket.getInputStream());
			this.writer = new XWriter(this);
			this.reader = new XResponseReader(this);
			sendJoin();
		} catch (Exception e) {
			LogGloble.exceptionPrint(e);
		}
	}
}
