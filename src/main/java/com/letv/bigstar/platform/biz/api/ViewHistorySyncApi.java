/*
 * Singleton that posts a caller-built map of viewing-history lists to menu/my/view/sync through
 * HttpManager. The result arrives on the supplied callback.
 */
package com.letv.bigstar.platform.biz.api;

import com.letv.bigstar.platform.biz.model.UserVedioView;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewHistorySyncApi {

	private static ViewHistorySyncApi instance;

	public static ViewHistorySyncApi getInstance() {
		synchronized (ViewHistorySyncApi.class) {
			if (instance == null) {
				instance = new ViewHistorySyncApi();
			}
			return instance;
		}
	}

	/**
	 * The map is passed as the request parameters unchanged, and the caller chooses its keys.
	 */
	public void syncViewHistory(HashMap<String, ArrayList<UserVedioView>> hashMap, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		csdData.setParams(hashMap);
		csdData.setUrl("menu/my/view/sync");
		HttpManager.requestPost(csdData, httpCallBack);
	}
}
