package com.letv.pp.url;

import android.text.TextUtils;
import android.util.Base64;

import com.letv.pp.cde.CdeLog;

import java.net.URLEncoder;

public class PlayUrl {

	private final String localPrefix = "http://127.0.0.1:";
	private final String urlTemplate;
	private final String encodedSource;
	private String playUrl;
	private String stopUrl;
	private String query;

	public PlayUrl(long port, String source, String platform, String query) {
		// Three slots: the path, the encoded source, and the trailing query text.
		urlTemplate = "http://127.0.0.1:" + port + "/%s?enc=base64&url=%s&%s";
		if (TextUtils.isEmpty(source)) {
			this.query = query;
		} else {
			// Position 0 is excluded, so "m3u8.x" adds nothing, while "a/m3u8" adds the media
			// type.
			query += source.indexOf("m3u8") > 0 ? "&mediatype=m3u8" : "";
			this.query = query;
		}

		if (!TextUtils.isEmpty(platform)) {
			this.query += "&taskid=" + URLEncoder.encode(platform);
		}

		// The string concatenation turns a null source into the text "null" before encoding.
		encodedSource = Base64.encodeToString(("" + source).getBytes(), Base64.NO_WRAP);
	}

	public String getPlay() {
		// tagtime is in whole seconds through integer division, so 12345 ms gives tagtime=12.
		playUrl = String.format(urlTemplate, "play", encodedSource, query + "&tagtime=" + System.currentTimeMillis() / 1000);
		CdeLog.debug("cdeapi", "[PlayUrl.getPlay] paly url:" + playUrl);
		return playUrl;
	}

	public String getStop() {
		stopUrl = String.format(urlTemplate, "play/stop", encodedSource, query);
		CdeLog.debug("cdeapi", "[PlayUrl.getStop] stop url:" + stopUrl);
		return stopUrl;
	}

}
