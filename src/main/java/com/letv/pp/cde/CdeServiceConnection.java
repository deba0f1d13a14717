/*
 * Feeds CdeService binder events into the helper. On connect it stores the interface and tries to
 * finish startup; on disconnect it clears the helper's state and reports a stop to the listener.
 */
package com.letv.pp.cde;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.letv.pp.service.CdeServiceStub;

class CdeServiceConnection implements ServiceConnection {
	final CdeHelper helper;

	CdeServiceConnection(CdeHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		helper.cdeService = CdeServiceStub.asInterface(service);
		// serviceBound is set even when the cast gives null; that case reports failure instead.
		helper.serviceBound = true;
		if (helper.cdeService == null) {
			CdeLog.info("cdeapi", "[CdeServiceConnection.onServiceConnected] CDE service connect failed.");
			helper.notifyConnectFailed();
		}
		else {
			CdeLog.info("cdeapi", "[CdeServiceConnection.onServiceConnected] CDE service is connected.");
			if (helper.ownsCloudService) {
				// When the helper owns CloudService, it is started before onCdeConnected runs.
				helper.startServer();
			}
			helper.onCdeConnected();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		CdeLog.info("cdeapi", "[CdeServiceConnection.onServiceDisconnected] CDE service is disconnected.");
		helper.cdeService = null;
		helper.serviceBound = false;
		// cdeReady is cleared too, so after a reconnect the helper waits for a fresh ready
		// broadcast.
		helper.cdeReady = false;
		helper.notifyConnectFailed();
	}
}
