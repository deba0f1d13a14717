/*
 * Client-side contract for querying the service. Every method declares RemoteException because the
 * caller may hold a Binder proxy to another process. Each URL-keyed method answers for the url it
 * is given. The methods without arguments answer for the service as a whole: upgrade percent,
 * port, version and readiness.
 */
package com.letv.pp.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * CdeService 对客户端提供的接口 (CdeHelper 通过它查询 CDE)
 */
public interface ICdeService extends IInterface {
	public String getLinkshellUrl(String url) throws RemoteException;

	public String getCacheUrlWithData(String m3u8Content, String channelId, String url, String params) throws RemoteException;

	public long getStateTotalDuration(String url) throws RemoteException;

	public long getStateDownloadedDuration(String url) throws RemoteException;

	public double getStateDownloadedPercent(String url) throws RemoteException;

	public long getStateUrgentReceiveSpeed(String url) throws RemoteException;

	public long getStateLastReceiveSpeed(String url) throws RemoteException;

	public int getUpgradePercent() throws RemoteException;

	public long getServicePort() throws RemoteException;

	public String getServiceVersion() throws RemoteException;

	public boolean isReady() throws RemoteException;
}
