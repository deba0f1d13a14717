/*
 * Intercepts link navigation in the product web view according to the activity's loadMode. In mode
 * 0, a URL whose part before '?' ends in .mp4 and which contains vtype=mp4 is handed to an
 * external video player, while other URLs with a query are loaded in the same view.
 */
package com.letv.bigstar.platform.biz.product;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProductWebViewClient extends WebViewClient {

	final ProductWebViewActivity activity;

	ProductWebViewClient(ProductWebViewActivity act) {

		activity = act;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			// URLs with no '?', or with '?' as the first character, get the default handling.
			if (url.indexOf("?") <= 0) {
				return super.shouldOverrideUrlLoading(view, url);
			}
			String param;
			if (activity.loadMode == 1) {
				param = url.substring(url.indexOf("?") + 1);
			} else {
				param = url.substring(0, url.indexOf("?"));
			}
			if (!TextUtils.isEmpty(param)) {
				if (activity.loadMode == 0) {
					param = param.substring(param.lastIndexOf("."), param.length());
					if (".mp4".equals(param) && url.contains("vtype=mp4")) {
						view.stopLoading();
						if (!activity.destroyed) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							Uri uri = Uri.parse(url);
							intent.setDataAndType(uri, "video/mp4");
							intent.putExtra("android.intent.extra.screenOrientation", 0);
							activity.startActivity(intent);
						}

						return true;
					} else {
						view.loadUrl(url);
						return true;
					}

				} else if (activity.loadMode == 1) {
					view.stopLoading();
					String lParam = param.toLowerCase();
					// In mode 1 the query after '?' is checked: a query containing zid= in any
					// letter case stops the load and loads nothing.
					if (!lParam.contains("zid="))
						view.loadUrl(url);
				} else {
					view.loadUrl(url);
				}
			} else {
				view.loadUrl(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after every branch except the mp4 hand-off and the mode 0 in-view load,
		// including after an exception.
		return super.shouldOverrideUrlLoading(view, url);
	}
}
