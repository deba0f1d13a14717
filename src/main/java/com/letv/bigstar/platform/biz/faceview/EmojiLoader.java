/*
 * Reads the "emoji" asset file as UTF-8 text and returns its lines in order, one entry per line,
 * for FaceSpanManager to split into codes and drawable names.
 */
package com.letv.bigstar.platform.biz.faceview;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class EmojiLoader {
	public static List<String> loadEmojis(Context context){
		List<String> emoji = null;
		InputStream emojiInput = null;
		try {
			emoji = new ArrayList<String>();
			emojiInput=context.getResources().getAssets().open("emoji");
			BufferedReader br = new BufferedReader(new InputStreamReader(
					emojiInput, "UTF-8"));
			String emojiLine = null;
			while ((emojiLine = br.readLine()) != null) {
				emoji.add(emojiLine);
			}
		} catch (IOException e) {
			// A failure to open or read the asset returns null instead of a partial list, and
			// loadFaces treats null as nothing to load.
			emoji = null;
			e.printStackTrace();
		} finally {
			// The stream is closed after success and after failure, and an error while closing is
			// only printed.
			if (emojiInput != null) {
				try {
					emojiInput.close();
				} catch (IOException closeError) {
					closeError.printStackTrace();
				}
			}
		}
		return emoji;
	}
}
