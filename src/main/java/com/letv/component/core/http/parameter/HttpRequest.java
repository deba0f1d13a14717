package com.letv.component.core.http.parameter;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A request as HttpExecutor sends it: the url plus the root path, the parameters and the type
 * (8193 a form POST, 8194 a GET with the parameters in the query).
 */
public class HttpRequest {

	public static final int TYPE_POST = 8193;

	public static final int TYPE_GET = 8194;

	protected String url;

	protected String rootPath;

	protected Bundle params;

	protected int type;

	public HttpRequest(String url, String rootPath, Bundle params, int type) {
		this.url = url;
		this.rootPath = rootPath;
		this.params = params;
		this.type = type;
	}

	public boolean isPost() {
		return type == TYPE_POST;
	}

	/**
	 * 参数, url-encoded as key=value&key=value
	 */
	public String encodeParams() {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (String key : params.keySet()) {
				Object value = params.get(key);
				if (sb.length() > 0) {
					sb.append('&');
				}
				try {
					sb.append(key).append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					sb.append(key).append('=').append(value);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * 完整的地址; a GET carries its parameters in the query
	 */
	public String getUrl() {
		String full = url + (rootPath == null ? "" : rootPath);
		if (!isPost()) {
			String query = encodeParams();
			if (query.length() > 0) {
				full += (full.indexOf('?') < 0 ? "?" : "&") + query;
			}
		}
		return full;
	}
}
