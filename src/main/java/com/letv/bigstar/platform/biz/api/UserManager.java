/*
 * Holds the current user and posts account requests: login, logout, profile edits and tags.
 * isLoggedIn only tests user for null, and within this class only setUser assigns it. context is
 * set only by autoLogin and read by login and mergeViewHistory, so those need autoLogin to have
 * run first. mergeViewHistory reconciles server and local viewing history using the ViewHistory
 * preference file and the static maps shared with HistoryActivity.
 */
package com.letv.bigstar.platform.biz.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.letv.bigstar.platform.biz.history.HistoryActivity;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.UserVedioView;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.http.Request;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class UserManager {

	private static UserManager instance;

	public static UserManager getInstance() {
		synchronized (UserManager.class) {
			if (instance == null) {
				instance = new UserManager();
			}
			return instance;
		}
	}
	/**
	 * Public and mutable; null is what isLoggedIn reports as logged out.
	 */
	public User user;
	
	/**
	 * Used for SharedPreferencesUtil lookups; it stays null until autoLogin runs.
	 */
	Context context;
	public void updateAge(int age, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("age", String.valueOf(age));
		csdData.setParams(params);
		csdData.setUrl("menu/my/age");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * Logs in from stored login info only if act, nickname, uid and sso_tk are all non-null;
	 * avatar may be null. Otherwise nothing is sent and loginListener is never called. sso_tk
	 * becomes the psd parameter and act becomes the origin.
	 */
	public void autoLogin(Context context2,LoginListener loginListener) {
		this.context = context2;
		LoginUserInfo userInfo = LoginHelper.getLoginUserInfo(context);
		if (userInfo != null && userInfo.act != null && userInfo.nickname != null
				&& userInfo.uid != null && userInfo.sso_tk != null) {
			login(userInfo.uid, userInfo.nickname, userInfo.sso_tk, userInfo.act, userInfo.avatar,
					new LoginCallBack(UserManager.this,loginListener));
		}
	}
	
	/**
	 * Posts a logout only when a user is set. With no user it does nothing and the listener is not
	 * called.
	 */
	public void loginIfNeeded(Context context2,LogoutListener loginListener) {
		if (isLoggedIn()) {
			logout(new LogoutCallBack(UserManager.this,context2, loginListener));
		}
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Sends no parameter map, unlike most requests here.
	 */
	public void logout(HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		csdData.setUrl("user/logout");
		HttpManager.requestPost(csdData, httpCallBack);
	}
	
	/**
	 * A null file means no upload and no callback.
	 */
	public void updateHeadImage(File headFile, HttpCallBack httpCallBack) {
		if (headFile != null) {
			Request request = new Request();
			HttpManager.updateHeadImage(request, "menu/my/head", headFile, httpCallBack);
		}
	}

	public void updateNickname(String nickname, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nickname", nickname);
		csdData.setParams(params);
		csdData.setUrl("menu/my/nickname");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	public void login(String userId, String nickname, String psd, String source, String headImgUrl,
			HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("nickname", nickname);
		params.put("psd", psd);
		params.put("origin", source);
		// Reads the channelId preference and falls back to noChanelId when it is absent; this
		// relies on context set by autoLogin.
		params.put("baiduPushId", SharedPreferencesUtil.getStringValue(context, "channelId", "noChanelId"));
		// head is sent only when source is not "letv" and the URL is non-empty. For example, a
		// "letv" origin never sends head.
		if (!"letv".equals(source) && !TextUtils.isEmpty(headImgUrl)) {
			params.put("head", headImgUrl);
		}
		csdData.setParams(params);
		csdData.setUrl("user/login");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	/**
	 * 合并服务器返回的观看记录与本地记录：本地独有的放入待上传队列，云端独有的保存到本地
	 * @param userVideoList
	 */
	public void mergeViewHistory(List<UserVedioView> userVideoList) {
		// Local records are stored under their video id, which the cloud-only check below relies
		// on. userVideoList must be non-null.
		Map<String, ?> allVideo = SharedPreferencesUtil.getAllValuesOfFile(context, "ViewHistory");
		if (userVideoList.size() == 0) {// 服务器没有数据时，本地记录全部放入待上传队列
			for (Entry<String, ?> entry : allVideo.entrySet()) {
				UserVedioView userVedioView = JSON.parseObject(String.valueOf(entry.getValue()),
						UserVedioView.class);
				String vedioId = userVedioView.getVedioId();
				// In this branch an existing pending entry for the same id is overwritten. The
				// other branch keeps existing pending entries instead.
				HistoryActivity.pendingAdds.put(vedioId, userVedioView);// 放到待上传的队列上
			}
		} else {
			Map<String, UserVedioView> cloudVideoMap = new HashMap<String, UserVedioView>();
			// Later duplicates of a video id replace earlier ones in the map.
			for (int i = 0; i < userVideoList.size(); i++) {
				cloudVideoMap.put(userVideoList.get(i).getVedioId(), userVideoList.get(i));
			}
			// The old savedVideos map is emptied before being replaced, so anything still holding
			// it also sees it empty.
			if (HistoryActivity.savedVideos.size() != 0) {
				HistoryActivity.savedVideos.clear();
			}
			HistoryActivity.savedVideos = cloudVideoMap;// 云端数据全部放入 savedVideos
			for (Entry<String, ?> entry : allVideo.entrySet()) {
				UserVedioView userVedioView = JSON.parseObject(String.valueOf(entry.getValue()),
						UserVedioView.class);
				String vedioId = userVedioView.getVedioId();
				// Example: cloud {A, B} and local {B, C} leave savedVideos as {A, B}, queue C
				// unless it is already pending, and save A locally.
				if (!cloudVideoMap.containsKey(vedioId)) {
					// An entry already pending takes priority over the freshly parsed local copy.
					if (!HistoryActivity.pendingAdds.containsKey(vedioId)) {
						HistoryActivity.pendingAdds.put(vedioId, userVedioView);
					}
				}
			}
			// 云端有而本地没有的记录保存到本地
			for (String key : cloudVideoMap.keySet()) {
				UserVedioView userVedioView = cloudVideoMap.get(key);
				// Checks against the snapshot read at the start, so saves made in this loop do not
				// affect later checks.
				if (!allVideo.containsKey(userVedioView.getVedioId())) {
					String view = JSON.toJSONString(userVedioView);
					SharedPreferencesUtil.saveValueTOFile(context, userVedioView.getVedioId(), view, "ViewHistory");
				}
			}
		}
	}

	public void updateSex(int sex, HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sex", String.valueOf(sex));
		csdData.setParams(params);
		csdData.setUrl("menu/my/sex");
		HttpManager.requestPost(csdData, httpCallBack);
	}
	
	/**
	 * Sends no parameters, only the path.
	 */
	public void queryTags(HttpCallBack httpCallBack) {
		CSDRequestData csdData = new CSDRequestData();
		csdData.setUrl("menu/my/querytag");
		HttpManager.requestPost(csdData, httpCallBack);
	}
	
	public void updateTag(String tag, HttpCallBack httpCallBack) {
		// A null or blank tag is sent as "", so "  " becomes ""; non-blank tags are sent
		// untrimmed.
		if (tag == null || tag.trim().length() == 0) {
			tag = "";
		}
		CSDRequestData csdData = new CSDRequestData();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("tag", tag);
		csdData.setParams(params);
		csdData.setUrl("menu/my/tag");
		HttpManager.requestPost(csdData, httpCallBack);
	}

	public boolean isLoggedIn() {
		return user != null;
	}

	public User getUser() {
		return user;
	}

}
