package com.letv.bigstar.stub.chat;

import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Part of the chat stand-ins: what the count-socket server and the chat-room relay share — the
 * accept loop (one daemon thread per client) and reading one frame (header, then a JSON body
 * whose length is the int at offset 4).
 */
final class Frames {

	interface Client {
		void serve(Socket socket);
	}

	private Frames() {
	}

	static void accept(ServerSocket ss, String threadName, final Client client) {
		while (!ss.isClosed()) {
			try {
				final Socket s = ss.accept();
				Thread t = new Thread(new Runnable() {
					public void run() {
						client.serve(s);
					}
				}, threadName);
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/** Reads the next frame into header and returns its body (empty when the length is 0). */
	static JSONObject read(DataInputStream in, byte[] header) throws IOException {
		in.readFully(header);
		int len = ByteBuffer.wrap(header).getInt(4);
		byte[] body = new byte[len];
		in.readFully(body);
		return len > 0 ? JSONObject.parseObject(new String(body, StandardCharsets.UTF_8)) : new JSONObject();
	}
}
