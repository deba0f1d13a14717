/*
 * Singleton that builds requests for two app-level endpoints, the latest-version check and
 * feedback submission, and posts them through HttpManager. Responses arrive on the supplied
 * HttpCallBack.
 */
package com.letv.bigstar.platform.biz.api;

import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;

import java.util.HashMap;

public class AppFeedbackApi {
	private static AppFeedbackApi instance;
	
	/**
	 * Locks on the class, so concurrent first calls create a single instance.
	 */
	public static AppFeedbackApi getInstance() {
		synchronized (AppFeedbackApi.class) {
			if (instance == null) {
				instance = new AppFeedbackApi();
			}
			return instance;
		}
	}
	
	public void requestLatestVersion(HttpCallBack httpCallBack){
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		// The version check sends an empty parameter map rather than none.
		csdData.setParams(params);
		csdData.setUrl("app/latest");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	public void submitFeedback(String id, String content, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		params.put("content", content);
		csdData.setParams(params);
		csdData.setUrl("menu/setup/feedback");
		HttpManager.requestPost(csdData, httpCallBack);
	}
}
