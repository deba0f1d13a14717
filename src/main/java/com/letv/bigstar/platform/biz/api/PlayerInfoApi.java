/*
 * Singleton for player data requests: program info, on-demand video info and a program listing.
 * Each builds its own parameter map and posts it through HttpManager to a player/ path.
 */
package com.letv.bigstar.platform.biz.api;

import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;

import java.util.HashMap;

public class PlayerInfoApi {

	private static PlayerInfoApi instance;

	public static PlayerInfoApi getInstance() {
		synchronized (PlayerInfoApi.class) {
			if (instance == null) {
				instance = new PlayerInfoApi();
			}
			return instance;
		}
	}

	/**
	 * The mmsid argument is sent under the key resId, not mmsid.
	 */
	public void requestProgramInfo(String mmsid, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("resId", mmsid);
		csdData.setParams(params);
		csdData.setUrl("player/programInfo");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	public void requestVodInfo(String mmsid, String vtype, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mmsid", mmsid);
		params.put("vtype", vtype);
		// tss is always "no"; only mmsid and vtype vary between calls.
		params.put("tss", "no");
		csdData.setParams(params);
		csdData.setUrl("player/vodInfo");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * time, direction and size are forwarded as strings without checks.
	 */
	public void requestProgramList(String channelId, String time, String direction, String size,
			HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channelId", channelId);
		params.put("time", time);
		params.put("direction", direction);
		params.put("size", size);
		csdData.setParams(params);
		csdData.setUrl("player/programList");
		HttpManager.requestPost(csdData, httpCallBack);
	}
}
