package com.letv.bigstar.platform.lib.utils;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.HttpCallBackDownLoad;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.lidroid.xutils.exception.HttpException;

import java.io.File;

/**
 * 新版本下载服务：把 SystemConfig.DOWNLOAD_URL 下载到应用目录，完成后打开安装界面。
 */
public class DownLoadService extends Service {

	private File target;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		File dir = BaseApplication.appDataDir != null ? BaseApplication.appDataDir : getFilesDir();
		target = new File(dir, "bigstar.apk");
		HttpManager.downloadFile(this, SystemConfig.DOWNLOAD_URL, target.getAbsolutePath(), new HttpCallBackDownLoad() {
			@Override
			public void onStar() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public boolean onSucess(Object t, String biz) {
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.setDataAndType(Uri.fromFile(target), "application/vnd.android.package-archive");
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(install);
				stopSelf();
				return true;
			}

			@Override
			public boolean onFailure(HttpException error, String msg) {
				stopSelf();
				return true;
			}
		});
		return START_NOT_STICKY;
	}
}
