/*
 * Maps eleven calls to transaction codes FIRST_CALL_TRANSACTION plus 0 through 10, used on both
 * ends of the connection. dispatch reads string arguments from the incoming Parcel, calls the
 * matching public method and writes the result with writeValue; Proxy.call writes the arguments
 * and reads that value back. The public methods only forward to abstract primitives that
 * subclasses implement. Proxy and dispatch must agree on code numbers and argument order, since a
 * Parcel carries no names.
 */
package com.letv.pp.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * CdeService 的 Binder: 服务端 (CdeBinder) 实现下面的抽象方法, 客户端按 ICdeService 调用。
 * 同一进程内直接调用, 跨进程时经 Proxy 传递。
 */
public abstract class CdeServiceStub extends Binder implements ICdeService {
	/**
	 * Proxy writes this token and dispatch checks it, and attachInterface registers it for
	 * queryLocalInterface, so all three must use the same string.
	 */
	static final String DESCRIPTOR = "com.letv.pp.service.ICdeService";

	public CdeServiceStub() {
		// Registering the local interface lets asInterface return this object directly in the same
		// process.
		attachInterface(this, DESCRIPTOR);
	}

	public static ICdeService asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		// In the same process this finds the stub itself, so calls bypass Parcels; otherwise a
		// Proxy wraps the remote binder.
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if (local instanceof ICdeService) {
			return (ICdeService) local;
		}
		return new Proxy(binder, DESCRIPTOR);
	}

	public abstract String getConfigValue();

	public abstract long getTotalDuration(String url);

	public abstract String getLinkshellUrl(String url);

	public abstract long getLastReceiveSpeed(String url);

	public abstract long getDownloadedDuration(String url);

	public abstract String getUrlWithParams(String first, String second, String third, String fourth);

	public abstract boolean isServiceRunning();

	public abstract double getDownloadedPercent(String url);

	public abstract long getUrgentReceiveSpeed(String url);

	public abstract long stopCdeService();

	public abstract int getUpgradeProgress();

	// 端口单独查询, 不能交给 stopCdeService
	public abstract long getServicePort();

	public String getCacheUrlWithData(String m3u8Content, String channelId, String url, String params) {
		// Arguments keep their order: m3u8Content, channelId, url and params become the first
		// through fourth parameters.
		return getUrlWithParams(m3u8Content, channelId, url, params);
	}

	public long getStateTotalDuration(String url) {
		return getTotalDuration(url);
	}

	public long getStateDownloadedDuration(String url) {
		return getDownloadedDuration(url);
	}

	public double getStateDownloadedPercent(String url) {
		return getDownloadedPercent(url);
	}

	public long getStateUrgentReceiveSpeed(String url) {
		return getUrgentReceiveSpeed(url);
	}

	public long getStateLastReceiveSpeed(String url) {
		return getLastReceiveSpeed(url);
	}

	public int getUpgradePercent() {
		return getUpgradeProgress();
	}

	public String getServiceVersion() {
		return getConfigValue();
	}

	public boolean isReady() {
		return isServiceRunning();
	}

	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes that dispatch does not handle fall through to Binder's default handling.
		return dispatch(this, DESCRIPTOR, code, data, reply) || super.onTransact(code, data, reply, flags);
	}

	/**
	 * 服务端: 按调用号执行并写回结果
	 */
	static boolean dispatch(ICdeService service, String descriptor, int code, Parcel data, Parcel reply) throws RemoteException {
		// Only the eleven offsets 0 to 10 belong to this interface.
		if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 10) {
			return false;
		}
		// A token that does not match makes enforceInterface throw a SecurityException before any
		// method runs.
		data.enforceInterface(descriptor);
		Object result;
		// Example: code FIRST_CALL_TRANSACTION + 8 calls getServicePort, whose long result is
		// boxed to a Long.
		switch (code - FIRST_CALL_TRANSACTION) {
		case 0: result = service.getLinkshellUrl(data.readString()); break;
		case 1: result = service.getCacheUrlWithData(data.readString(), data.readString(), data.readString(), data.readString()); break;
		case 2: result = service.getStateTotalDuration(data.readString()); break;
		case 3: result = service.getStateDownloadedDuration(data.readString()); break;
		case 4: result = service.getStateDownloadedPercent(data.readString()); break;
		case 5: result = service.getStateUrgentReceiveSpeed(data.readString()); break;
		case 6: result = service.getStateLastReceiveSpeed(data.readString()); break;
		case 7: result = service.getUpgradePercent(); break;
		case 8: result = service.getServicePort(); break;
		case 9: result = service.getServiceVersion(); break;
		// Only offset 10 can reach the default, because of the range check above.
		default: result = service.isReady(); break;
		}
		// The no-exception marker must come first, because Proxy calls readException before
		// readValue.
		reply.writeNoException();
		// writeValue tags the boxed type, so the reader gets back the Long, Double, Integer,
		// Boolean or String that the Proxy methods cast to.
		reply.writeValue(result);
		return true;
	}

	/**
	 * 客户端: 服务在其他进程时, 经 transact 调用
	 */
	static class Proxy implements IP2PService {
		private final IBinder remote;
		private final String descriptor;

		Proxy(IBinder remote, String descriptor) {
			this.remote = remote;
			this.descriptor = descriptor;
		}

		public IBinder asBinder() {
			return remote;
		}

		/**
		 * Each string argument is written in the order given; offsets 7 to 10 take no arguments.
		 */
		private Object call(int code, String... args) throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(descriptor);
				for (String arg : args) {
					data.writeString(arg);
				}
				// Flag 0 makes the call synchronous, so the reply is filled when transact returns.
				remote.transact(IBinder.FIRST_CALL_TRANSACTION + code, data, reply, 0);
				reply.readException();
				return reply.readValue(Proxy.class.getClassLoader());
			} finally {
				// Recycling in finally returns both Parcels to the pool even when transact or
				// readException throws.
				reply.recycle();
				data.recycle();
			}
		}

		public String getLinkshellUrl(String url) throws RemoteException {
			return (String) call(0, url);
		}

		public String getCacheUrlWithData(String m3u8Content, String channelId, String url, String params) throws RemoteException {
			return (String) call(1, m3u8Content, channelId, url, params);
		}

		public long getStateTotalDuration(String url) throws RemoteException {
			return (Long) call(2, url);
		}

		public long getStateDownloadedDuration(String url) throws RemoteException {
			return (Long) call(3, url);
		}

		public double getStateDownloadedPercent(String url) throws RemoteException {
			return (Double) call(4, url);
		}

		public long getStateUrgentReceiveSpeed(String url) throws RemoteException {
			return (Long) call(5, url);
		}

		public long getStateLastReceiveSpeed(String url) throws RemoteException {
			return (Long) call(6, url);
		}

		public int getUpgradePercent() throws RemoteException {
			return (Integer) call(7);
		}

		public long getServicePort() throws RemoteException {
			return (Long) call(8);
		}

		public String getServiceVersion() throws RemoteException {
			return (String) call(9);
		}

		public boolean isReady() throws RemoteException {
			// Offset 10 reaches the default branch of dispatch, which calls isReady.
			return (Boolean) call(10);
		}
	}
}
