/*
 * Keeps a native library up to date. A Timer regularly asks an upgrade server for the newest
 * version; when that version is newer than the stored one, the code downloads a gzip archive,
 * checks its MD5, unpacks it, checks the library's MD5 and stores it as libcde.so.upgrade in the
 * app's private "datas" directory. Each outcome posts a what=1 message with an act code and a
 * result code to a Handler. The Handler starts a background report request and may switch the
 * timer between a three-hour period and a two-minute retry period. init must run before
 * startTimerTask, because the request and the file paths use the context, preferences and base URL
 * that init sets.
 */
package com.letv.pp.upgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.letv.pp.callback.UpgradeListener;
import com.letv.pp.cde.CdeLog;
import com.letv.pp.cde.NetUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class UpgradeTask {
	/**
	 * Created lazily by getInstance; this one object owns the timer, the handler and the version
	 * state.
	 */
	private static UpgradeTask instance = null;
	/**
	 * Maps an app id to the code placed after "appkey=" in the upgrade URL; init falls back to the
	 * "default" entry for ids missing from it.
	 */
	private static HashMap<String, String> appCodes = new HashMap<String, String>();

	static {
		appCodes.put("default", "");
		appCodes.put("0", "");
		appCodes.put("1", "");
		appCodes.put("2", "");
		appCodes.put("3", "");
		appCodes.put("9", "");
		appCodes.put("11", "");
		appCodes.put("12", "");
		appCodes.put("19", "");
		appCodes.put("10", "");

		appCodes.put("2010", "");
		appCodes.put("2000", "");
		appCodes.put("2001", "");
		appCodes.put("2002", "");
		appCodes.put("2003", "");
		appCodes.put("2004", "");
		appCodes.put("2005", "");
		appCodes.put("2006", "");

		appCodes.put("3000", "");
		appCodes.put("3001", "");
		appCodes.put("3002", "");
		appCodes.put("3004", "");
		appCodes.put("3006", "");
		appCodes.put("3007", "");
		appCodes.put("3008", "");
		appCodes.put("3009", "");
		appCodes.put("3010", "");
		appCodes.put("3011", "");
		appCodes.put("3012", "");
		appCodes.put("3013", "");
		appCodes.put("3014", "");
		appCodes.put("3015", "");
		appCodes.put("3016", "");
		appCodes.put("3018", "");
		appCodes.put("3019", "");
		appCodes.put("3030", "");

		appCodes.put("720", "");
		appCodes.put("721", "");
		appCodes.put("710", "");
		appCodes.put("3020", "");
		appCodes.put("1000", "");
		appCodes.put("600", "");
		appCodes.put("711", "");
		appCodes.put("731", "");
		appCodes.put("741", "");
		appCodes.put("751", "");
		appCodes.put("761", "");
		appCodes.put("771", "");
		appCodes.put("781", "");
		appCodes.put("791", "");
		appCodes.put("811", "");
	}

	private Context context;
	private UpgradeListener listener;
	/**
	 * Supplies the stored library version and the uuid in init, and receives the new "soVersion"
	 * after a successful upgrade.
	 */
	private SharedPreferences prefs;
	/**
	 * Bound to the Looper of the thread that first calls getInstance, so that thread needs a
	 * Looper and handles every report message.
	 */
	private final Handler handler;

	/**
	 * A cancelled Timer or TimerTask cannot be scheduled again, so stopTimerTask drops both and
	 * startTimerTask creates fresh ones.
	 */
	private Timer timer;
	private TimerTask timerTask;

	/**
	 * Holds the parsed response root, then only its "data" object once the code check passes.
	 */
	private JSONObject responseJson;
	private String upgradeUrl = "https://api.platform.vendor.example/upgrade?appkey=";
	private String statUrl = "http://s.webp2p.vendor.example/upgrade?";
	private final String placeholder = "";
	/**
	 * Absolute path of the private "datas" directory, set by init; the temp and upgrade library
	 * files are written here.
	 */
	private String storeDir;
	/**
	 * Upgrade URL plus app code and "&appversion=", so buildUpgradeUrl only appends the local
	 * version and the query parameters.
	 */
	private String baseUrl;
	/**
	 * Versions are compared as numbers from NetUtils.parseVersion; a remote value not above the
	 * local one means no upgrade.
	 */
	private long localVersionCode;
	private long remoteVersionCode;
	/**
	 * Normal period of 3 hours (10,800,000 ms); handleNetworkError and resetSchedule compare
	 * against this exact value and 120,000 ms to tell which schedule is active.
	 */
	private long checkPeriod = 3 * 60 * 60 * 1000;
	private long checkDelay = 0;
	/**
	 * Count of network failures since the last reset; it is cleared only when stopTimerTask gets
	 * true, which resetSchedule passes.
	 */
	private int failedTimes;
	/**
	 * Read by UpgradeHandler; when false, outcomes are still reported but the timer schedule is
	 * left unchanged.
	 */
	boolean enabled = true;
	private int netType;
	private boolean ottEnabled = false;
	private boolean altHostEnabled = false;
	/**
	 * Set only when the info request returns nothing or the archive download fails;
	 * requestUpgradeInfo clears it at each check, and UpgradeHandler reads it to pick the short
	 * retry schedule.
	 */
	boolean downloadFailed = false;
	/**
	 * Replaced by the "app_id" entry given to init; it is sent in both the upgrade URL and the
	 * report URL.
	 */
	private String appId = "10";
	private String termId = "1";

	private String remoteVersionName = "";
	private String localVersionName = "";
	private String macAddress = "";
	private String uuid = "";

	private UpgradeTask() {
		handler = new UpgradeHandler(this);
	}

	/**
	 * Runs the report on a new thread so the HTTP request stays off the handler's Looper thread.
	 */
	final void reportResult(int act, int result) {
		new Thread(new DownloadTask(this, act, result)).start();
	}

	/**
	 * Runs on the timer thread. Posts (act, result): (0,-1) for an unexpected response code, (0,1)
	 * when no newer version exists, (0,0) when one is found, then (1,0) on success or (1, a
	 * negative code) for each failing step; any exception, including a missing JSON key, posts
	 * (1,-1). The listener gets true for no upgrade or success, false otherwise.
	 */
	private void handleUpgradeResponse(String response) {
		try {
			responseJson = new JSONObject(response);
			String code = responseJson.getString("code");
			CdeLog.debug("cdeapi", "[UpgradeTask.cdeUpgradeHandle] detected cde upgrade response json data, code value: " + code);

			if (!placeholder.equals(code)) {
				if (listener != null)
					listener.onResult(false);
				handler.sendMessage(handler.obtainMessage(1, 0, -1));
				return;
			}

			responseJson = responseJson.getJSONObject("data");
			int upgrade = responseJson.getInt("upgrade");
			CdeLog.debug("cdeapi", "[UpgradeTask.cdeUpgradeHandle] detected cde upgrade response json data, upgrade value: " + upgrade);

			if (1 != upgrade) {
				if (listener != null)
					listener.onResult(true);
				handler.sendMessage(handler.obtainMessage(1, 0, 1));
				return;
			}

			remoteVersionName = responseJson.getString("version");
			remoteVersionCode = NetUtils.parseVersion(remoteVersionName);
			CdeLog.debug("cdeapi", "[UpgradeTask.cdeUpgradeHandle] detected cde upgrade response json data, upgrade version: "
					+ remoteVersionCode + ", local version: " + localVersionCode);

			if (remoteVersionCode <= localVersionCode) {
				if (listener != null)
					listener.onResult(true);
				handler.sendMessage(handler.obtainMessage(1, 0, 1));
				return;
			}

			// Posted before the download; UpgradeHandler reports it and returns early for act 0,
			// result 0, so the schedule waits for the download outcome.
			handler.sendMessage(handler.obtainMessage(1, 0, 0));

			String gzFileMd5 = placeholder + responseJson.getString("filemd5");
			String soFileMd5 = placeholder + responseJson.getString("somd5");
			String upurl = placeholder + responseJson.getString("upurl");
			if (ottEnabled) {
				upurl = upurl.replace("", "").replace("", "");
			}
			if (altHostEnabled) {
				upurl = upurl.replace("", "").replace("", "");
			}

			CdeLog.info("cdeapi", "[UpgradeTask.cdeUpgradeHandle] start download gz file request, url: " + upurl);
			long start = System.currentTimeMillis();
			byte[] gzData = downloadFile(upurl);

			if (gzData == null) {
				CdeLog.info("cdeapi", "[UpgradeTask.cdeUpgradeHandle] end download gz file failed.");
				if (listener != null)
					listener.onResult(false);
				// Flags a network problem so the handler switches to the two-minute retry; the
				// later checksum, unpack and write failures don't set it and keep the normal
				// schedule.
				downloadFailed = true;
				handler.sendMessage(handler.obtainMessage(1, 1, -2));
				return;
			}
			CdeLog.debug("cdeapi",
					"[UpgradeTask.cdeUpgradeHandle] end download gz file success, spend time: " + (System.currentTimeMillis() - start));

			CdeLog.debug("cdeapi", "[UpgradeTask.cdeUpgradeHandle] start gz file md5 checkout...");
			// A null digest is reported as -3, separate from a mismatch, which is -5.
			String gzDownloadMd5 = NetUtils.md5(gzData);

			if (gzDownloadMd5 == null) {
				CdeLog.info("cdeapi", "[UpgradeTask.cdeUpgradeHandle] download gz data not find.");
				if (listener != null)
					listener.onResult(false);
				handler.sendMessage(handler.obtainMessage(1, 1, -3));
				return;
			}

			// Case is ignored so an uppercase and a lowercase hex digest of the same bytes still
			// match.
			if (!gzFileMd5.equalsIgnoreCase(gzDownloadMd5)) {
				CdeLog.info("cdeapi", "[UpgradeTask.cdeUpgradeHandle] end gz file md5 error, gzFileMd5Value: " + gzFileMd5
						+ ", gzDownloadMd5Value: " + gzDownloadMd5);
				if (listener != null)
					listener.onResult(false);
				handler.sendMessage(handler.obtainMessage(1, 1, -5));
				return;
			}

			CdeLog.debug("cdeapi", "[UpgradeTask.cdeUpgradeHandle] end gz file md5 checkout success.");
			start = System.currentTimeMillis();
			CdeLog.debug("cdeapi", "[UpgradeTask.cdeUpgradeHandle] start decompress gz file...");
			byte[] soData = NetUtils.decompressGzip(gzData);
			if (soData == null) {
				CdeLog.info("cdeapi", "[UpgradeTask.cdeUpgradeHandle] end decompress gz file failed.");
				if (listener != null)
					listener.onResult(false);
				handler.sendMessage(handler.obtainMessage(1, 1, -4));
				return;
			}
			CdeLog.debug("cdeapi",
					"[UpgradeTask.cdeUpgradeHandle] end decompress gz file success, spend time: " + (System.currentTimeMillis() - start));

			CdeLog.debug("cdeapi", "[UpgradeTask.cdeUpgradeHandle] start so file md5 checkout...");
			String soDownloadMd5 = NetUtils.md5(soData);
			// The unpacked library is checked only when the response gave a non-empty "somd5";
			// otherwise the archive checksum alone admits it.
			if (!TextUtils.isEmpty(soFileMd5) && !soFileMd5.equalsIgnoreCase(soDownloadMd5)) {
				CdeLog.info("cdeapi", "[UpgradeTask.cdeUpgradeHandle] end so file md5 error, soFileMd5Value: " + soFileMd5
						+ ", soDownloadMd5Value: " + soDownloadMd5);
				if (listener != null)
					listener.onResult(false);
				handler.sendMessage(handler.obtainMessage(1, 1, -6));
				return;
			}

			CdeLog.debug("cdeapi", "[UpgradeTask.cdeUpgradeHandle] end so file md5 checkout success.");
			// Written under a temporary name first, so libcde.so.upgrade only appears after the
			// whole file has been written.
			String soFile = storeDir + File.separator + "libcde.so.temp";
			CdeLog.debug("cdeapi", "[UpgradeTask.cdeUpgradeHandle] start save the so file to local, storePath: " + soFile);
			start = System.currentTimeMillis();
			if (!NetUtils.writeFile(soFile, soData)) {
				CdeLog.info("cdeapi", "[UpgradeTask.cdeUpgradeHandle] end sava the so file to local failed.");
				if (listener != null)
					listener.onResult(false);
				handler.sendMessage(handler.obtainMessage(1, 1, -7));
				return;
			}

			CdeLog.info("cdeapi",
					"[UpgradeTask.cdeUpgradeHandle] end sava the so file to local success, spend time: " + (System.currentTimeMillis() - start));
			String to = storeDir + File.separator + "libcde.so.upgrade";
			File old = new File(soFile);
			File now = new File(to);
			// Any earlier upgrade file is deleted so the rename can put the new one in its place.
			if (now.exists())
				now.delete();
			old.renameTo(now);
			CdeLog.info("cdeapi", "[UpgradeTask.cdeUpgradeHandle] file rename: " + soFile + " => " + to);

			if (listener != null)
				listener.onResult(true);

			// The new version becomes the local one, so later checks ask only for versions above
			// it and later reports carry it; commit writes the preference synchronously.
			localVersionName = remoteVersionName;
			localVersionCode = remoteVersionCode;
			prefs.edit().putString("soVersion", localVersionName).commit();
			handler.sendMessage(handler.obtainMessage(1, 1, 0));
		} catch (Exception ex) {
			CdeLog.error("cdeapi", "[UpgradeTask.cdeUpgradeHandle] " + ex.toString());
			if (listener != null)
				listener.onResult(false);
			handler.sendMessage(handler.obtainMessage(1, 1, -1));
		}
	}

	/**
	 * The outer null test skips the lock once the instance exists; the inner test, under the class
	 * lock, stops a thread that waited for the lock from creating a second instance.
	 */
	public static UpgradeTask getInstance() {
		if (instance == null) {
			synchronized (UpgradeTask.class) {
				if (instance == null) {
					instance = new UpgradeTask();
				}
			}
		}

		return instance;
	}

	/**
	 * Joins statUrl, the two version names, the device fields, network type, ids, the fixed
	 * "&so=CDE&type=jar" and the codes; for act 1, result -5 the URL ends in "&act=1&result=-5".
	 * trim removes only leading and trailing whitespace.
	 */
	final String buildReportUrl(int act, int result) {
		String cdeVer = "" + localVersionName;
		String upgradeVer = "" + remoteVersionName;
		String mac = "&mac=" + macAddress;
		String devmodel = "&model=" + URLEncoder.encode(Build.MODEL);
		String devvendor = "&vendor=" + URLEncoder.encode(Build.MANUFACTURER);
		String osver = "" + URLEncoder.encode(Build.VERSION.RELEASE);
		String netType = "&netType=" + this.netType;
		String uuid = "&uuid=" + this.uuid;
		String appId = "&appid=" + this.appId;
		String termId = "&termid=" + this.termId;
		String act$ = "&act=" + act;
		String result$ = "&result=" + result;

		String url = statUrl + cdeVer + upgradeVer + mac + devmodel + devvendor + osver + netType + uuid + appId + termId + "&so=CDE&type=jar"
				+ act$ + result$;

		return url.trim();
	}

	/**
	 * Returns the whole body of a 200 response, or null for no connection, any other status, an
	 * exception, or a download lasting over 120 seconds; the finally block closes the streams and
	 * disconnects in every case, that early return included.
	 */
	private byte[] downloadFile(String url) {
		byte[] result = null;
		HttpURLConnection conn = null;
		InputStream in = null;
		ByteArrayOutputStream output = null;
		BufferedOutputStream bos = null;

		try {
			conn = NetUtils.openConnection(url);
			if (conn == null)
				return result;

			// Limits each single read to 120 s; the loop below caps the total time separately.
			conn.setReadTimeout(120000);
			int code = conn.getResponseCode();
			CdeLog.debug("cdeapi", "[UpgradeTask.downloadFile] gz file download request responseCode value: " + code);

			if (200 == code) {
				float length = (float) conn.getContentLength();
				in = conn.getInputStream();
				output = new ByteArrayOutputStream();
				bos = new BufferedOutputStream(output);

				float acc = 0;
				byte[] buffer = new byte[10240];
				int offset = -1;
				long begin = System.currentTimeMillis();
				long last = begin;

				while ((offset = in.read(buffer)) != -1) {
					bos.write(buffer, 0, offset);
					acc += offset;
					// Percentage of Content-Length received so far; 1,024,000 of 5,120,000 bytes
					// gives 20.0, passed on as 20.
					double rate = 100.0F * acc / length;

					// Progress goes out at most once per 500 ms, counted from the previous report.
					if (listener != null && (System.currentTimeMillis() - last) > 500) {
						listener.onProgress(Double.valueOf(rate).intValue());
						last = System.currentTimeMillis();
					}

					// the whole download may take at most two minutes
					if ((System.currentTimeMillis() - begin) > (120 * 1000))
						return null;
				}

				bos.flush();
				result = output.toByteArray();
			}
		} catch (Exception e) {
			CdeLog.error("cdeapi", "[UpgradeTask.downloadFile] " + e.toString());
		} finally {
			if (null != output) {
				try {
					output.close();
				} catch (IOException e) {
					CdeLog.error("cdeapi", "[UpgradeTask.downloadFile] " + e.toString());
				}
			}

			if (null != bos) {
				try {
					bos.close();
				} catch (IOException e) {
					CdeLog.error("cdeapi", "[UpgradeTask.downloadFile] " + e.toString());
				}
			}

			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
					CdeLog.error("cdeapi", "[UpgradeTask.downloadFile] " + e.toString());
				}
			}

			if (null != conn) {
				conn.disconnect();
			}
		}

		return result;
	}

	/**
	 * Called by the handler after a network failure. The first failure switches from the 3-hour
	 * schedule to a 2-minute delay and period; failures 2 to 4 find it already at 2 minutes and
	 * leave the timer running. The fifth calls resetSchedule, which restores 3 hours and clears
	 * the count. stopTimerTask(false) keeps the count across the switch.
	 */
	final void handleNetworkError() {
		failedTimes++;
		CdeLog.warn("cdeapi", "[UpgradeTask.networkErrorHandle] upgrade failed times: " + failedTimes);

		if (failedTimes < 5) {
			if (checkPeriod == (3 * 60 * 60 * 1000)) {
				stopTimerTask(false);
				checkDelay = 2 * 60 * 1000;
				checkPeriod = checkDelay;
				startTimerTask();
			}
		} else
			resetSchedule();
	}

	/**
	 * A new task each time, since a cancelled TimerTask cannot be scheduled again.
	 */
	private void createTimerTask() {
		timerTask = new UpgradeTimerTask(this);
	}

	/**
	 * Runs once per timer firing; it clears the failure flag first so a flag left by an earlier
	 * check cannot steer this outcome. An empty or null reply posts (0,-1) with the flag set.
	 */
	final void requestUpgradeInfo() {
		String url = buildUpgradeUrl().trim();
		CdeLog.info("cdeapi", "[UpgradeTask.startUpgradeEngine] start cde upgrade request get json data, url: " + url);
		downloadFailed = false;
		String responseData = NetUtils.httpGet(url);
		if (TextUtils.isEmpty(responseData)) {
			CdeLog.info("cdeapi", "[UpgradeTask.startUpgradeEngine] end cde upgrade request get json is null.");
			if (listener != null)
				listener.onResult(false);
			downloadFailed = true;
			handler.sendMessage(handler.obtainMessage(1, 0, -1));
			return;
		}

		CdeLog.info("cdeapi", "[UpgradeTask.startUpgradeEngine] end cde upgrade request get json data success, json content: " + responseData);

		handleUpgradeResponse(responseData);
	}

	/**
	 * Appends the local version name to baseUrl, then the MAC, the app id twice (once after the
	 * "CDEID" prefix) and the encoded device model; it needs baseUrl from init.
	 */
	private String buildUpgradeUrl() {
		String serverUrl = baseUrl + localVersionName;
		String macParams = "&macaddr=" + macAddress;
		String deviceParams = "&devmodel=CDEID" + URLEncoder.encode(appId);
		String appIdParams = "&appid=" + URLEncoder.encode(appId);
		String devicemodel = "&devmodel2=" + URLEncoder.encode(Build.MODEL);

		return (serverUrl + macParams + deviceParams + appIdParams + devicemodel);
	}

	/**
	 * Acts only when the 2-minute retry schedule is active: it stops the timer, clears the failure
	 * count and restarts with a 3-hour delay and period. On the normal schedule it does nothing.
	 */
	protected void resetSchedule() {
		if (checkPeriod == (2 * 60 * 1000)) {
			stopTimerTask(true);
			checkDelay = 3 * 60 * 60 * 1000;
			checkPeriod = checkDelay;
			startTimerTask();
		}
	}

	/**
	 * Type 1 reads the device MAC, and type 2 reads the Wi-Fi MAC through the context set by init;
	 * any other type keeps the previous MAC.
	 */
	public void setNetType(int netType) {
		this.netType = netType;

		if (this.netType == 1)
			macAddress = NetUtils.getDeviceMac();
		else if (this.netType == 2)
			macAddress = NetUtils.getWifiMac(context);
	}

	/**
	 * Sets the context, preferences, ids and server URLs, then derives baseUrl, the stored
	 * version, the uuid and the storage directory; it must run before the timer starts.
	 */
	public void init(Context context, SharedPreferences prefs, HashMap<String, String> map) {
		this.context = context;
		this.prefs = prefs;
		ottEnabled = false;

		if (null != map) {
			// Without an app id entry the default id stays.
			if (map.get("app_id") != null) {
				appId = map.get("app_id");
			}
			// Unlike the app id, the term id is replaced whenever a map is given, and becomes null
			// when the entry is absent.
			termId = map.get("term_id");
			ottEnabled = NetUtils.isOttEnabled(map);
			altHostEnabled = false;

			if (ottEnabled) {
				upgradeUrl = "https://api.platform.ott.partner-a.example/upgrade?appkey=";
				statUrl = "";
			}

			if (altHostEnabled) {
				upgradeUrl = "https://api.platform.partner-b.example/upgrade?appkey=";
				statUrl = "http://s.webp2p.partner-b.example/upgrade?";
			}
		}

		// An app id absent from the table, or mapped to an empty code, falls back to the "default"
		// entry.
		String appCode = appCodes.get(appId);
		appCode = TextUtils.isEmpty(appCode) ? appCodes.get("default") : appCode;

		baseUrl = upgradeUrl + appCode + "&appversion=";
		localVersionName = NetUtils.getSoVersion(prefs, context);
		// The numeric local version is the value each remote version must exceed before a download
		// starts.
		localVersionCode = NetUtils.parseVersion(localVersionName);
		uuid = NetUtils.getUuid(prefs);
		storeDir = context.getDir("datas", Context.MODE_PRIVATE).getAbsolutePath();
	}

	public void setListener(UpgradeListener listener) {
		this.listener = listener;
	}

	/**
	 * Doesn't stop the timer; it only stops the handler from changing the schedule.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Also removes pending what=1 messages, so reports not yet handled are dropped. Exceptions are
	 * logged, and failedTimes is still reset afterward when attributeZero is true.
	 */
	public void stopTimerTask(boolean attributeZero) {
		try {
			handler.removeMessages(1);

			if (timerTask != null) {
				timerTask.cancel();
				timerTask = null;
			}

			if (timer != null) {
				timer.cancel();
				timer.purge();
				timer = null;
			}

			CdeLog.info("cdeapi", "[UpgradeTask.stopTimerTask]");
		} catch (Exception ex) {
			CdeLog.error("cdeapi", "[UpgradeTask.stopTimerTask] " + ex.toString());
		}

		if (attributeZero)
			failedTimes = 0;
	}

	/**
	 * Returns early when both timer and task exist, so a running schedule isn't doubled. Otherwise
	 * it creates whatever is missing and schedules with checkDelay, then checkPeriod; 120,000 ms
	 * logs as 2 minutes and 10,800,000 ms as 180.
	 */
	public void startTimerTask() {
		if (timer != null && timerTask != null)
			return;

		try {
			if (timer == null)
				timer = new Timer();

			if (timerTask == null)
				createTimerTask();

			timer.schedule(timerTask, checkDelay, checkPeriod);
			CdeLog.info("cdeapi", "[UpgradeTask.startTimerTask] upgrade delay time: " + (checkDelay / (1000 * 60))
					+ " minutes, upgrade period time: " + (checkPeriod / (1000 * 60)) + " minutes");
		} catch (Exception ex) {
			CdeLog.error("cdeapi", "[UpgradeTask.startTimerTask] " + ex.toString());
		}
	}
}
