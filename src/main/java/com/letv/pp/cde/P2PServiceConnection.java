/*
 * Connects the helper to the external service. A successful connect stores the interface and calls
 * the listener's onStart at once, without the ready broadcast the CDE path waits for; a disconnect
 * clears the binder and reports onStop.
 */
package com.letv.pp.cde;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.letv.pp.service.CloudInterface;

class P2PServiceConnection implements ServiceConnection {
	final CdeHelper helper;

	P2PServiceConnection(CdeHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		helper.p2pService = CloudInterface.asInterface(service);
		helper.serviceBound = true;
		if (helper.p2pService == null) {
			CdeLog.info("cdeapi", "[P2PServiceConnection.onServiceConnected] P2P service connect failed.");
			helper.notifyConnectFailed();
		}
		else {
			CdeLog.info("cdeapi", "[P2PServiceConnection.onServiceConnected] P2P service is connected.");
			helper.notifyReady();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		CdeLog.info("cdeapi", "[P2PServiceConnection.onServiceDisconnected] P2P service is disconnected.");
		helper.p2pService = null;
		// p2pMode stays set, so queries return their defaults until stop() or a rebind.
		helper.serviceBound = false;
		helper.notifyConnectFailed();
	}
}
