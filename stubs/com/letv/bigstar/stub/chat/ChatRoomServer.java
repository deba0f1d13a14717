package com.letv.bigstar.stub.chat;

import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the chat-room relay (host:port and token from chat/history's "server").
 * Frames: 24-byte big-endian header [cmd s16, flag s16, len i32, from i32, to i32, seq i32,
 * res1 s16, res2 s16] + JSON body, one frame per write.
 * 261 join {roomId, token, uid} -> 262 {code, vtkey, msg}; 1 ping -> 2; 263 leave -> close.
 * Room messages (stored and sent through chat/message) go to every member as 1025.
 */
public class ChatRoomServer {
	static final int HEADER = 24;

	private static ServerSocket server;
	/** token -> roomId, handed out by chat/history */
	private static final Map<String, Integer> tokens = new HashMap<String, Integer>();
	/** vtkey -> member, handed out by the join ack */
	private static final Map<String, Member> vtkeys = new HashMap<String, Member>();
	private static final Map<Integer, Set<Member>> rooms = new HashMap<Integer, Set<Member>>();
	private static final Map<Integer, List<JSONObject>> history = new HashMap<Integer, List<JSONObject>>();

	static final class Member {
		final Socket socket;
		int roomId;
		String uid;
		String vtkey;

		Member(Socket socket) {
			this.socket = socket;
		}

		synchronized void send(short cmd, JSONObject body) {
			byte[] json = body == null ? new byte[0] : body.toJSONString().getBytes(StandardCharsets.UTF_8);
			ByteBuffer frame = ByteBuffer.allocate(HEADER + json.length);
			frame.putShort(cmd).putShort((short) 0).putInt(json.length).putInt(0).putInt(0).putInt(0)
					.putShort((short) 0).putShort((short) 0).put(json);
			Frames.write(socket, frame.array());
		}
	}

	/** Starts on 127.0.0.1 on a free port; returns the port. */
	public static synchronized int start() throws IOException {
		if (server == null) {
			server = Frames.listen("chat-room", new Frames.Client() {
				public void serve(Socket s) {
					ChatRoomServer.serve(new Member(s));
				}
			});
		}
		return server.getLocalPort();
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
			tokens.clear();
			vtkeys.clear();
			history.clear();
		}
	}

	/** The "server" object of chat/history: where to connect and the token to join with. */
	static JSONObject serverInfo(int roomId) {
		String token = UUID.randomUUID().toString().replace("-", "");
		synchronized (rooms) {
			tokens.put(token, roomId);
		}
		JSONObject info = new JSONObject();
		info.put("server", "socket://127.0.0.1:" + server.getLocalPort());
		info.put("token", token);
		return info;
	}

	/** The room's last count messages, oldest first. */
	static List<JSONObject> history(int roomId, int count) {
		synchronized (rooms) {
			List<JSONObject> list = history.get(roomId);
			if (list == null) {
				return new ArrayList<JSONObject>();
			}
			return new ArrayList<JSONObject>(list.subList(Math.max(0, list.size() - count), list.size()));
		}
	}

	/** The member that joined with this vtkey in this room, or null. */
	static String uidOf(String vtkey, int roomId) {
		synchronized (rooms) {
			Member m = vtkey == null ? null : vtkeys.get(vtkey);
			return m != null && m.roomId == roomId ? m.uid : null;
		}
	}

	/** Stores the message and sends it to every member of the room. */
	static void relay(int roomId, JSONObject message) {
		Set<Member> members;
		synchronized (rooms) {
			List<JSONObject> list = history.get(roomId);
			if (list == null) {
				list = new ArrayList<JSONObject>();
				history.put(roomId, list);
			}
			list.add(message);
			Set<Member> room = rooms.get(roomId);
			members = room == null ? new HashSet<Member>() : new HashSet<Member>(room);
		}
		for (Member m : members) {
			m.send((short) 1025, message);
		}
	}

	private static void serve(Member member) {
		try {
			DataInputStream in = new DataInputStream(member.socket.getInputStream());
			byte[] header = new byte[HEADER];
			while (true) {
				JSONObject params = Frames.read(in, header);
				short cmd = ByteBuffer.wrap(header).getShort(0);
				if (cmd == 263) {
					break;
				} else if (cmd == 261) {
					join(member, params);
				} else if (cmd == 1) {
					member.send((short) 2, null);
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

	private static void join(Member member, JSONObject params) {
		int roomId = params.getIntValue("roomId");
		JSONObject ack = new JSONObject();
		synchronized (rooms) {
			Integer tokenRoom = tokens.get(params.getString("token"));
			if (tokenRoom == null || tokenRoom != roomId) {
				ack.put("code", 1);
				ack.put("msg", "invalid token");
			} else {
				leave(member);
				member.roomId = roomId;
				member.uid = String.valueOf(params.getIntValue("uid"));
				member.vtkey = UUID.randomUUID().toString().replace("-", "");
				vtkeys.put(member.vtkey, member);
				Set<Member> room = rooms.get(roomId);
				if (room == null) {
					room = new HashSet<Member>();
					rooms.put(roomId, room);
				}
				room.add(member);
				ack.put("code", 0);
				ack.put("vtkey", member.vtkey);
				ack.put("msg", "ok");
			}
		}
		member.send((short) 262, ack);
	}

	private static void leave(Member member) {
		synchronized (rooms) {
			if (member.vtkey != null) {
				vtkeys.remove(member.vtkey);
				Set<Member> room = rooms.get(member.roomId);
				if (room != null) {
					room.remove(member);
				}
				member.vtkey = null;
			}
		}
	}
}
