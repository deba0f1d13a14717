/*
 * Keeps one process-wide helper that binds to a local CDE service and answers playback and state
 * queries through it. If the local engine does not report ready after boot, it unbinds and falls
 * back to a cloud service in another package. The remoteBound flag picks which binder every query
 * goes to, and each query returns a fixed fallback when neither binder is present or the call
 * throws. start3 must run before queries return real data. A private receiver drives the
 * start-complete, upgrade and restart steps, and stop undoes the bindings and resets the state
 * flags.
 */
package com.letv.pp.func;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.letv.pp.a.ReadyCallback;
import com.letv.pp.a.UpgradeCallback;
import com.letv.pp.c.UrlBuilder;
import com.letv.pp.service.CdeService;
import com.letv.pp.service.CloudBinderProxy;
import com.letv.pp.service.CloudService;
import com.letv.pp.service.RemoteCdeService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single instance is reached through create and getInstance. The flags below are shared with the
 * nested receiver and the service-connection classes, so package-private fields form part of that
 * contract.
 */
public class CdeHelper {
	
	/**
	 * Set once by create under the class lock and never cleared, so later create calls keep the
	 * first arguments.
	 */
	private static CdeHelper instance;

	/**
	 * Uses the application context so the singleton does not hold on to an Activity passed to
	 * create.
	 */
	final Context appContext;

	private final String startParam;

	private final boolean startMode;

	/**
	 * True unless both startMode and restrainOrStart are false; it is sent to CdeService as the
	 * upgrade_mode extra.
	 */
	private final boolean upgradeMode;

	private ReadyCallback readyCallback;

	UpgradeCallback upgradeCallback;

	private CdeServiceConnection cdeServiceConnection;

	private CloudServiceConnection cloudServiceConnection;

	private InternalBroadcastReceiver broadcastReceiver;

	private Class<? extends Activity> activityClass;

	private int notificationIcon;

	private String notificationTitle;

	private String notificationText;

	/**
	 * Binder for the local CdeService; queries use it only while remoteBound is false.
	 */
	RemoteCdeService remoteCdeService;

	/**
	 * Binder for the cloud service in another package; queries use it only while remoteBound is
	 * true.
	 */
	CloudBinderProxy cloudBinder;

	boolean stopServerOnStop;

	/**
	 * Holds the result of the last bindService call, so a failed bind lets a later start3 try
	 * again.
	 */
	boolean serviceBound;

	/**
	 * Selects the cloud path for every query; startP2P sets it and stop clears it through
	 * reset(true).
	 */
	private boolean remoteBound;

	private boolean cloudServiceStarted;

	private boolean upgradeRequested;

	boolean cdeStarted;

	/**
	 * Set by the START_COMPLETE broadcast; onCdeConnected needs it together with cdeStarted.
	 */
	boolean startCompleted;

	private CdeHelper(Context context, String startParam, boolean startMode, boolean restrainOrStart) {
		this.appContext = context.getApplicationContext();
		this.startParam = startParam;
		this.startMode = startMode;
		// Example: create(ctx, p) passes true, true and create(ctx, p, false) passes false, true;
		// both give upgradeMode true.
		this.upgradeMode = this.startMode || restrainOrStart;
		this.initLogLevel();
	}

	public static CdeHelper getInstance() {
		return instance;
	}

	public static CdeHelper create(Context context, String params) {
		return create(context, params, true);
	}

	public static CdeHelper create(Context context, String params, boolean CdePriority) {
		return create(context, params, CdePriority, true);
	}

	/**
	 * Double-checked locking: only the first successful call builds the instance. Later calls
	 * return it and silently ignore their own params and flags. A null context always throws, even
	 * when an instance already exists.
	 */
	public static CdeHelper create(Context context, String params, boolean startMode, boolean restrainOrStart) {
		if (context == null) {
			throw new IllegalArgumentException();
		}
		if (instance == null) {
			synchronized (CdeHelper.class) {
				if (instance == null) {
					instance = new CdeHelper(context, params, startMode, restrainOrStart);
				}
			}
		}
		return instance;
	}

