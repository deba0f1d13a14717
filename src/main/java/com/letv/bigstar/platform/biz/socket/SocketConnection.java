/*
 * Keeps one process-wide TCP chat connection, tied to a resource id, on which the app joins, sends
 * periodic heartbeats and like counts, and leaves. Construction starts this thread, whose run()
 * connects the socket, builds the data streams, starts a SocketWriter and a SocketReader that use
 * those streams through the public fields, and queues the join packet. Every outgoing packet goes
 * through sendRequest into the writer's queue, so only the writer thread writes to the output
 * stream. A timer runs SocketHeartbeatTask every 60 seconds, and close() stops both workers,
 * closes the streams and socket and clears the shared instance.
 */
package com.letv.bigstar.platform.biz.socket;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.chat.session.ChatSession;
import com.letv.bigstar.platform.biz.model.protocol.SocketRequest;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.StringUtil;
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

public class SocketConnection extends Thread {
	/**
	 * Streams and workers are set by run() on this thread and read by the writer, the reader and
	 * close() on other threads, hence volatile.
	 */
	public volatile DataOutputStream output;
	public volatile DataInputStream input;
	public volatile SocketWriter writer;
	public volatile SocketReader reader;
	private volatile Socket socket;
	private Timer timer;
	private TimerTask heartbeatTask;
	private String host;
	private int port;
	private String resId;
	/**
	 * Shared connection returned by getInstance, replaced by create and cleared by close.
	 */
	private static SocketConnection instance = null;

	/**
	 * The thread starts before the heartbeat is scheduled, but the timer's first run has zero
	 * delay and may come before run() has built the writer, in which case that heartbeat is not
	 * queued.
	 */
	private SocketConnection(String host, int port, String resId) {
		this.host = host;
		this.port = port;
		this.resId = resId;
		this.timer = new Timer();
		this.heartbeatTask = new SocketHeartbeatTask(this);
		start();
		startHeartbeat();
	}

	/**
	 * Returns the existing connection whenever one exists and ignores the given host, port and
	 * resId; use create to connect elsewhere.
	 */
	public static synchronized SocketConnection getInstance(String host,
			int port, String resId) {
		if (instance == null) {
			instance = new SocketConnection(host, port, resId);
		}
		return instance;
	}

	/**
	 * 新建连接，取代之前的连接
	 */
	public static synchronized SocketConnection create(String host,
			int port, String resId) {
		// The old timer is stopped first so its heartbeats stop, then close() clears instance
		// before it is set to the new connection.
		if (instance != null) {
			instance.stopHeartbeat();
			instance.close();
		}
		instance = new SocketConnection(host, port, resId);
		return instance;
	}

	private void sendLogout() {
		LoginUserInfo loginInfo = LoginHelper
				.getLoginUserInfo(BaseApplication.getInstance());
		String userId = "";
		if (loginInfo != null) {
			userId = loginInfo.getUid();
		}
		String mac = DeviceInfo.getWifiMacAddress(BaseApplication
				.getInstance());
		if (StringUtil.isNullOrEmpty(mac))
			mac = "";
		JSONObject chat = new JSONObject();
		try {
			chat.put("resId", this.resId);
			chat.put("userId", userId);
			chat.put("mac", mac);
			chat.put("message", "");
		} catch (JSONException e) {
			LogGloble.exceptionPrint(e);
		}
		// Command 5 is the value SocketWriter watches for: once this packet is written, the writer
		// closes the connection.
		sendPacket((short) 5, (short) 0, 0L, 0L, 0, (short) 0, (short) 0, 0, 0, chat);
	}

	/**
	 * Heartbeat packet: command 1 with every header field zero and no body.
	 */
	final void sendHeartbeat() {
		SocketRequest request = new SocketRequest();
		request.setCmd((short) 1);
		request.setFlag((short) 0);
		request.setLen(0);
		request.setFrom(0L);
		request.setTo(0L);
		request.setSequence(0);
		request.setMid((short) 0);
		request.setVersion((short) 0);
		request.setRsv1(0);
		request.setRsv2(0);
		request.setParams(null);
		sendRequest(request);
	}

	public void startHeartbeat() {
		if ((this.timer != null) && (this.heartbeatTask != null)) {
			// Runs the task at once and then every 60000 ms; after stopHeartbeat both fields are
			// null, so this does nothing.
			this.timer.schedule(this.heartbeatTask, 0L, 60000L);
		}
	}

