/*
 * Wraps Android SharedPreferences in static calls that each fetch the named file in MODE_PRIVATE
 * from the Context, then read, edit or clear it. The class holds no state, so every call looks the
 * file up again. Overloads without a file name route to "bigstarfile", the file SettingSwichUtil
 * reads and writes. Writes go through an Editor and commit, which blocks until the change is
 * written to storage.
 */
package com.letv.bigstar.platform.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesUtil {

	/**
	 * Removes every key in the file and returns commit's result: true when the emptied file was
	 * written, false when the write failed.
	 */
	public static boolean clearFile(Context context, String filename) {
		SharedPreferences sp = context.getSharedPreferences(filename, context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		return e.clear().commit();
	}
	
	/**
	 * Values in the returned map keep their stored types (Boolean, Integer, String), so callers
	 * must cast each entry according to how its key was saved.
	 */
	public static Map<String, ?> getAllValuesOfFile(Context context, String filename) {
		SharedPreferences sp = context.getSharedPreferences(filename, context.MODE_PRIVATE);
		return sp.getAll();
	}
	

	public static boolean getBooleanValue(Context context, String key,
			boolean defValue) {
		return getBooleanValueOfFile(context, key, defValue, "bigstarfile");
	}

	public static boolean getBooleanValueOfFile(Context context, String key,
			boolean defValue, String name) {
		SharedPreferences sp = context.getSharedPreferences(name,
				context.MODE_PRIVATE);
		// defValue is returned only when the key is absent; a key stored with a non-boolean value
		// makes getBoolean throw ClassCastException.
		return sp.getBoolean(key, defValue);
	}

	public static int getIntValue(Context context, String key, int defValue) {
		return getIntValueOfFile(context, key, defValue, "bigstarfile");
	}

	public static int getIntValueOfFile(Context context, String key,
			int defValue, String name) {
		SharedPreferences sp = context.getSharedPreferences(name,
				context.MODE_PRIVATE);
		return sp.getInt(key, defValue);
	}

	public static String getStringValue(Context context, String key,
			String defValue) {
		return getStringValueOfFile(context, key, defValue, "bigstarfile");
	}

	/**
	 * A null defValue passes straight through, so a missing key then yields null.
	 */
	public static String getStringValueOfFile(Context context, String key,
			String defValue, String name) {
		SharedPreferences sp = context.getSharedPreferences(name,
				context.MODE_PRIVATE);
		return sp.getString(key, defValue);
	}
	
	/**
	 * remove works on the key whatever type its value has, and the commit result is not returned
	 * to the caller.
	 */
	public static void removeStringValueOfFile(Context context, String key,
		String name) {
		SharedPreferences sp = context.getSharedPreferences(name,
				context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.remove(key).commit();
	}

	/**
	 * All three saveValue overloads write to "bigstarfile"; Java picks the overload from the
	 * static type of value, which fixes the type stored.
	 */
	public static void saveValue(Context context, String key, int value) {
		saveValueTOFile(context, key, value, "bigstarfile");
	}

	public static void saveValue(Context context, String key, String value) {
		saveValueTOFile(context, key, value, "bigstarfile");
	}

	public static void saveValue(Context context, String key, boolean value) {
		saveValueTOFile(context, key, value, "bigstarfile");
	}

	/**
	 * A new Editor per call means each write is its own commit; several keys saved in a row cost
	 * one disk write each.
	 */
	public static void saveValueTOFile(Context context, String key, int value,
			String name) {
		SharedPreferences sp = context.getSharedPreferences(name,
				context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putInt(key, value);
		e.commit();
	}

	public static void saveValueTOFile(Context context, String key,
			String value, String name) {
		SharedPreferences sp = context.getSharedPreferences(name,
				context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putString(key, value);
		e.commit();
	}

	/**
	 * Used by SettingSwichUtil's setters; putBoolean replaces any earlier value of that key, even
	 * one of another type.
	 */
	public static void saveValueTOFile(Context context, String key,
			boolean value, String name) {
		SharedPreferences sp = context.getSharedPreferences(name,
				context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putBoolean(key, value);
		e.commit();
	}
}