	/**
	 * Returns the connection state to "not started" so start3 and onCdeConnected run again from
	 * scratch. flag=true also sends queries back to the local path.
	 */
	private void reset(boolean flag) {
		if (flag) {
			this.remoteBound = false;
		}
		this.startCompleted = false;
		this.cdeStarted = false;
		this.serviceBound = false;
		this.remoteCdeService = null;
		this.cloudBinder = null;
	}

	private void initLogLevel() {
		// The stored level is removed first, so a level saved by an earlier launch does not
		// survive when the new params lack one.
		PreferenceManager.getDefaultSharedPreferences(this.appContext).edit().remove("log_level").commit();
		HashMap<String, String> logParams = DataUtils.parseParams(this.startParam);
		if (logParams != null) {
			String logLevelStr = (String) logParams.get("log_level");
			if (!TextUtils.isEmpty(logLevelStr)) {
				// Only an all-digit value such as "3" is applied and persisted. A digit string
				// beyond int range makes parseInt throw out of the constructor.
				if (TextUtils.isDigitsOnly(logLevelStr)) {
					CdeLog.setLogLevel(Integer.parseInt(logLevelStr));
					PreferenceManager.getDefaultSharedPreferences(this.appContext).edit().putString("log_level", logLevelStr).commit();
				}
			}
		}
	}

	/**
	 * The cloudServiceStarted guard keeps repeat calls from starting the service twice.
	 * startService returns null when no component matches, and the flag then stays false. An
	 * exception leaves the flag unchanged.
	 */
	final void openServer() {
		if (this.cloudServiceStarted) {
			CdeLog.info("CdeHelper", "openServer. the CloudService has been started, ignore.");
			return;
		}
		try {
			Intent intent = new Intent(this.appContext, CloudService.class);
			intent.setAction("com.letv.pp.service.IP2PBinder");
			if (this.appContext.startService(intent) == null) {
				CdeLog.error("CdeHelper", "openServer. start CloudService failed, CloudService not register.");
				this.cloudServiceStarted = false;
			} else {
				CdeLog.info("CdeHelper", "openServer. start CloudService successfully.");
				this.cloudServiceStarted = true;
			}
		} catch (Exception e) {
			CdeLog.error("CdeHelper", "openServer. " + e.toString());
		}
	}

	private void stopServer() {
		if (!this.cloudServiceStarted) {
			CdeLog.info("CdeHelper", "stopServer. CloudService not start, do not need to stop.");
			return;
		}
		// The flag is cleared before the stop call, so a stop that fails or throws still counts as
		// stopped.
		this.cloudServiceStarted = false;
		try {
			Intent intent = new Intent(this.appContext, CloudService.class);
			intent.setAction("com.letv.pp.service.IP2PBinder");
			boolean isSucess = this.appContext.stopService(intent);
			CdeLog.debug("CdeHelper", "stopServer. stop CloudService %s.", new Object[] {isSucess ? "successfully" : "failed"});
		} catch (Exception e) {
			CdeLog.error("CdeHelper", "stopServer. " + e.toString());
		}
	}

	/**
	 * Runs only when both startCompleted and cdeStarted are true; otherwise it does nothing and
	 * waits for the other event. With stopServerOnStop set, the local engine's isReady is not
	 * consulted.
	 */
	final void onCdeConnected() {
		if (this.startCompleted && this.cdeStarted) {
			if (this.stopServerOnStop || isReady()) {
				if (this.upgradeRequested) {
					CdeLog.info("CdeHelper", "doCdeServiceConnected. manually start the upgrade.");
					try {
						this.remoteCdeService.startUpgrade();
					} catch (Exception e) {
						CdeLog.error("CdeHelper", "doCdeServiceConnected. " + e.toString());
					}
				}
				sendReadyBroadcast();
				notifyReady();
				return;
			}
			// The local CDE failed to boot; fall back to a remote CDE server.
			CdeLog.debug("CdeHelper", "doCdeServiceConnected. CDE boot failed itself, would connect remote CDE Sever.");
			// stop() clears the flags and bindings before startP2P, so the local binder is dropped
			// before the cloud one is bound.
			stop();
			startP2P();
		}
	}

