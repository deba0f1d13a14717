/*
 * Singleton grouping live-chat calls over two transports. Chat info, room info, hot reviews and
 * user lookups are posted as CSDRequestData through HttpManager.requestPost with a relative path.
 * Chat history and message sending are GET requests through AsyncHttpUtils to paths under
 * SystemConfig.LIVE_CHAT_URL, built from RequestParams and answered on a ResponseHandlerInterface.
 * No state is kept between calls.
 */
package com.letv.bigstar.platform.biz.api;

import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.AsyncHttpUtils;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.HashMap;

public class LiveChatApi {

	private static LiveChatApi instance;

	public static LiveChatApi getInstance() {
		synchronized (LiveChatApi.class) {
			if (instance == null) {
				instance = new LiveChatApi();
			}
			return instance;
		}
	}

	/**
	 * Posts an empty map rather than no params.
	 */
	public void requestChatInfo(final HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		csdData.setParams(new HashMap<String, String>());
		csdData.setUrl("app/chatInfo");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	public void requestRoomInfo(String proId, final HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("proId", proId);
		csdData.setParams(params);
		csdData.setUrl("player/live/roomInfo");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * roomId is the only value the caller supplies. count is fixed at 50, and server, version and
	 * protocol are fixed too.
	 */
	public void getChatHistory(String roomId, final ResponseHandlerInterface callBack) {
		RequestParams params = new RequestParams();
		params.put("roomId", roomId);
		params.put("server", true);
		params.put("version", "2.0");
		params.put("count", 50);
		params.put("protocol", "socket");

		AsyncHttpUtils.doGet(SystemConfig.LIVE_CHAT_URL + "chat/history", params, callBack);
	}

	public void sendChatMessage(String roomId, String clientHost, LiveChatHistory chatHistory, String sso_tk,
			String vtkey, final ResponseHandlerInterface callBack) {
		RequestParams params = new RequestParams();
		params.put("roomId", roomId);
		// A host that StringUtil.isNull rejects is sent as an empty clientIp, so the key is always
		// present.
		if (StringUtil.isNull(clientHost)) {
			params.put("clientIp", "");
		} else {
			params.put("clientIp", clientHost);
		}
		// message, position and forhost are read from chatHistory, which must therefore be
		// non-null.
		params.put("message", chatHistory.getMessage());
		params.put("position", chatHistory.getPosition());
		// from and type are fixed numbers; sso_tk and vtkey pass through unchanged.
		params.put("from", 2);
		params.put("forhost", chatHistory.isForhost());
		params.put("sso_tk", sso_tk);
		params.put("type", 1);
		params.put("vtkey", vtkey);
		AsyncHttpUtils.doGet(SystemConfig.LIVE_CHAT_URL + "chat/message", params, callBack);
	}

	/**
	 * Same path and parameters as MenuReviewApi.requestHotReviewList.
	 */
	public void requestLiveHotReviews(String channelId, String resId, String type, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channelId", channelId);
		params.put("resId", resId);
		params.put("type", type);
		csdData.setParams(params);
		csdData.setUrl("player/hotReviewList");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	public void requestUserInfo(String userId, final HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		csdData.setParams(params);
		csdData.setUrl("user/userInfo");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * userIdList is sent as one string; any joining of several ids is left to the caller.
	 */
	public void requestUserInfoList(String userIdList, final HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("userIdList", userIdList);
		csdData.setParams(params);
		csdData.setUrl("user/userInfoList");
		HttpManager.requestPost(csdData, httpCallBack);
	}
}
