/*
 * Process-wide entry point for loading images from URIs into views through xUtils BitmapUtils. One
 * instance, made on the first getInstance call, holds two loaders, one for large images and one
 * for small, each with memory and disk caching on, so big and small images keep separate caches.
 * The display methods log the URI and pass the view, URI and any config or callback straight to
 * the matching loader. The clear methods empty both loaders' caches together.
 */
package com.letv.bigstar.platform.lib.http;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.widget.CircularImageView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

import java.util.HashMap;
import java.util.Map;

public class HttpBitmapUtils
{
	private final static String TAG = HttpBitmapUtils.class.getSimpleName();
	private static HttpBitmapUtils mInstance;
	private Context context;
	private BitmapUtils mBitmapBigUtils, mBitmapSmallUtils;

	private Map<String, HttpViewHelper> mBigUris;

	/**
	 * Both loaders are built with the context of the first getInstance call; contexts passed later
	 * only replace the stored context field.
	 */
	private HttpBitmapUtils(Context context)
	{
		mBitmapBigUtils = new BitmapUtils(context);
		mBitmapBigUtils.configMemoryCacheEnabled(true);
		mBitmapBigUtils.configDiskCacheEnabled(true);

		mBitmapSmallUtils = new BitmapUtils(context);
		mBitmapSmallUtils.configMemoryCacheEnabled(true);
		mBitmapSmallUtils.configDiskCacheEnabled(true);
		mBigUris = new HashMap<String, HttpViewHelper>();
	}

	public static synchronized HttpBitmapUtils getInstance(Context context)
	{
		if (null == mInstance)
		{
			mInstance = new HttpBitmapUtils(context);
		}
		// Runs on every call, so the stored context is the one from the most recent caller.
		mInstance.setContext(context);
		return mInstance;
	}

	public void clearDiskCache()
	{
		mBitmapBigUtils.clearDiskCache();
		mBitmapSmallUtils.clearDiskCache();
	}

	public void clearMemoryCache()
	{
		mBitmapBigUtils.clearMemoryCache();
		mBitmapSmallUtils.clearMemoryCache();
	}

	/**
	 * Synchronized, unlike the small-image methods, so concurrent big-image display calls are
	 * serialized on this instance.
	 */
	public synchronized <T extends View> void displayBig(T container, String uri, BitmapLoadCallBack<View> callBack)
	{
		LogGloble.i(TAG, "displayBig uri:" + uri);
		mBitmapBigUtils.display(container, uri, callBack);
	}

	public <T extends View> void displaySmall(T container, String uri, BitmapLoadCallBack<T> callBack)
	{
		LogGloble.i(TAG, "displaySmall uri:" + uri);
		mBitmapSmallUtils.display(container, uri, callBack);
	}

	public <T extends View> void displaySmall(ImageView container, String uri)
	{
		LogGloble.i(TAG, "displaySmall uri:" + uri);
		mBitmapSmallUtils.display(container, uri);
	}

	public <T extends View> void displaySmall(ImageView container, String uri, BitmapDisplayConfig conf)
	{
		LogGloble.i(TAG, "displaySmall uri:" + uri);
		mBitmapSmallUtils.display(container, uri, conf);
	}

	public <T extends View> void displaySmall(ImageView container, String uri, BitmapDisplayConfig conf,
			BitmapLoadCallBack<View> callBack)
	{
		LogGloble.i(TAG, "displaySmall uri:" + uri);
		mBitmapSmallUtils.display(container, uri, conf, callBack);
	}
	
	public <T extends View> void displaySmall(CircularImageView container, String uri)
	{
		LogGloble.i(TAG, "displaySmall uri:" + uri);
		mBitmapSmallUtils.display(container, uri);
	}

	public Context getContext()
	{
		return context;
	}

	public void setContext(Context context)
	{
		this.context = context;
	}

	/**
	 * Exposes the small-image loader itself, so configuring it through this reference affects
	 * every later small-image display.
	 */
	public BitmapUtils getSmallUtils()
	{
		return mBitmapSmallUtils;
	}

	/**
	 * Pairs a URI with an arbitrary object.
	 */
	class HttpViewHelper
	{
		private Object obj;
		private String uri;

		private HttpViewHelper(String uri, Object obj)
		{
			this.uri = uri;
			this.obj = obj;
		}
	}
}
