/*
 * Stand-in for the CDE engine service of the P2P SDK (com.letv.pp.service.CdeService, which ran the
 * native libcde.so engine through LeService; the native engine is not rebuilt). A bound Service in
 * the app process: onBind starts CdeProxyServer (a loopback HTTP proxy in place of the native local
 * proxy), sends the ready broadcast and returns the project's CdeBinder.
 */
package com.letv.pp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.letv.pp.cde.CdeLog;

public class CdeService extends Service {
	/** Engine version, answered to CdeHelper.getServiceVersion. */
	String configValue = "stand-in";
	/** No LinkShell library: CdeBinder.getLinkshellUrl answers "" and CdeHelper adds lstm. */
	boolean linkShellLoaded = false;
	int upgradeProgress;
	long upgradeStartTime;
	private CdeProxyServer proxy;

	@Override
	public IBinder onBind(Intent intent) {
		CdeLog.info("cdeapi", "[CdeService.onBind] param: " + intent.getStringExtra("cde_param"));
		upgradeStartTime = System.currentTimeMillis();
		// The stand-in has no engine to upgrade: the first upgrade check ends at once.
		new FirstUpgradeListener(this, intent.getStringExtra("cde_param")).onResult(true);
		return new CdeBinder(this);
	}

	@Override
	public void onDestroy() {
		stopCdeService();
		super.onDestroy();
	}

	/** Starts the loopback proxy and tells CdeHelper that the CDE is ready. */
	void finishFirstUpgrade(String param) {
		if (proxy == null) {
			try {
				proxy = new CdeProxyServer();
			} catch (Exception e) {
				CdeLog.error("cdeapi", "[CdeService.finishFirstUpgrade] " + e.toString());
				return;
			}
		}
		Intent ready = new Intent("com.letv.pp.action.cde_ready");
		ready.putExtra("cde_flag", getPackageName());
		sendBroadcast(ready);
	}

	void handleUpgradeErrorCode(int errorCode) {
		CdeLog.warn("cdeapi", "[CdeService.handleUpgradeErrorCode] " + errorCode);
	}

	boolean isServiceRunning() {
		return proxy != null;
	}

	long getServicePort() {
		return proxy != null ? proxy.getPort() : 0;
	}

	long stopCdeService() {
		if (proxy != null) {
			proxy.stop();
			proxy = null;
		}
		return 0;
	}

	String getURLFromLinkShell(String url) {
		return url;
	}

	/** No m3u8 cache in the stand-in: "" keeps the caller's own URL. */
	String getUrlWithParams(String m3u8Content, String channelId, String url, String params) {
		return "";
	}

	// The proxy redirects and downloads nothing itself: no download state.
	long getStateTotalDuration(String url) {
		return 0;
	}

	long getStateDownloadedDuration(String url) {
		return 0;
	}

	double getStateDownloadedPercent(String url) {
		return 0;
	}

	long getStateUrgentReceiveSpeed(String url) {
		return 0;
	}

	long getStateLastReceiveSpeed(String url) {
		return 0;
	}
}
