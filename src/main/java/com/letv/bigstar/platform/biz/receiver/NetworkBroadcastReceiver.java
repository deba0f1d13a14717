package com.letv.bigstar.platform.biz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;

/**
 * 网络变化广播：把当前网络类型记到 BaseApplication。
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		BaseApplication application = BaseApplication.getInstance();
		if (application != null) {
			application.setNetworkType(NetworkUtil.getNetworkType(context));
		}
	}
}