	/**
	 * Fails straight to the ready callback's onFailed when no usable external service is found.
	 * The connection object is reused across restarts.
	 */
	private void startP2P() {
		try {
			Intent intent = getBindServerIntent();
			if (intent == null) {
				CdeLog.error("CdeHelper", "startP2P. server side does not exist, bind CloudService failed.");
				notifyNotReady();
				return;
			}
			if (this.cloudServiceConnection == null) {
				this.cloudServiceConnection = new CloudServiceConnection(this);
			}
			this.serviceBound = this.appContext.bindService(intent, this.cloudServiceConnection, Context.BIND_AUTO_CREATE);
			// Set even when bindService returns false, so queries then go to the cloud path and
			// keep their fallback values until cloudBinder arrives. An exception in bindService
			// leaves it as it was.
			this.remoteBound = true;
			CdeLog.debug("CdeHelper", "startP2P. bind CloudService %s.", new Object[] {this.serviceBound ? "successfully" : "failed"});
		} catch (Exception e) {
			CdeLog.error("CdeHelper", "startP2P. " + e.toString());
		}
	}

	private Intent getBindServerIntent() {
		Intent intent = null;
		// Lists every service that answers the IP2PBinder action, including one in this app's own
		// package.
		List<ResolveInfo> infoList = this.appContext.getPackageManager().queryIntentServices(new Intent("com.letv.pp.service.IP2PBinder"), 0);
		if ((infoList != null) && (infoList.size() != 0)) {
			// Prefer the system CDE package or a launcher; otherwise take the first match.
			ResolveInfo resolveInfo = null;
			for (ResolveInfo info : infoList) {
				String packageName = info.serviceInfo.packageName;
				CdeLog.debug("CdeHelper", "getBindServerIntent. server pakage name(%s)", new Object[] {packageName});
				// Matching is case-insensitive for the launcher part; for example
				// "com.example.launcher" upper-cases to contain "LAUNCHER". The first preferred
				// match wins.
				if ((!TextUtils.isEmpty(packageName)) && (("com.stv.cde".equals(packageName)) || (packageName.toUpperCase().contains("LAUNCHER")))) {
					resolveInfo = info;
					break;
				}
			}
			if (resolveInfo == null) {
				resolveInfo = (ResolveInfo) infoList.get(0);
			}
			String pname = this.appContext.getPackageName();
			// No intent is built when the chosen service is this app's own, so startP2P does not
			// bind back to itself and reports failure instead.
			if (!pname.equals(resolveInfo.serviceInfo.packageName)) {
				intent = new Intent().setComponent(new ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name));
			}
			return intent;
		}
		return null;
	}

	final void notifyReady() {
		if (this.readyCallback != null) {
			this.readyCallback.onReady();
		}
	}

	final void notifyNotReady() {
		if (this.readyCallback != null) {
			this.readyCallback.onFailed();
		}
	}

	private void sendReadyBroadcast() {
		// broadcast_flag carries this package name, the same value InternalBroadcastReceiver
		// checks, so listeners can tell which app's engine became ready.
		Intent intent = new Intent("com.letv.pp.action.cde_ready");
		intent.putExtra("broadcast_flag", this.appContext.getPackageName());
		try {
			this.appContext.sendBroadcast(intent);
			CdeLog.debug("CdeHelper", "sendBoradcast. the first times send ready boradcast, process name(%s)", new Object[] {this.appContext.getPackageName()});
		} catch (Exception e) {
			CdeLog.debug("CdeHelper", "sendBoradcast. the first times send ready boradcast failed, " + e.toString());
			try {
				// Retry with FLAG_RECEIVER_REGISTERED_ONLY_BEFORE_BOOT.
				intent.setFlags(67108864);
				this.appContext.sendBroadcast(intent);
				CdeLog.debug("CdeHelper", "sendBoradcast. the second times send ready boradcast before boot completed, process name(%s)", new Object[] {this.appContext.getPackageName()});
			} catch (Exception ex) {
				CdeLog.debug("CdeHelper", "sendBoradcast. the second times send ready boradcast failed, " + ex.toString());
			}
		}
	}

	/**
	 * An empty or null url comes back unchanged. Otherwise the active binder rewrites it. If it
	 * gives nothing, has no binder, or throws, the url just gets a fresh lstm timestamp through
	 * appendLstmParam.
	 */
	public String getLinkshellUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			String realUrl = null;
			try {
				if (this.remoteBound) {
					if (this.cloudBinder != null) {
						realUrl = this.cloudBinder.getLinkshellUrl(url);
					}
				} else if (this.remoteCdeService != null) {
					realUrl = this.remoteCdeService.getLinkshellUrl(url);
				}
			} catch (Exception e) {
				CdeLog.error("CdeHelper", "getLinkshellUrl. " + e.toString());
			}
			if (TextUtils.isEmpty(realUrl)) {
				return appendLstmParam(url);
			}
			return realUrl;
		}
		return url;
	}

	public String getCacheUrlWithData(String url, String dataType, String businessType, String logParams) {
		if (!TextUtils.isEmpty(url)) {
			String cacheUrl = null;
			try {
				long begin = System.currentTimeMillis();
				// The url is compressed before being passed as data, and the elapsed milliseconds
				// are logged only for tracing.
				String data = DataUtils.compress(url);
				CdeLog.debug("CdeHelper", "getCacheUrlWithData. compress data spend time(%s ms)", new Object[] {Long.valueOf(System.currentTimeMillis() - begin)});
				if (this.remoteBound) {
					if (this.cloudBinder != null) {
						cacheUrl = this.cloudBinder.getCacheUrlWithData(data, dataType, businessType, logParams);
					}
				} else if (this.remoteCdeService != null) {
					cacheUrl = this.remoteCdeService.getCacheUrlWithData(data, dataType, businessType, logParams);
				}
			} catch (Exception e) {
				CdeLog.error("CdeHelper", "getCacheUrlWithData. " + e.toString());
			}
			if (!TextUtils.isEmpty(cacheUrl)) {
				return cacheUrl;
			}
			return businessType;
		}
		return businessType;
	}

	public void setReadyCallback(ReadyCallback readyCallback) {
		this.readyCallback = readyCallback;
	}

	/**
	 * A repeat call after a successful bind does not rebind; it only calls the ready callback
	 * again once the engine is known ready. The remote path needs just cdeStarted, the local path
	 * also startCompleted. stopServerOnStop is recorded only on a fresh start.
	 */
	public void start3(boolean stopServerOnStop) {
		if (this.serviceBound) {
			CdeLog.info("CdeHelper", "start. the service has been successfully bind, ignore.");
			if ((this.cdeStarted) && (((this.remoteBound) || (this.startCompleted)))) {
				notifyReady();
			}
			return;
		}
		this.stopServerOnStop = stopServerOnStop;
		try {
			// The receiver is registered once per start/stop cycle; stop unregisters it and nulls
			// the field so the next start registers again.
			if (this.broadcastReceiver == null) {
				this.broadcastReceiver = new InternalBroadcastReceiver(this);

				IntentFilter intentFilter = new IntentFilter("com.letv.pp.RESTART");
				intentFilter.addAction("com.letv.pp.action.START_COMPLETE");
				intentFilter.addAction("com.letv.pp.action.UPGRADE_START");
				intentFilter.addAction("com.letv.pp.UPGRADE_END");
				// From API 33 a dynamically registered receiver must declare whether it is
				// exported; NOT_EXPORTED limits delivery to this app's own broadcasts.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					this.appContext.registerReceiver(this.broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
				} else {
					this.appContext.registerReceiver(this.broadcastReceiver, intentFilter);
				}
			}
			Intent intent = new Intent(this.appContext, CdeService.class);
			intent.putExtra("start_param", this.startParam);
			intent.putExtra("start_mode", this.startMode);
			intent.putExtra("upgrade_mode", this.upgradeMode);
			// The four notification extras are sent only together, when activityClass is set.
			if (this.activityClass != null) {
				intent.putExtra("activity_class", this.activityClass);
				intent.putExtra("notifacion_icon", this.notificationIcon);
				intent.putExtra("notifacion_contentTitle", this.notificationTitle);
				intent.putExtra("notifacion_contentText", this.notificationText);

			}
			if (this.cdeServiceConnection == null) {
				this.cdeServiceConnection = new CdeServiceConnection(this);
			}
			this.serviceBound = this.appContext.bindService(intent, this.cdeServiceConnection, Context.BIND_AUTO_CREATE);
			CdeLog.debug("CdeHelper", "start. bind CdeService %s.", new Object[] {this.serviceBound ? "successfully" : "failed"});
		} catch (Exception e) {
			CdeLog.error("CdeHelper", "start. " + e.toString());
		}
	}

	public String appendLstmParam(String url) {
		if (!TextUtils.isEmpty(url)) {
			StringBuilder sb = new StringBuilder();
			// When the query already has lstm, the url is rebuilt from the parsed map. The
			// existing value is replaced by T and the other pairs are kept, but they come out in
			// HashMap iteration order, not input order.
			if ((url.contains("?")) && (!url.endsWith("?")) && (url.contains("lstm"))) {
				String[] arr = url.split("\\?");
				sb.append(arr[0]).append("?");
				HashMap<String, String> paramsMap = DataUtils.parseParams(arr[1]);
				int index = 0;
				for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
					index++;
					if (index > 1) {
						sb.append("&");
					}
					if ("lstm".equals(entry.getKey())) {
						sb.append("lstm=").append(new Date().getTime());
					} else {
						sb.append(entry.getKey()).append("=").append(entry.getValue());
					}
				}
				return sb.toString();
			}
			if (!url.contains("?")) {
				url = url + "?";
			}
			sb.append(url);
			// Joins with "&" unless the url already ends in "?" or "&", so no empty pair is
			// produced.
			if ((!url.endsWith("?")) && (!url.endsWith("&"))) {
				sb.append("&");
			}
			sb.append("lstm=").append(new Date().getTime());
			return sb.toString();
		}
		return url;
	}

	public void start2() {
		start3(false);
	}

	/**
	 * Returns -1 when dataId is empty, when the active binder is missing, or when the call throws.
	 * The state getters below follow the same rule.
	 */
	public long getStateLastReceiveSpeed(String dataId) {
		long ret = -1L;
		if (!TextUtils.isEmpty(dataId)) {
			try {
				if (this.remoteBound) {
					if (this.cloudBinder != null) {
						ret = this.cloudBinder.getStateLastReceiveSpeed(dataId);
					}
				} else if (this.remoteCdeService != null) {
					ret = this.remoteCdeService.getStateLastReceiveSpeed(dataId);
				}
			} catch (Exception e) {
				CdeLog.error("CdeHelper", "getStateLastReceiveSpeed. " + e.toString());
			}
		}
		return ret;
	}

	/**
	 * All unregister and unbind steps share one try, so an exception in an early step skips the
	 * later ones, yet the flags are still reset. Each field is nulled after use, so calling stop
	 * twice does not unbind twice.
	 */
	public void stop() {
		CdeLog.debug("CdeHelper", "stop. unbind service, the current is start(%s)", new Object[] {Boolean.valueOf(this.serviceBound)});
		try {
			if (this.broadcastReceiver != null) {
				this.appContext.unregisterReceiver(this.broadcastReceiver);
				this.broadcastReceiver = null;
			}
			if (this.cdeServiceConnection != null) {
				this.appContext.unbindService(this.cdeServiceConnection);
				this.cdeServiceConnection = null;
			}
			if (this.cloudServiceConnection != null) {
				this.appContext.unbindService(this.cloudServiceConnection);
				this.cloudServiceConnection = null;
			}
		} catch (Exception e) {
			CdeLog.error("CdeHelper", "stop. " + e.toString());
		}
		// reset(true) clears remoteBound, so after stop every query uses the local path until
		// startP2P runs again.
		reset(true);
		if (this.stopServerOnStop) {
			stopServer();
		}
	}

	/**
	 * Only the local service reports upgrade progress; the cloud path and every failure give 0.
	 */
	public int getUpgradePercent() {
		int percent = 0;
		try {
			if ((!this.remoteBound) && (this.remoteCdeService != null)) {
				percent = this.remoteCdeService.getUpgradePercent();
			}
		} catch (Exception e) {
			CdeLog.error("CdeHelper", "getUpgradePercent. " + e.toString());
		}
		return percent;
	}

	public long getStateUrgentReceiveSpeed(String dataId) {
		long ret = -1L;
		if (!TextUtils.isEmpty(dataId)) {
			try {
				if (this.remoteBound) {
					if (this.cloudBinder != null) {
						ret = this.cloudBinder.getStateUrgentReceiveSpeed(dataId);
					}
				} else if (this.remoteCdeService != null) {
					ret = this.remoteCdeService.getStateUrgentReceiveSpeed(dataId);
				}
			} catch (Exception e) {
				CdeLog.error("CdeHelper", "getStateUrgentReceiveSpeed. " + e.toString());
			}
		}
		return ret;
	}

	public long getStateTotalDuration(String dataId) {
		long ret = -1L;
		if (!TextUtils.isEmpty(dataId)) {
			try {
				if (this.remoteBound) {
					if (this.cloudBinder != null) {
						ret = this.cloudBinder.getStateTotalDuration(dataId);
					}
				} else if (this.remoteCdeService != null) {
					ret = this.remoteCdeService.getStateTotalDuration(dataId);
				}
			} catch (Exception e) {
				CdeLog.error("CdeHelper", "getStateTotalDuration. " + e.toString());
			}
		}
		return ret;
	}

	/**
	 * false until a binder answers; exceptions are logged and also give false.
	 */
	public boolean isLinkshellReady() {
		boolean ret = false;
		try {
			if (this.remoteBound) {
				if (this.cloudBinder != null) {
					ret = this.cloudBinder.isLinkshellReady();
				}
			} else if (this.remoteCdeService != null) {
				ret = this.remoteCdeService.isLinkshellReady();
			}
		} catch (Exception e) {
			CdeLog.error("CdeHelper", "linkshellReady. " + e.toString());
		}
		return ret;
	}

	public long getStateDownloadedDuration(String dataId) {
		long ret = -1L;
		if (!TextUtils.isEmpty(dataId)) {
			try {
				if (this.remoteBound) {
					if (this.cloudBinder != null) {
						ret = this.cloudBinder.getStateDownloadedDuration(dataId);
					}
				} else if (this.remoteCdeService != null) {
					ret = this.remoteCdeService.getStateDownloadedDuration(dataId);
				}
			} catch (Exception e) {
				CdeLog.error("CdeHelper", "getStateDownloadedDuration. " + e.toString());
			}
		}
		return ret;
	}

	public String getLinkShellVersion() {
		String ret = null;
		try {
			if (this.remoteBound) {
				if (this.cloudBinder != null) {
					ret = this.cloudBinder.getLinkShellVersion();
				}
			} else if (this.remoteCdeService != null) {
				ret = this.remoteCdeService.getLinkShellVersion();
			}
		} catch (Exception e) {
			CdeLog.error("CdeHelper", "getLinkShellVersion. " + e.toString());
		}
		return ret;
	}

	public double getStateDownloadedPercent(String dataId) {
		double ret = -1.0D;
		if (!TextUtils.isEmpty(dataId)) {
			try {
				if (this.remoteBound) {
					if (this.cloudBinder != null) {
						ret = this.cloudBinder.getStateDownloadedPercent(dataId);
					}
				} else if (this.remoteCdeService != null) {
					ret = this.remoteCdeService.getStateDownloadedPercent(dataId);
				}
			} catch (Exception e) {
				CdeLog.error("CdeHelper", "getStateDownloadedPercent. " + e.toString());
			}
		}
		return ret;
	}

	/**
	 * onCdeConnected uses this to decide between reporting ready and falling back to the cloud
	 * service.
	 */
	public boolean isReady() {
		boolean ret = false;
		try {
			if (this.remoteBound) {
				if (this.cloudBinder != null) {
					ret = this.cloudBinder.isReady();
				}
			} else if (this.remoteCdeService != null) {
				ret = this.remoteCdeService.isReady();
			}
		} catch (Exception e) {
			CdeLog.error("CdeHelper", "isReady. " + e.toString());
		}
		return ret;
	}

	public String getServiceVersion() {
		String ret = null;
		try {
			if (this.remoteBound) {
				if (this.cloudBinder != null) {
					ret = this.cloudBinder.getServiceVersion();
				}
			} else if (this.remoteCdeService != null) {
				ret = this.remoteCdeService.getServiceVersion();
			}
		} catch (Exception e) {
			CdeLog.error("CdeHelper", "getServiceVersion. " + e.toString());
		}
		return ret;
	}

	/**
	 * The port from getServicePort is passed as it is, even when it is a fallback of 0 or -1.
	 */
	public String getM3u8Url(String tvid) {
		if (!TextUtils.isEmpty(tvid)) {
			return new UrlBuilder(getServicePort(), tvid, "", "ext=m3u8").buildPlayUrl();
		}
		return tvid;
	}

	/**
	 * 0 means no binder for the active path; -1 means the binder call threw.
	 */
	public long getServicePort() {
		long port = 0L;
		try {
			if (this.remoteBound) {
				if (this.cloudBinder != null) {
					port = this.cloudBinder.getServicePort();
				}
			} else if (this.remoteCdeService != null) {
				port = this.remoteCdeService.getServicePort();
			}
		} catch (Exception e) {
			CdeLog.error("CdeHelper", "getServicePort. " + e.toString());
			port = -1L;
		}
		return port;
	}

	public String getUrl(String tvid) {
		if (!TextUtils.isEmpty(tvid)) {
			return new UrlBuilder(getServicePort(), tvid, "", "").buildUrl();
		}
		return tvid;
	}

	/**
	 * An empty or null tvid does nothing. On the main thread the work is handed to a ListenerTask
	 * thread. Otherwise the play URL is built and requested on the calling thread.
	 */
	public void prefetch(String tvid) {
		if (!TextUtils.isEmpty(tvid)) {
			// Avoid network work on the main thread.
			if ((Looper.myLooper() != null) && (Looper.myLooper() == Looper.getMainLooper())) {
				new Thread(new ListenerTask(this, tvid)).start();
			} else {
				tvid = getUrl(tvid);
				DataUtils.requestUrl(tvid, false, 5, 5);
			}
		}
	}

	/**
	 * Each broadcast is accepted only when its broadcast_flag equals this app's package name; any
	 * other sender's intent is dropped before the action is read.
	 */
	public static class InternalBroadcastReceiver extends BroadcastReceiver {
		
		final CdeHelper helper;
		
		/**
		 * Holds only the last received action; each onReceive overwrites it before use.
		 */
		private String action;
		
		public InternalBroadcastReceiver(CdeHelper helper) {
			this.helper = helper;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if ((intent == null) || (!this.helper.appContext.getPackageName().equals(intent.getStringExtra("broadcast_flag")))) {
					return;
				}
				this.action = intent.getAction();
				if ("com.letv.pp.action.START_COMPLETE".equals(this.action)) {
					CdeLog.debug("CdeHelper", "onReceive. action(%s)", new Object[] { this.action });
					this.helper.startCompleted = true;
					// Pairs with cdeStarted: whichever of the two events comes second triggers the
					// ready or fallback decision.
					this.helper.onCdeConnected();
				} else if ("com.letv.pp.action.UPGRADE_START".equals(this.action)) {
					CdeLog.debug("CdeHelper", "onReceive. action(%s)", new Object[] { this.action });
					if (this.helper.upgradeCallback != null) {
						this.helper.upgradeCallback.onUpgradeStart();
					}
				} else if ("com.letv.pp.UPGRADE_END".equals(this.action)) {
					// A missing upgrade_result extra is treated as a failed upgrade.
					boolean upgradeResult = intent.getBooleanExtra("upgrade_result", false);
					CdeLog.debug("CdeHelper", "onReceive. action(%s), upgrade result(%s)", new Object[] { this.action, Boolean.valueOf(upgradeResult) });
					if (this.helper.upgradeCallback != null) {
						this.helper.upgradeCallback.onUpgradeEnd(upgradeResult);
					}
				} else if ("com.letv.pp.RESTART".equals(this.action)) {
					CdeLog.debug("CdeHelper", "onReceive. action(%s)", new Object[] { this.action });
					// Restart reuses the stopServerOnStop value from the previous start, and stop
					// may already have stopped the cloud service under that same setting.
					this.helper.stop();
					this.helper.start3(this.helper.stopServerOnStop);
				}
			} catch (Exception e) {
				// Exceptions are logged so a fault in any callback does not escape the receiver.
				CdeLog.exception("CdeHelper", "", e);
			}
		}
	}
}
