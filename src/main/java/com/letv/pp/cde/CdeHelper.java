/*
 * Gives the app one process-wide entry point to a local streaming service. createInstance builds
 * the singleton with a normalized parameter string. start() binds CdeService and waits for both
 * the binder and a matching ready broadcast before calling the LifecycleListener. If that service
 * is not ready and CloudService is not owned here, the helper unbinds and instead binds another
 * app's service that answers the IP2PBinder action, turning p2pMode on. Each query method forwards
 * to whichever binder p2pMode selects, and falls back to a fixed default when that binder is
 * absent or throws; stop() unbinds and resets the flags so start() can run again.
 */
package com.letv.pp.cde;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.letv.pp.callback.LifecycleListener;
import com.letv.pp.url.PlayUrl;
import com.letv.pp.service.CdeService;
import com.letv.pp.service.CloudService;
import com.letv.pp.service.ICdeService;
import com.letv.pp.service.IP2PService;

import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 客户端接口
 */
public class CdeHelper {
	/**
	 * Set once by createInstance; getInstance returns null until then.
	 */
	private static CdeHelper instance;

	/**
	 * Null means not registered, so repeated start() calls register once and stop() only
	 * unregisters what exists.
	 */
	private CdeReadyReceiver readyReceiver;
	/**
	 * Reused across start() calls until stop() unbinds it and sets it to null, after which a fresh
	 * one is built.
	 */
	private CdeServiceConnection cdeConnection;
	private P2PServiceConnection p2pConnection;

	/**
	 * Filled and cleared by the connection callbacks; p2pMode decides which of the two binders the
	 * query methods use.
	 */
	ICdeService cdeService;
	IP2PService p2pService;

	final Context context;
	private final boolean cdeMode;
	private final String cdeParam;
	/**
	 * Set by CdeReadyReceiver when the ready broadcast arrives; onCdeConnected proceeds only when
	 * this and serviceBound are both true.
	 */
	boolean cdeReady;
	/**
	 * Set by either connection on connect, even when the binder cast yields null.
	 */
	boolean serviceBound;
	/**
	 * When true, connecting CdeService also starts CloudService and stop() stops it; when false,
	 * an unready CDE makes onCdeConnected fall back to the external service.
	 */
	boolean ownsCloudService;
	/**
	 * cloudStarted records that startService returned a component, so CloudService is started at
	 * most once until it is stopped.
	 */
	private boolean p2pMode, cloudStarted;
	private LifecycleListener listener;

	private String notifyText, notifyTitle;
	/**
	 * The notification extras are added to the bind intent only when this is non-null.
	 */
	private Class<? extends Activity> activityClass;
	private int notifyIcon;

	private CdeHelper(final Context ctx, String cdeParam, boolean cdeMode) {
		// Null or empty becomes "" so the appends below work. An empty input ends as
		// "&ostype=android&hwtype=<product>", keeping the leading ampersand.
		cdeParam = TextUtils.isEmpty(cdeParam) ? "" : cdeParam;
		if (cdeParam.indexOf("ostype=") < 0) {
			cdeParam += "&ostype=android";
		}
		if (cdeParam.indexOf("hwtype=") < 0) {
			try {
				// The product name is URL-encoded as UTF-8; if that throws, the literal "UN" is
				// used.
				cdeParam += "&hwtype=" + URLEncoder.encode(DeviceInfo2.getProductName(), "UTF-8");
			} catch (Exception e) {
				cdeParam += "&hwtype=UN";
			}
		}
		// The application context is kept, so the singleton does not hold an Activity.
		this.context = ctx.getApplicationContext();
		this.cdeParam = cdeParam;
		this.cdeMode = cdeMode;
		// Must run after cdeParam is assigned, since it parses that field.
		loadLogLevel();
	}

	/**
	 * 
	 * 获取CdeHelper实例
	 * 
	 * @return
	 * 
	 *         CdeHelper
	 */
	public static CdeHelper getInstance() {
		return instance;
	}

