/*
 * Singleton that posts channel-menu requests through HttpManager: a paged channel list, a paged
 * list of followed channels, and a follow toggle. Each method builds a new parameter map, so the
 * calls share no state. Paging values and the focus flag are passed as strings unchanged.
 */
package com.letv.bigstar.platform.biz.api;

import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;

import java.util.HashMap;

public class ChannelListApi {
	
	private static ChannelListApi instance;

	public static ChannelListApi getInstance() {
		synchronized (ChannelListApi.class) {
			if (instance == null) {
				instance = new ChannelListApi();
			}
			return instance;
		}
	}

	/**
	 * curPage and pageSize are sent as given, with no range or format checks.
	 */
	public void requestChannelList(String curPage,String pageSize,HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("curPage", curPage);
		params.put("pageSize", pageSize);
		csdData.setParams(params);
		csdData.setUrl("menu/channelList");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * Same paging parameters as requestChannelList; only the path differs.
	 */
	public void requestAttentionList(String curPage,String pageSize,HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("curPage", curPage);
		params.put("pageSize", pageSize);
		csdData.setParams(params);
		csdData.setUrl("menu/attentionList");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * isFocus is forwarded as is. MenuReviewApi.requestAttention posts the same parameters to the
	 * same path.
	 */
	public void requestAttention(String channelId,String isFocus,HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channelId", channelId);
		params.put("isFocus", isFocus);
		csdData.setParams(params);
		csdData.setUrl("menu/attention");
		HttpManager.requestPost(csdData, httpCallBack);
	}
}
