/*
 * Runs as an Android service that logs each lifecycle callback under the "cdeapi" tag and
 * otherwise defers to the base Service behaviour. Every bind returns the same binder object, which
 * is created once with the service and given a reference to it. Start requests report
 * START_STICKY, so the system recreates the service after killing it while started.
 */
package com.letv.pp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.letv.pp.cde.CdeLog;

public class CloudService extends Service {

	/**
	 * Built once per service instance, so all clients bound to this instance share one binder.
	 */
	private final CloudInterface binder = new CloudBinder(this);

	public CloudService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		CdeLog.info("cdeapi", "[CloudService.onBind] intent: " + intent);
		return binder;
	}

	@Override
	public void onCreate() {
		CdeLog.info("cdeapi", "[CloudService.onCreate]");
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		CdeLog.info("cdeapi", "[CloudService.onDestroy]");
		super.onDestroy();
	}

	@Override
	public void onRebind(Intent intent) {
		CdeLog.info("cdeapi", "[CloudService.onRebind] intent: " + intent);
		super.onRebind(intent);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		CdeLog.info("cdeapi", "[CloudService.onStart] intent: " + intent);
		// Passes the START_STICKY constant in the startId position instead of the received
		// startId.
		super.onStart(intent, Service.START_STICKY);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		CdeLog.info("cdeapi", "[CloudService.onStartCommand] intent: " + intent);
		// Returns without calling super, so the only effect beyond logging is the sticky restart
		// policy.
		return Service.START_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		CdeLog.info("cdeapi", "[CloudService.onUnbind] intent: " + intent);
		return super.onUnbind(intent);
	}
}