	/**
	 * 
	 * 创建CdeHelper实例
	 * 
	 * @param ctx
	 *            Context
	 * @param cdeParam
	 *            String
	 * @return
	 * 
	 *         CdeHelper
	 */
	public static CdeHelper createInstance(Context ctx, String cdeParam) {
		// A null context throws even when an instance already exists.
		if (ctx == null) {
			throw new IllegalArgumentException();
		}
		// Double-checked lock. Once the instance is built, later calls return it and ignore their
		// ctx and cdeParam; cdeMode is always true here.
		if (instance == null) {
			synchronized (CdeHelper.class) {
				if (instance == null) {
					instance = new CdeHelper(ctx, cdeParam, true);
				}
			}
		}
		return instance;
	}

	private void loadLogLevel() {
		Map<String, Object> cdeParamMap;
		String level;
		SharedPreferences preferences;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		// 清除已保存的日志等级
		preferences.edit().remove("log_level").commit();
		cdeParamMap = NetUtils.parseParams(cdeParam);
		level = (String) cdeParamMap.get("log_level");
		// The stored level was removed just above, so a missing or non-numeric log_level leaves
		// nothing saved. isDigitsOnly rejects signs, so "-1" is ignored. Example: "&log_level=9"
		// sets bits 1 and 8, enabling debug and error only, and saves "9".
		if (TextUtils.isEmpty(level) || !TextUtils.isDigitsOnly(level)) {
			return;
		}
		CdeLog.setLogLevel(Integer.parseInt(level));
		preferences.edit().putString("log_level", level).commit();
	}

