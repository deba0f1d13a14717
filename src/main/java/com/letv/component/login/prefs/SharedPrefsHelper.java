/*
 * Reads and writes string values in the private preferences file "login_setting". putString opens
 * an editor, stores one value and hands the editor to applyEditor, which picks the write call by
 * API level.
 */
package com.letv.component.login.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

@SuppressLint({ "NewApi", "CommitPrefEdits" })
public class SharedPrefsHelper {

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("login_setting", Context.MODE_PRIVATE);
	}
	
	public static String getString2(String key, String defValue,Context ctx) {
		SharedPreferences prefs = getPrefs(ctx);
		return prefs.getString(key, defValue);
	}

	public static void applyEditor(SharedPreferences.Editor editor) {
		// apply() exists from API level 9 and writes asynchronously; older devices fall back to
		// the synchronous commit(), and the class-level SuppressLint keeps lint from flagging
		// either call.
		if (Build.VERSION.SDK_INT >= 9) {
			editor.apply();
		} else {
			editor.commit();
		}
	}
	
	public static void putString(String key, String value,Context ctx) {
		SharedPreferences.Editor editor = getPrefs(ctx).edit();
		editor.putString(key, value);
		applyEditor(editor);
	}

}
