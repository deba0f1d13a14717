package com.letv.bigstar.platform.biz.product;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 商品页里的下载链接交给系统打开（浏览器或下载管理），页面已关闭时不再处理。
 */
class ProductDownloadListener implements DownloadListener {

	final ProductWebViewActivity activity;

	ProductDownloadListener(ProductWebViewActivity act) {
		activity = act;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		if (!activity.destroyed) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		}
	}
}
