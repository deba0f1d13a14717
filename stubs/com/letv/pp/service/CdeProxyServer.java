/*
 * Stand-in for the native CDE engine's local HTTP proxy (libcde.so, not rebuilt): listens on
 * 127.0.0.1 on a free port; /play?enc=base64&url=<source> answers 302 to the decoded source,
 * /play/stop and /params answer 200.
 */
package com.letv.pp.service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class CdeProxyServer implements HttpHandler {
	private final HttpServer server;

	CdeProxyServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	long getPort() {
		return server.getAddress().getPort();
	}

	void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0) {
					query.put(pair.substring(0, i), pair.substring(i + 1));
				}
			}
		}
		if ("/play".equals(path) && query.get("url") != null) {
			// PlayUrl puts the Base64 text into the query as it is ('+' and '/' unescaped).
			String url = query.get("url");
			String source = "base64".equals(query.get("enc"))
					? new String(Base64.getDecoder().decode(URLDecoder.decode(url.replace("+", "%2B"), "UTF-8")), "UTF-8")
					: URLDecoder.decode(url, "UTF-8");
			exchange.getResponseHeaders().set("Location", source);
			exchange.sendResponseHeaders(302, -1);
		} else if ("/play/stop".equals(path) || "/params".equals(path)) {
			exchange.sendResponseHeaders(200, -1);
		} else {
			exchange.sendResponseHeaders(404, -1);
		}
		exchange.close();
	}
}
