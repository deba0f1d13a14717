package com.letv.bigstar.stub.chat;

import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Part of the chat stand-ins: what the count-socket server and the chat-room relay share — the
 * listening socket and its accept loop (one daemon thread per client), reading one frame (header,
 * then a JSON body whose length is the int at offset 4) and writing one.
 */
final class Frames {

	interface Client {
		void serve(Socket socket);
	}

	private Frames() {
	}

	/** Listens on 127.0.0.1 on a free port; a daemon thread named name accepts the clients. */
	static ServerSocket listen(final String name, final Client client) throws IOException {
		final ServerSocket ss = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread(new Runnable() {
			public void run() {
				accept(ss, name + "-client", client);
			}
		}, name);
		accept.setDaemon(true);
		accept.start();
		return ss;
	}

	private static void accept(ServerSocket ss, String threadName, final Client client) {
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

	/** Writes one whole frame; a client that is gone is left to its reader to remove. */
	static void write(Socket socket, byte[] frame) {
		try {
			OutputStream out = socket.getOutputStream();
			out.write(frame);
			out.flush();
		} catch (IOException e) {
			// the client is gone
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
