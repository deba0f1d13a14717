/*
 * Singleton holding most channel, review and player requests. Each method fills a new
 * CSDRequestData with a parameter map and a relative path, posts it through
 * HttpManager.requestPost, and the result arrives on the given HttpCallBack. requestFocus and
 * requestHotPro filter their input first; when they filter everything out, no request is sent and
 * the callback is never invoked. requestReviewListWithParams, postReview and requestUp post a map
 * built by the caller.
 */
package com.letv.bigstar.platform.biz.api;

import android.text.TextUtils;

import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuReviewApi {

	private static MenuReviewApi instance;

	public static MenuReviewApi getInstance() {
		synchronized (MenuReviewApi.class) {
			if (instance == null) {
				instance = new MenuReviewApi();
			}
			return instance;
		}
	}

	/**
	 * Posts the channel id alone to daka/pinfo.
	 */
	public void requestPinfo(String channelId, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channelId", channelId);
		csdData.setParams(params);
		csdData.setUrl("daka/pinfo");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * Same path and parameters as ChannelListApi.requestAttention.
	 */
	public void requestAttention(String channelId, String isFocus, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channelId", channelId);
		params.put("isFocus", isFocus);
		csdData.setParams(params);
		csdData.setUrl("menu/attention");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * Channel-scoped paging; the values are sent as strings without checks.
	 */
	public void requestReviewList(String channelId, String curPage, String pageSize, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channelId", channelId);
		params.put("curPage", curPage);
		params.put("pageSize", pageSize);
		csdData.setParams(params);
		csdData.setUrl("daka/reviewList");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * isLike and type are forwarded unchanged, alongside the channel and resource ids.
	 */
	public void requestLike(String channelId, String resId, String type, String isLike, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channelId", channelId);
		params.put("resId", resId);
		params.put("type", type);
		params.put("isLike", isLike);
		csdData.setParams(params);
		csdData.setUrl("player/like");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * The caller's map becomes the whole parameter set, so the caller chooses every key.
	 */
	public void requestReviewListWithParams(HashMap<String, String> params, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		csdData.setParams(params);
		csdData.setUrl("player/reviewList");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * Joins the non-blank ids into one comma-separated string. For example, ["a", " ", null, "b"]
	 * gives channelIdList "a,b", and kept ids are appended untrimmed. A null or empty list, or one
	 * holding only blank ids, returns without a request.
	 */
	public void requestFocus(List<String> channelList, HttpCallBack httpCallBack) {
		if (channelList == null || channelList.size() <= 0) {
			return;
		}
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		StringBuilder sb = new StringBuilder();
		for (String channelId : channelList) {
			if (channelId != null && channelId.trim().length() > 0)
				sb.append(channelId).append(",");
		}
		// A non-empty builder means at least one id was kept. The deleteCharAt call removes the
		// comma the loop leaves after the last id.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
			params.put("channelIdList", sb.toString());
			csdData.setParams(params);
			csdData.setUrl("menu/focus");
			HttpManager.requestPost(csdData, httpCallBack);
		}
	}

	public void loadAttention(List<Map<String, Object>> channelList, String curPage, String pageSize,
			HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("curPage", curPage);
		params.put("pageSize", pageSize);
		csdData.setParams(params);
		csdData.setUrl("attention/load");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * TextUtils.isEmpty treats null and "" alike; either one means no request and no callback.
	 */
	public void requestHotPro(String channelId, HttpCallBack httpCallBack) {
		if (!TextUtils.isEmpty(channelId)) {
			CSDRequestData csdData = new CSDRequestData();
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("channelId", channelId);
			csdData.setParams(params);
			csdData.setUrl("daka/hotpro");
			HttpManager.requestPost(csdData, httpCallBack);
		}
	}

	/**
	 * Resource id and type identify the item whose player info is fetched.
	 */
	public void requestPlayerInfo(String resId, String type, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("resId", resId);
		params.put("type", type);
		csdData.setParams(params);
		csdData.setUrl("player/info");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * Same parameters as requestLiveHotReviews in LiveChatApi.
	 */
	public void requestHotReviewList(String channelId, String resId, String type, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channelId", channelId);
		params.put("resId", resId);
		params.put("type", type);
		csdData.setParams(params);
		csdData.setUrl("player/hotReviewList");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * No keys are added; the request carries exactly what the caller put in the map.
	 */
	public void postReview(HashMap<String, String> map, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		csdData.setParams(map);
		csdData.setUrl("player/review");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	public void loadRecommend(List<Map<String, Object>> channelList, String curPage, String pageSize,
			HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("curPage", curPage);
		params.put("pageSize", pageSize);
		csdData.setParams(params);
		csdData.setUrl("recommend/load");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * Sends only channelId to menu/channelIndex.
	 */
	public void requestChannelIndex(String channelId, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channelId", channelId);
		csdData.setParams(params);
		csdData.setUrl("menu/channelIndex");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * Like postReview, this posts the caller's map without adding keys, here to player/up.
	 */
	public void requestUp(HashMap<String, String> map,HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		csdData.setParams(map);
		csdData.setUrl("player/up");
		HttpManager.requestPost(csdData, httpCallBack);
	}
}
