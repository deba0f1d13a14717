package com.letv.bigstar.platform.biz.network;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;

/**
 * 当前网络状态，0 表示无网络。
 */
public class AccountManager2 {

	private static AccountManager2 instance;

	public static AccountManager2 getInstance() {
		synchronized (AccountManager2.class) {
			if (instance == null) {
				instance = new AccountManager2();
			}
			return instance;
		}
	}

	public int getNetworkState() {
		return NetworkUtil.getNetworkType(BaseApplication.getInstance());
	}
}