	public void sendRequest(SocketRequest request) {
		LogGloble.i("LiveChatSockConnection",
				"socket request : " + request.toString());
		// Requests are queued only while the writer exists; before run() has connected, or after
		// close() has cleared it, they are logged and discarded.
		if ((this.writer != null) && (this.writer.requests != null))
			this.writer.requests.add(request);
	}

	public void sendPacket(short cmd, short flag, long from, long to,
			int sequence, short mid, short version, int rsv1, int rsv2,
			JSONObject params) {
		SocketRequest request = new SocketRequest();
		request.setCmd(cmd);
		request.setFlag(flag);
		if (StringUtil.isNullOrEmpty(params))
			request.setLen(0);
		else {
			// Length is the byte count of the JSON text in the platform default charset, e.g.
			// {"a":1} gives 7.
			request.setLen(params.toString().getBytes().length);
		}
		request.setFrom(from);
		request.setTo(to);
		request.setSequence(sequence);
		request.setMid(mid);
		request.setVersion(version);
		request.setRsv1(rsv1);
		request.setRsv2(rsv2);
		request.setParams(params);
		sendRequest(request);
	}

	/**
	 * A cancelled Timer cannot schedule again, so the fields are cleared and this instance cannot
	 * restart its heartbeat.
	 */
	public void stopHeartbeat() {
		if (this.heartbeatTask != null) {
			this.heartbeatTask.cancel();
			this.heartbeatTask = null;
		}
		if (this.timer != null) {
			this.timer.cancel();
			this.timer.purge();
			this.timer = null;
		}
	}

	public void stopAndLeave() {
		stopHeartbeat();
		// The heartbeat stops first so no ping or like count is queued after the logout packet,
		// after which the writer closes the connection.
		sendLogout();
	}

	public void close() {
		// Clearing running ends the writer and reader loops; closing input also ends a reader
		// blocked in read(). If any close throws, the later closes and the field resets are
		// skipped.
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
		String userId = "";
		if (loginInfo != null) {
			userId = loginInfo.getUid();
		}
		String mac = DeviceInfo.getWifiMacAddress(BaseApplication
				.getInstance());
		if (StringUtil.isNullOrEmpty(mac))
			mac = "";
		JSONObject chat = new JSONObject();
		try {
			chat.put("resId", this.resId);
			chat.put("userId", userId);
			chat.put("mac", mac);
			chat.put("message", "");
		} catch (JSONException e) {
			LogGloble.exceptionPrint(e);
		}
		// Command 3 carries resId, the user's uid (empty when not logged in) and the Wi-Fi MAC
		// (empty when unavailable).
		sendPacket((short) 3, (short) 0, 0L, 0L, 0, (short) 0, (short) 0, 0, 0, chat);
	}

	public void sendLikeCount() {
		// Count gathered in ChatSession since the last report; zero sends nothing.
		long messageCount = ChatSession.getInstance().getMessageCount();
		if (messageCount != 0L) {
			LoginUserInfo loginInfo = LoginHelper
					.getLoginUserInfo(BaseApplication.getInstance());
			String userId = "";
			if (loginInfo != null) {
				userId = loginInfo.getUid();
			}
			String mac = DeviceInfo.getWifiMacAddress(BaseApplication
					.getInstance());
			if (StringUtil.isNullOrEmpty(mac))
				mac = "";
			JSONObject chat = new JSONObject();
			try {
				chat.put("resId", this.resId);
				chat.put("userId", userId);
				chat.put("mac", mac);
				chat.put("likeCount", messageCount);
				chat.put("message", "");
			} catch (JSONException e) {
				LogGloble.exceptionPrint(e);
			}
			sendPacket((short) 7, (short) 0, 0L, 0L, 0, (short) 0, (short) 0, 0, 0, chat);
			// Reset after queuing so the next tick reports only new counts, e.g. 12 is sent now
			// and a following 0 is skipped.
			ChatSession.getInstance().setMessageCount(0L);
		}
	}

	public void run() {
		try {
			LogGloble.i("LiveChatSockConnection", "server : " + this.host
					+ ", port : " + this.port);
			// Connecting blocks, so it runs on this thread rather than the caller's. Any failure
			// is only logged and leaves streams and workers null, so later requests are dropped.
			this.socket = new Socket(this.host, this.port);
			this.output = new DataOutputStream(this.socket.getOutputStream());
			this.input = new DataInputStream(this.socket.getInputStream());
			this.writer = new SocketWriter(this);
			this.reader = new SocketReader(this);
			// Join is queued only once the writer exists, so it is not lost the way requests made
			// before connecting are.
			sendJoin();
		} catch (Exception e) {
			LogGloble.exceptionPrint(e);
		}
	}
}
