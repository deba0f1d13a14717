/*
 * Starts the latest-version request and uses the given activity as its callback.
 */
package com.letv.bigstar.platform.biz.loaders;

import android.app.Activity;

import com.letv.bigstar.platform.biz.api.AppFeedbackApi;
import com.letv.bigstar.platform.lib.http.HttpCallBack;

/**
 * 启动时检查新版本：app/latest 的结果交给传入的界面处理。
 */
public class ConfigLoader {

	private static ConfigLoader instance;

	public static ConfigLoader getInstance() {
		synchronized (ConfigLoader.class) {
			if (instance == null) {
				instance = new ConfigLoader();
			}
			return instance;
		}
	}

	public void load(Activity activity) {
		// An activity that is not an HttpCallBack gets no request and no error.
		if (activity instanceof HttpCallBack) {
			AppFeedbackApi.getInstance().requestLatestVersion((HttpCallBack) activity);
		}
	}
}
