/*
 * Static helpers for the CDE side: finding process names, parsing query-style parameter strings,
 * plain HTTP GETs through openConnection with 10-second timeouts, file and asset copying, MD5,
 * gzip and device identifiers. Most failures are caught, logged through CdeLog and turned into
 * null, false, -1, 0 or an empty string instead of being thrown. The private readAll and close
 * helpers are shared by the file, asset and network methods, and readAll always closes the stream
 * it is given.
 */
package com.letv.pp.cde;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * CDE 工具方法: 进程名, 参数解析, 网络请求, 文件操作
 */
public class NetUtils {

	/**
	 * 组件 (Service) 所在的进程名, 未声明时返回 null
	 */
	public static String getProcessName(Context context, Class<?> cls) {
		try {
			// getServiceInfo throws when the component is not declared for this package; that path
			// logs and returns null.
			return context.getPackageManager().getServiceInfo(new ComponentName(context, cls), 0).processName;
		} catch (Exception e) {
			CdeLog.error("cdeapi", "[NetUtils.getProcessName] " + e.toString());
			return null;
		}
	}

	/**
	 * pid 对应的进程名, 找不到时返回 null
	 */
	public static String getProcessName(Context context, int pid) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// With no activity service or no process list, the loop is skipped and null is returned.
		List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
		if (list != null) {
			for (ActivityManager.RunningAppProcessInfo info : list) {
				if (info.pid == pid) {
					return info.processName;
				}
			}
		}
		return null;
	}

	/**
	 * "a=1&b=2" 解析为 {a=1, b=2}, 值为 String
	 */
	@SuppressWarnings("unchecked")
	public static <V> HashMap<String, V> parseParams(String params) {
		HashMap<String, V> map = new HashMap<String, V>();
		// Null or empty input gives an empty map, never null.
		if (TextUtils.isEmpty(params)) {
			return map;
		}
		for (String pair : params.split("&")) {
			int i = pair.indexOf('=');
			// Skips pairs without "=" and pairs with an empty key; example: "a=1&b&=2&c=x%20y"
			// gives {a=1, c=x y}.
			if (i <= 0) {
				continue;
			}
			String value = pair.substring(i + 1);
			try {
				// A value that cannot be decoded, such as "%zz", is kept in its raw form.
				value = URLDecoder.decode(value, "UTF-8");
			} catch (Exception e) {
			}
			// The cast is unchecked and every value is a String, so V must be String or a
			// supertype; for a repeated key the later pair wins.
			map.put(pair.substring(0, i), (V) value);
		}
		return map;
	}

	/**
	 * gzip 压缩后 Base64 编码
	 */
	public static String compress(String data) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(data.getBytes("UTF-8"));
			// Closing the gzip stream writes its trailer, which must happen before the bytes are
			// taken from out.
			gzip.close();
			return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		} catch (Exception e) {
			CdeLog.error("cdeapi", "[NetUtils.compress] " + e.toString());
			// On failure the uncompressed input is returned, and callers cannot tell it apart from
			// a compressed result.
			return data;
		}
	}

	/**
	 * 发送 GET 请求, 不关心返回内容
	 */
	public static void sendRequest(String url) {
		HttpURLConnection conn = openConnection(url);
		if (conn == null) {
			return;
		}
		try {
			// getResponseCode performs the request; the code is only logged and the body is never
			// read.
			CdeLog.debug("cdeapi", "[NetUtils.sendRequest] url: " + url + ", response code: " + conn.getResponseCode());
		} catch (Exception e) {
			CdeLog.error("cdeapi", "[NetUtils.sendRequest] " + e.toString());
		} finally {
			conn.disconnect();
		}
	}

	public static void sendGetRequest(String url) {
		sendRequest(url);
	}

	public static HttpURLConnection openConnection(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Connect and read each time out after 10 seconds; nothing is sent until the caller
			// asks for a response.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			return conn;
		} catch (Exception e) {
			// A malformed address or an open failure gives null, which every caller checks before
			// use.
			CdeLog.error("cdeapi", "[NetUtils.openConnection] " + e.toString());
			return null;
		}
	}

	/**
	 * GET 请求, 返回 200 的内容, 否则 null
	 */
	public static String httpGet(String url) {
		HttpURLConnection conn = openConnection(url);
		if (conn == null) {
			return null;
		}
		try {
			// Only an exact 200 is accepted; other success codes also give null.
			if (conn.getResponseCode() != 200) {
				return null;
			}
			return new String(readAll(conn.getInputStream()), "UTF-8");
		} catch (Exception e) {
			CdeLog.error("cdeapi", "[NetUtils.httpGet] " + e.toString());
			return null;
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * 设备唯一标识, 第一次生成后保存
	 */
	public static String getUuid(SharedPreferences prefs) {
		// The empty default means both a missing and an empty stored value trigger generation.
		String uuid = prefs.getString("uuid", "");
		if (TextUtils.isEmpty(uuid)) {
			// A random UUID without its dashes is 32 hex characters; commit writes it
			// synchronously so later calls reuse the same id.
			uuid = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("uuid", uuid).commit();
		}
		return uuid;
	}

	/**
	 * 当前使用的 so 版本
	 */
	public static String getSoVersion(SharedPreferences prefs, Context context) {
		if (prefs == null) {
			// A null prefs argument falls back to the default preferences of the context.
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
		return prefs.getString("soVersion", "");
	}

	/**
	 * "2.6.31" -> 2006031, 无法解析时为 0
	 */
	public static long parseVersion(String version) {
		long value = 0;
		if (TextUtils.isEmpty(version)) {
			return value;
		}
		try {
			for (String part : version.trim().split("\\.")) {
				// Each dotted part shifts the total three decimal places: "2.6.31" gives 2, then
				// 2006, then 2006031; a part above 999 overlaps its neighbour, and an empty or
				// non-numeric part such as "2..3" makes the result 0.
				value = value * 1000 + Long.parseLong(part);
			}
		} catch (NumberFormatException e) {
			return 0;
		}
		return value;
	}

	public static long getAssetFileSize(Context context, String name) {
		InputStream in = null;
		try {
			in = context.getAssets().open(name);
			// The size is found by reading the whole asset; a missing asset gives -1.
			long size = 0;
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				size += n;
			}
			return size;
		} catch (Exception e) {
			return -1;
		} finally {
			close(in);
		}
	}

	public static boolean hasAssetSoFile(Context context) {
		// True only when the asset exists and holds at least one byte.
		return getAssetFileSize(context, "libcde.so.nav") > 0;
	}

	public static boolean copyAssetFile(Context context, String name, String to) {
		try {
			// Fails with false when the asset is missing or the write fails; readAll closes the
			// asset stream.
			return writeFile(to, readAll(context.getAssets().open(name)));
		} catch (Exception e) {
			CdeLog.error("cdeapi", "[NetUtils.copyAssetFile] " + e.toString());
			return false;
		}
	}

	/**
	 * 外部存储上的 letv 目录, 未挂载时为 null
	 */
	public static String getExternalStoragePath(Context context) {
		// Null when external storage is not mounted or the directory cannot be created.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		File dir = new File(Environment.getExternalStorageDirectory(), "letv");
		if (!dir.isDirectory() && !dir.mkdirs()) {
			return null;
		}
		return dir.getAbsolutePath();
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			// An unknown package makes getPackageInfo throw, which maps to false.
			return context.getPackageManager().getPackageInfo(packageName, 0) != null;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean moveFile(String from, String to) {
		File src = new File(from);
		File dst = new File(to);
		if (dst.exists()) {
			// An existing destination is deleted first so that it does not block renameTo.
			dst.delete();
		}
		if (src.renameTo(dst)) {
			return true;
		}
		// When renaming fails the file is copied and the source deleted; true only if both
		// succeed, and a failed delete leaves both files in place.
		return copyFile(from, to) && src.delete();
	}

	public static boolean copyFile(String from, String to) {
		try {
			// The whole file is read into memory before writing.
			return writeFile(to, readAll(new FileInputStream(from)));
		} catch (Exception e) {
			CdeLog.error("cdeapi", "[NetUtils.copyFile] " + e.toString());
			return false;
		}
	}

	public static boolean writeFile(String path, byte[] data) {
		OutputStream out = null;
		try {
			// FileOutputStream truncates an existing file at this path before writing.
			out = new FileOutputStream(path);
			out.write(data);
			return true;
		} catch (Exception e) {
			CdeLog.error("cdeapi", "[NetUtils.writeFile] " + e.toString());
			return false;
		} finally {
			close(out);
		}
	}

	public static String md5(byte[] data) {
		if (data == null) {
			return null;
		}
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				// Masking with 0xff keeps negative bytes positive, giving two lowercase hex digits
				// per byte and 32 characters in all.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// A missing MD5 algorithm gives null, the same result as null input.
			return null;
		}
	}

	public static byte[] decompressGzip(byte[] data) {
		try {
			return readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
		} catch (Exception e) {
			CdeLog.error("cdeapi", "[NetUtils.decompressGzip] " + e.toString());
			// Input that is not valid gzip data gives null.
			return null;
		}
	}

	/**
	 * 有线网卡 MAC 地址
	 */
	public static String getDeviceMac() {
		try {
			// Reads the interface address file and trims its trailing newline; an empty string
			// when the file cannot be read.
			return new String(readAll(new FileInputStream("/sys/class/net/eth0/address")), "UTF-8").trim();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getWifiMac(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			// Any failure, including a missing Wi-Fi service, gives an empty string.
			return wifi.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 启动参数 ott=1 表示电视终端
	 */
	public static boolean isOttEnabled(HashMap<String, String> params) {
		// Only the exact value "1" counts; a missing key gives false.
		return "1".equals(params.get("ott"));
	}

	/**
	 * The stream is closed in every case, so callers pass a freshly opened stream and must not use
	 * it afterwards.
	 */
	private static byte[] readAll(InputStream in) throws java.io.IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			close(in);
		}
	}

	/**
	 * Errors while closing are ignored so that they cannot hide the result or the exception of the
	 * caller.
	 */
	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
			}
		}
	}
}
