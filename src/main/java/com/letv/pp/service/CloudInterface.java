/*
 * Binder base class that answers the IP2PService calls, either in the same process or from another
 * process. Subclasses supply the abstract getCloud* and isCloud* methods, and each public query
 * simply passes its arguments to one of them. For example, getServicePort returns getCloudCount(),
 * and getCacheUrlWithData passes its four arguments in the same order to getCloudUrl. The
 * constructor registers this object under DESCRIPTOR. Because of that, asInterface hands back the
 * object itself when the binder is local, and wraps any other binder in a CdeServiceStub.Proxy.
 */
package com.letv.pp.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * CloudService 的 Binder: 把本应用的 CDE 提供给其他应用 (CloudBinder 实现下面的抽象方法)。
 */
public abstract class CloudInterface extends Binder implements IP2PService {
	/**
	 * Key that links the three uses: attachInterface registers this object under it,
	 * queryLocalInterface looks it up, and it is also passed to the proxy and to dispatch.
	 */
	static final String DESCRIPTOR = "com.letv.pp.service.IP2PService";

	public CloudInterface() {
		attachInterface(this, DESCRIPTOR);
	}

	public static IP2PService asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if (local instanceof IP2PService) {
			return (IP2PService) local;
		}
		// Reached when the binder has no local interface under DESCRIPTOR, or has one that is not
		// an IP2PService.
		return new CdeServiceStub.Proxy(binder, DESCRIPTOR);
	}

	public abstract long getCloudTotal(String url);

	public abstract long getCloudDownloadedDuration(String url);

	public abstract long getCloudLastSpeed(String url);

	public abstract double getCloudPercent(String url);

	public abstract String getCloudUrl(String first, String second, String third, String fourth);

	public abstract int getCloudProgress();

	public abstract boolean isCloudReady();

	public abstract long getCloudUrgentSpeed(String url);

	public abstract long getCloudCount();

	public abstract String getCloudString(String url);

	public abstract String getCloudVersion();

	public String getLinkshellUrl(String url) {
		return getCloudString(url);
	}

	public String getCacheUrlWithData(String m3u8Content, String channelId, String url, String params) {
		return getCloudUrl(m3u8Content, channelId, url, params);
	}

	public long getStateTotalDuration(String url) {
		return getCloudTotal(url);
	}

	public long getStateDownloadedDuration(String url) {
		return getCloudDownloadedDuration(url);
	}

	public double getStateDownloadedPercent(String url) {
		return getCloudPercent(url);
	}

	public long getStateUrgentReceiveSpeed(String url) {
		return getCloudUrgentSpeed(url);
	}

	public long getStateLastReceiveSpeed(String url) {
		return getCloudLastSpeed(url);
	}

	public int getUpgradePercent() {
		return getCloudProgress();
	}

	public long getServicePort() {
		return getCloudCount();
	}

	public String getServiceVersion() {
		return getCloudVersion();
	}

	public boolean isReady() {
		return isCloudReady();
	}

	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// CdeServiceStub.dispatch gets the first chance at each transaction. Binder's default
		// handling runs only when dispatch returns false.
		return CdeServiceStub.dispatch(this, DESCRIPTOR, code, data, reply) || super.onTransact(code, data, reply, flags);
	}
}
