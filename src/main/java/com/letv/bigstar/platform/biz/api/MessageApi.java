/*
 * Singleton for message requests: a paged list, plus delete and mark-read calls that both identify
 * a message by id and group. Each call builds a new map and posts it through HttpManager, and the
 * result arrives on the callback.
 */
package com.letv.bigstar.platform.biz.api;

import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;

import java.util.HashMap;

public class MessageApi {
	
	private static MessageApi instance;
	
	public static MessageApi getInstance() {
		synchronized (MessageApi.class) {
			if (instance == null) {
				instance = new MessageApi();
			}
			return instance;
		}
	}

	/**
	 * pageSize and curPage are forwarded as strings without checks.
	 */
	public void requestMessageList(String curPage,String pageSize,HttpCallBack httpCallBack){
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pageSize", pageSize);
		params.put("curPage", curPage);
		csdData.setParams(params);
		csdData.setUrl("message/list");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * Takes the same id and group pair as markMessageRead; only the path differs.
	 */
	public void deleteMessage(String id,String group,HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		params.put("group", group);
		csdData.setParams(params);
		csdData.setUrl("message/del");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * Both id and group are needed to identify the message, as in deleteMessage.
	 */
	public void markMessageRead(String id,String group,HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		params.put("group", group);
		csdData.setParams(params);
		csdData.setUrl("message/read");
		HttpManager.requestPost(csdData, httpCallBack);
	}
}
