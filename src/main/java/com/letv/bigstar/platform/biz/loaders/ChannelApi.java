/*
 * Posts the home recommendation requests through HttpManager. Each method builds a CSDRequestData
 * with a path and a parameter map and passes the given callback along for the answer. A single
 * shared instance is created lazily on first access.
 */
package com.letv.bigstar.platform.biz.loaders;

import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;

import java.util.HashMap;

/**
 * 首页推荐数据：第一页 recommend/index/v1，之后各页 recommend/loadnew/v1。
 */
public class ChannelApi {

	private static ChannelApi instance;

	public static ChannelApi getInstance() {
		// Locking on the class stops two threads from each creating an instance.
		synchronized (ChannelApi.class) {
			if (instance == null) {
				instance = new ChannelApi();
			}
			return instance;
		}
	}

	public void loadIndex(HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		// The map is set even when empty, so the first page is posted with no parameters.
		HashMap<String, String> params = new HashMap<String, String>();
		csdData.setParams(params);
		csdData.setUrl("recommend/index/v1");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	public void loadMore(String curPage, String pageSize, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		// Page number and size go out as strings, exactly as the caller gives them.
		params.put("curPage", curPage);
		params.put("pageSize", pageSize);
		csdData.setParams(params);
		csdData.setUrl("recommend/loadnew/v1");
		HttpManager.requestPost(csdData, httpCallBack);
	}
}
