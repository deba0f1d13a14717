package com.letv.bigstar.stub.chat;

import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the live room's count socket server (app/chatInfo "host:port").
 * Frames: 40-byte big-endian header [cmd s16, flag s16, len i32, from i64, to i64, seq i32,
 * mid s16, ver s16, rsv1 i32, rsv2 i32] + JSON body, one frame per write.
 * 1 ping -> 2; 3 join -> 4 to the room; 5 leave -> 6 to the room, then close; 7 likes -> 8 to the
 * room. Every answer carries the room's {vpCount, likeCount}.
 */
public class CountSocketServer {
	static final int HEADER = 40;

	private static ServerSocket server;
	/** resId -> members */
	private static final Map<String, Set<Member>> rooms = new HashMap<String, Set<Member>>();
	private static final Map<String, Long> likes = new HashMap<String, Long>();

	static final class Member {
		final Socket socket;
		String resId;

		Member(Socket socket) {
			this.socket = socket;
		}

		synchronized void send(short cmd, JSONObject body) {
			byte[] json = body.toJSONString().getBytes(StandardCharsets.UTF_8);
			ByteBuffer frame = ByteBuffer.allocate(HEADER + json.length);
			frame.putShort(cmd).putShort((short) 0).putInt(json.length).putLong(0L).putLong(0L)
					.putInt(0).putShort((short) 0).putShort((short) 0).putInt(0).putInt(0).put(json);
			Frames.write(socket, frame.array());
		}
	}

	/** Starts on 127.0.0.1 on a free port; returns "host:port" as app/chatInfo gives it. */
	public static synchronized String start() throws IOException {
		if (server == null) {
			server = Frames.listen("count-socket", new Frames.Client() {
				public void serve(Socket s) {
					CountSocketServer.serve(new Member(s));
				}
			});
		}
		return address();
	}

	public static synchronized String address() {
		return server == null ? null : "127.0.0.1:" + server.getLocalPort();
	}

	public static synchronized void stop() throws IOException {
		if (server != null) {
			server.close();
			server = null;
		}
		synchronized (rooms) {
			for (Set<Member> room : rooms.values()) {
				for (Member m : room) {
					m.socket.close();
				}
			}
			rooms.clear();
			likes.clear();
		}
	}

	private static void serve(Member member) {
		try {
			DataInputStream in = new DataInputStream(member.socket.getInputStream());
			byte[] header = new byte[HEADER];
			while (true) {
				JSONObject params = Frames.read(in, header);
				short cmd = ByteBuffer.wrap(header).getShort(0);
				if (!handle(member, cmd, params)) {
					break;
				}
			}
		} catch (IOException e) {
			// closed by the client
		}
		leave(member);
		try {
			member.socket.close();
		} catch (IOException e) {
			// already closed
		}
	}

	/** Returns false when the member leaves. */
	private static boolean handle(Member member, short cmd, JSONObject params) {
		switch (cmd) {
		case 1:
			if (member.resId != null) {
				member.send((short) 2, counts(member.resId));
			}
			return true;
		case 3:
			leave(member);
			member.resId = params.getString("resId") == null ? "" : params.getString("resId");
			synchronized (rooms) {
				Set<Member> room = rooms.get(member.resId);
				if (room == null) {
					room = new HashSet<Member>();
					rooms.put(member.resId, room);
				}
				room.add(member);
			}
			broadcast(member.resId, (short) 4);
			return true;
		case 5:
			return false;
		case 7:
			if (member.resId != null) {
				synchronized (rooms) {
					Long count = likes.get(member.resId);
					likes.put(member.resId, (count == null ? 0L : count) + params.getLongValue("likeCount"));
				}
				broadcast(member.resId, (short) 8);
			}
			return true;
		default:
			return true;
		}
	}

	private static void leave(Member member) {
		String resId = member.resId;
		if (resId == null) {
			return;
		}
		boolean removed;
		synchronized (rooms) {
			Set<Member> room = rooms.get(resId);
			removed = room != null && room.remove(member);
		}
		member.resId = null;
		if (removed) {
			broadcast(resId, (short) 6);
		}
	}

	private static JSONObject counts(String resId) {
		JSONObject counts = new JSONObject();
		synchronized (rooms) {
			Set<Member> room = rooms.get(resId);
			Long count = likes.get(resId);
			counts.put("vpCount", room == null ? 0 : room.size());
			counts.put("likeCount", count == null ? 0L : count);
		}
		return counts;
	}

	private static void broadcast(String resId, short cmd) {
		JSONObject counts = counts(resId);
		Set<Member> members;
		synchronized (rooms) {
			Set<Member> room = rooms.get(resId);
			members = room == null ? new HashSet<Member>() : new HashSet<Member>(room);
		}
		for (Member m : members) {
			m.send(cmd, counts);
		}
	}
}