	/**
	 * 判断是否允许启动服务
	 * 
	 * @return
	 */
	private boolean isStartAllowed() {
		String name, myName;
		name = NetUtils.getProcessName(context, CdeService.class);
		CdeLog.info("cdeapi", "[CdeHelper.allowStart] the Service real process name: " + name);
		// An empty process name for CdeService denies the start. Binding is allowed when that
		// process is the main process, named after the package, or when the caller's own process
		// has a known name that differs from the service's.
		if (!TextUtils.isEmpty(name)) {
			// Service 运行在主进程中
			if (name.equals(context.getPackageName())) {
				return true;
			}
			myName = NetUtils.getProcessName(context, android.os.Process.myPid());
			CdeLog.info("cdeapi", "[CdeHelper.allowStart] the start Service process name: " + myName);
			if (!TextUtils.isEmpty(myName) && !myName.equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 启动服务
	 */
	final void startServer() {
		Intent i;
		ComponentName cn;
		// Repeated calls are ignored once startService has returned a component.
		if (cloudStarted) {
			CdeLog.info("cdeapi", "[CdeHelper.startServer] CloudService already start, ignore.");
			return;
		}
		CdeLog.info("cdeapi", "[CdeHelper.startServer] start CloudService.");
		try {
			i = new Intent(context, CloudService.class);
			i.setAction("com.letv.pp.service.IP2PBinder");
			// startService returns null when no matching service is declared, so cloudStarted
			// stays false and a later call retries. An exception leaves the flag unchanged.
			cn = context.startService(i);
			if (cn == null) {
				CdeLog.error("cdeapi", "[CdeHelper.startServer] CloudService not register.");
				cloudStarted = false;
			}
			else {
				cloudStarted = true;
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.startServer] " + e.toString());
		}
	}

	/**
	 * 停止服务
	 */
	private void stopServer() {
		boolean result;
		if (!cloudStarted) {
			CdeLog.info("cdeapi", "[CdeHelper.stopServer] CloudService not start, do not need to stop.");
			return;
		}
		result = false;
		try {
			Intent srvIntent = new Intent(context, CloudService.class);
			srvIntent.setAction("com.letv.pp.service.IP2PBinder");
			result = context.stopService(srvIntent);
			// The flag is cleared only if stopService did not throw; result is false when the
			// service was not running.
			cloudStarted = false;
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.stopServer] " + e.toString());
		}
		CdeLog.info("cdeapi", "[CdeHelper.stopServer] stop CloudService, result: " + result);
	}

	private void registerReadyReceiver() {
		IntentFilter intent;
		if (readyReceiver == null) {
			readyReceiver = new CdeReadyReceiver(this);
			intent = new IntentFilter("com.letv.pp.action.cde_ready");
			context.getApplicationContext().registerReceiver(readyReceiver, intent);
		}
	}

	private void unregisterReadyReceiver() {
		if (readyReceiver != null) {
			context.unregisterReceiver(readyReceiver);
			readyReceiver = null;
		}
	}

	final void onCdeConnected() {
		// The ready broadcast and the binder connection arrive through separate callbacks in
		// either order. Each callback calls this method, and only the one that completes the pair
		// gets past this check.
		if (cdeReady && serviceBound) {
			if (ownsCloudService) {
				notifyReady();
			}
			else {
				if (isReady()) {
					notifyReady();
				}
				else {
					CdeLog.warn("cdeapi", "[CdeHelper.doCDEServiceConnected] CDE boot failure itself, would connect CDE Sever.");
					// stop() clears p2pMode and both binders before bindP2PService sets p2pMode
					// again, so queries go to the external service once it connects.
					stop();
					bindP2PService();
				}
			}
		}
	}

	private void bindP2PService() {
		boolean result;
		try {
			Intent intent = getBindServerIntent();
			// With no external provider, the listener's onStop is called instead of onStart.
			if (intent == null) {
				CdeLog.warn("cdeapi", "[CdeHelper.startP2P] server does not exist, bind CloudService failed.");
				notifyConnectFailed();
			}
			else {
				if (p2pConnection == null) {
					p2pConnection = new P2PServiceConnection(this);
				}
				// p2pMode is set even when bindService returns false; p2pService then stays null
				// and queries return their defaults.
				result = context.bindService(intent, p2pConnection, Context.BIND_AUTO_CREATE);
				p2pMode = true;
				CdeLog.info("cdeapi", "[CdeHelper.startP2P] bind CloudService, result: " + result);
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.startP2P] " + e.toString());
		}
	}

	private Intent getBindServerIntent() {
		String pkn;
		Intent base, result = null;
		ResolveInfo target = null;
		PackageManager pm = context.getPackageManager();
		base = new Intent("com.letv.pp.service.IP2PBinder");
		List<ResolveInfo> list = pm.queryIntentServices(base, 0);
		if (list == null || list.size() == 0) {
			// 没有找到服务
			return null;
		}
		for (ResolveInfo info : list) {
			pkn = info.serviceInfo.packageName;
			CdeLog.info("cdeapi", "[CdeHelper.getBindServerIntent] server pakageName: " + pkn);
			// 跳过本应用自身的服务
			if (!context.getPackageName().equals(pkn)) {
				target = info;
			}
		}
		if (target != null) {
			String pkgName = target.serviceInfo.packageName;
			String clsName = target.serviceInfo.name;
			ComponentName cn = new ComponentName(pkgName, clsName);
			// An explicit component intent binds exactly that package and class.
			result = new Intent().setComponent(cn);
		}
		return result;
	}

	final void notifyReady() {
		if (listener != null) {
			listener.onStart();
		}
	}

	final void notifyConnectFailed() {
		if (listener != null) {
			listener.onStop();
		}
	}

	/**
	 * 
	 * 获取m3u8的LinkShell地址
	 * 
	 * @param m3u8Url
	 * @return
	 * 
	 *         String
	 */
	public String getLinkshellUrl(String m3u8Url) {
		String linkshellUrl = "";
		if (!TextUtils.isEmpty(m3u8Url)) {
			try {
				// A missing binder or a remote exception leaves linkshellUrl empty, which triggers
				// the fallback below.
				if (p2pMode) {
					if (p2pService != null) {
						linkshellUrl = p2pService.getLinkshellUrl(m3u8Url);
					}
				}
				else {
					if (cdeService != null) {
						linkshellUrl = cdeService.getLinkshellUrl(m3u8Url);
					}
				}
			}
			catch (Exception e) {
				CdeLog.error("cdeapi", "[CdeHelper.getLinkshellUrl] " + e.toString());
			}
			if (TextUtils.isEmpty(linkshellUrl)) {
				if (m3u8Url.indexOf("&lstm=") < 0 && m3u8Url.indexOf("?lstm=") < 0) {
					m3u8Url += (m3u8Url.indexOf("?") < 0 ? "?" : "&") + "lstm=" + new Date().getTime();
				}
			}
			else {
				m3u8Url = linkshellUrl;
			}
			CdeLog.debug("cdeapi", "[CdeHelper.getLinkshellUrl] get LinkShell url: " + m3u8Url);
		}
		return m3u8Url;
	}

	/**
	 * 
	 * 获取带m3u8数据的缓存地址
	 * 
	 * @param m3u8Content
	 * @param channelId
	 * @param url
	 * @param params
	 * @return
	 * 
	 *         String
	 */
	public String getCacheUrlWithData(String m3u8Content, String channelId, String url, String params) {
		String m3u8Url = "";
		// Empty content or url returns url unchanged, with no service call.
		if (!TextUtils.isEmpty(m3u8Content) && !TextUtils.isEmpty(url)) {
			try {
				long time = System.currentTimeMillis();
				// The service receives the compressed form of the content, not the raw text.
				m3u8Content = NetUtils.compress(m3u8Content);
				CdeLog.debug("cdeapi", "[CdeHelper.getCacheUrlWithData] compress data spend time: " + (System.currentTimeMillis() - time) + " , string length: " + m3u8Content.length());
				if (p2pMode) {
					if (p2pService != null) {
						m3u8Url = p2pService.getCacheUrlWithData(m3u8Content, channelId, url, params);
					}
					else {
						m3u8Url = url;
					}
				}
				else {
					if (cdeService != null) {
						m3u8Url = cdeService.getCacheUrlWithData(m3u8Content, channelId, url, params);
					}
					else {
						m3u8Url = url;
					}
				}
			}
			catch (Exception e) {
				CdeLog.error("cdeapi", "[CdeHelper.getCacheUrlWithData] " + e.toString());
				// Any failure, including compression, falls back to the original url; an empty
				// service answer does too, through the check below.
				m3u8Url = url;
			}
			if (!TextUtils.isEmpty(m3u8Url)) {
				url = m3u8Url;
			}
			CdeLog.debug("cdeapi", "[CdeHelper.getCacheUrlWithData] get LinkShell url: " + url);
		}
		return url;
	}

	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setListener(LifecycleListener listener) {
		this.listener = listener;
	}

	/**
	 * 
	 * 获取m3u8地址中视频时间总长度
	 * 
	 * @param m3u8Url
	 * @return
	 * 
	 *         long
	 */
	public long getStateTotalDuration(String m3u8Url) {
		// -3 means no binder is connected or the call threw; the other getState methods use the
		// same value.
		long value = -3;
		try {
			if (p2pMode) {
				if (p2pService != null) {
					value = p2pService.getStateTotalDuration(m3u8Url);
				}
			}
			else {
				if (cdeService != null) {
					value = cdeService.getStateTotalDuration(m3u8Url);
				}
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.getStateTotalDuration] " + e.toString());
		}
		return value;
	}

	/**
	 * 
	 * 启动CdeHelper，绑定CdeService
	 * 
	 *         void
	 */
	public void start() {
		// When already bound and ready, the ready signal is sent again instead of binding. In
		// p2pMode the listener is told directly; otherwise onCdeConnected also requires cdeReady.
		if (serviceBound && isReady()) {
			CdeLog.info("cdeapi", "[CdeHelper.start] service already bind, ignore.");
			if (p2pMode) {
				notifyReady();
			}
			else {
				onCdeConnected();
			}
			return;
		}
		// 通过判断进程名称是否一致判断是否允许启动服务
		if (!isStartAllowed()) {
			CdeLog.warn("cdeapi", "[CdeHelper.start] current process don't allow bind service.");
			return;
		}
		boolean result;
		Intent intent;
		try {
			// The receiver is registered before binding, so a ready broadcast sent while the
			// service starts is not missed.
			registerReadyReceiver();
			intent = new Intent(context, CdeService.class);
			intent.putExtra("cde_param", cdeParam);
			intent.putExtra("cde_mode", cdeMode);
			if (activityClass != null) {
				intent.putExtra("activity_class", activityClass);
				intent.putExtra("notifacion_icon", notifyIcon);
				intent.putExtra("notifacion_contentTitle", notifyTitle);
				intent.putExtra("notifacion_contentText", notifyText);
			}
			if (cdeConnection == null) {
				cdeConnection = new CdeServiceConnection(this);
			}
			// BIND_AUTO_CREATE creates CdeService if needed; CdeServiceConnection then fills
			// cdeService.
			result = context.bindService(intent, cdeConnection, Context.BIND_AUTO_CREATE);
			CdeLog.info("cdeapi", "[CdeHelper.start] bind CdeService, result: " + result);
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.start] " + e.toString());
		}
	}

	/**
	 * 
	 * 获取已下载的时长
	 * 
	 * @param m3u8Url
	 * @return
	 * 
	 *         long
	 */
	public long getStateDownloadedDuration(String m3u8Url) {
		long value = -3;

		try {
			if (p2pMode) {
				if (p2pService != null) {
					value = p2pService.getStateDownloadedDuration(m3u8Url);
				}
			}
			else {
				if (cdeService != null) {
					value = cdeService.getStateDownloadedDuration(m3u8Url);
				}
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.getStateDownloadedDuration] " + e.toString());
		}

		return value;
	}

	public void stop() {
		CdeLog.info("cdeapi", "[CdeHelper.stop] unbind service");
		try {
			// If the first unbind throws, the second is skipped, but the flags below are still
			// reset.
			if (cdeConnection != null) {
				context.unbindService(cdeConnection);
				cdeConnection = null;
			}
			if (p2pConnection != null) {
				context.unbindService(p2pConnection);
				p2pConnection = null;
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.stop] " + e.toString());
		}
		if (ownsCloudService) {
			stopServer();
		}
		unregisterReadyReceiver();
		// Resetting these makes the next start() do a full bind instead of returning early. The
		// listener is not notified here.
		cdeReady = false;
		serviceBound = false;
		p2pMode = false;
		cdeService = null;
		p2pService = null;
	}

	public double getStateDownloadedPercent(String m3u8Url) {
		double value = -3d;
		try {
			if (p2pMode) {
				if (p2pService != null) {
					value = p2pService.getStateDownloadedPercent(m3u8Url);
				}
			}
			else {
				if (cdeService != null) {
					value = cdeService.getStateDownloadedPercent(m3u8Url);
				}
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.getStateDownloadedPercent] " + e.toString());
		}
		return value;
	}

	public int getUpgradePercent() {
		// 0 when no binder is connected or the call fails.
		int value = 0;
		try {
			if (p2pMode) {
				if (p2pService != null) {
					value = p2pService.getUpgradePercent();
				}
			}
			else {
				if (cdeService != null) {
					value = cdeService.getUpgradePercent();
				}
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.getUpgradePercent] " + e.toString());
		}
		return value;
	}

	public long getServicePort() {
		long port = 0;
		try {
			if (p2pMode) {
				if (p2pService != null) {
					port = p2pService.getServicePort();
				}
			}
			else {
				if (cdeService != null) {
					port = cdeService.getServicePort();
				}
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.getServicePort] " + e.toString());
		}
		// A zero, negative or unavailable port falls back to 6990. getM3u8Url, getPlayUrl and
		// stopPlay all build their addresses from this value.
		if (port <= 0) {
			port = 6990;
		}
		CdeLog.debug("cdeapi", "[CdeHelper.getServicePort] get CDE service port: " + port + ",package name: " + context.getPackageName());
		return port;
	}

	public long getStateUrgentReceiveSpeed(String m3u8Url) {
		long value = -3;
		try {
			if (p2pMode) {
				if (p2pService != null) {
					value = p2pService.getStateUrgentReceiveSpeed(m3u8Url);
				}
			}
			else {
				if (cdeService != null) {
					value = cdeService.getStateUrgentReceiveSpeed(m3u8Url);
				}
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.getStateUrgentReceiveSpeed] " + e.toString());
		}
		return value;
	}

	public long getStateLastReceiveSpeed(String m3u8Url) {
		long value = -3;
		try {
			if (p2pMode) {
				if (p2pService != null) {
					value = p2pService.getStateLastReceiveSpeed(m3u8Url);
				}
			}
			else {
				if (cdeService != null) {
					value = cdeService.getStateLastReceiveSpeed(m3u8Url);
				}
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.getStateLastReceiveSpeed] " + e.toString());
		}
		return value;
	}

	public String getServiceVersion() {
		// Stays null when no binder is connected or the call throws.
		String value = null;
		try {
			if (p2pMode) {
				if (p2pService != null) {
					value = p2pService.getServiceVersion();
				}
			}
			else {
				if (cdeService != null) {
					value = cdeService.getServiceVersion();
				}
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.getServiceVersion] " + e.toString());
		}
		CdeLog.debug("cdeapi", "[CdeHelper.getServiceVersion] get CDE service version: " + value);
		return value;
	}

	/**
	 * 获取本地M3U8代理url
	 * 
	 * @param sourceUrl 原始url地址
	 * @return
	 */
	public String getM3u8Url(String sourceUrl) {
		// Same as getPlayUrl, but passes "ext=m3u8" as the extra parameter.
		return new PlayUrl(getServicePort(), sourceUrl, "", "ext=m3u8").getPlay();
	}

	public boolean isReady() {
		try {
			// false whenever the selected binder is null or throws; start() and onCdeConnected
			// treat that as not ready.
			if (p2pMode) {
				if (p2pService != null) {
					return p2pService.isReady();
				}
			}
			else {
				if (cdeService != null) {
					return cdeService.isReady();
				}
			}
		}
		catch (Exception e) {
			CdeLog.error("cdeapi", "[CdeHelper.isReady] " + e.toString());
		}
		return false;
	}

	/**
	 * 根据播放真实地址获取本地代理地址
	 * @param playUrl
	 * @return 
	 * String
	 */
	public String getPlayUrl(String playUrl) {
		return new PlayUrl(getServicePort(), playUrl, "", "").getPlay();
	}

	/**
	 * 请求该地址, 不关心返回内容 (在非主线程调用)
	 * 
	 * @param url
	 */
	public void requestUrl(String url) {
		// A null or empty url sends nothing. As the note above says, call this off the main
		// thread.
		if (!TextUtils.isEmpty(url)) {
			NetUtils.sendRequest(url);
		}
	}

	/**
	 * 
	 * 通知CDE停止播放该url
	 * 
	 * @param realStr
	 * 
	 *            void
	 */
	public void stopPlay(String realStr) {
		CdeLog.debug("cdeapi", "[CdeHelper.stopPlay] stop CDE play, url: " + realStr);
		if (!TextUtils.isEmpty(realStr)) {
			// On the main looper the request moves to a new thread, since Android forbids network
			// I/O on the main thread. Other threads, including ones without a looper, send
			// synchronously.
			if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
				// 主线程使用新线程发送
				new Thread(new StopPlayTask(this, realStr)).start();
			}
			else {
				NetUtils.sendRequest(new PlayUrl(getServicePort(), realStr, "", "").getStop());
			}
		}
	}
}
