/*
 * Supplies home rows built from IndexView items; the row type picks the view, and each payload is
 * converted with fastjson from whatever form it arrives in. Banner and guess rows reuse a
 * convertView of the matching class and rebind it. Card rows go through one shared
 * ChannelCardAdapter, which is pointed at a single channel on each call. serverTime and loadedIds
 * are only stored here for callers.
 */
package com.letv.bigstar.platform.biz.mainpage.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.model.BannerRes;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.IndexView;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.widget.banner.Banner;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 首页列表：按 IndexView 的 type 显示横幅（0，multiObj 为 BannerRes 列表）、
 * 频道卡片（1，extObj 为 ChannelIndexView）或猜你喜欢（2，multiObj 为 ChannelView 列表）。
 */
public class MainPageAdapter extends BaseAdapter {

	public static final int TYPE_BANNER = 0;
	public static final int TYPE_CARD = 1;
	public static final int TYPE_GUESS = 2;

	private Context context;
	private List<IndexView> data;
	private Timestamp serverTime;
	/**
	 * 已加载的 IndexView id，翻页时用于去重
	 */
	private HashMap<String, String> loadedIds = new HashMap<String, String>();
	private ChannelCardAdapter cardAdapter;

	public MainPageAdapter(Context context) {
		this.context = context;
		this.cardAdapter = new ChannelCardAdapter(context);
	}

	public List<IndexView> getData() {
		return data;
	}

	public void setData(List<IndexView> data) {
		this.data = data;
	}

	public Timestamp getServerTime() {
		return serverTime;
	}

	public void setServerTime(Timestamp serverTime) {
		this.serverTime = serverTime;
	}

	public HashMap<String, String> getLoadedIds() {
		return loadedIds;
	}

	@Override
	public int getCount() {
		// A null list shows no rows, so data may stay unset until the first load; getItem and
		// getView need it set.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover the three values getItemViewType can return.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		int type = data.get(position).getType();
		// Unknown types show as cards; e.g. type 5 gives TYPE_CARD.
		return type == TYPE_BANNER || type == TYPE_GUESS ? type : TYPE_CARD;
	}

	private static <T> T toBean(Object obj, Class<T> clazz) {
		// An object already of the target class is returned as is, and null stays null.
		if (obj == null || clazz.isInstance(obj)) {
			return clazz.cast(obj);
		}
		// A String is parsed directly; any other object, such as an already parsed JSON map, is
		// serialized and parsed again.
		return JSON.parseObject(obj instanceof String ? (String) obj : JSON.toJSONString(obj), clazz);
	}

	private static <T> List<T> toList(Object obj, Class<T> clazz) {
		// A missing payload becomes an empty list.
		if (obj == null) {
			return new ArrayList<T>();
		}
		return JSON.parseArray(obj instanceof String ? (String) obj : JSON.toJSONString(obj), clazz);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndexView indexView = data.get(position);
		switch (getItemViewType(position)) {
			case TYPE_BANNER:
				// Only a convertView that is already a Banner is reused.
				Banner banner = convertView instanceof Banner ? (Banner) convertView : new Banner(context);
				banner.setBannerList(toList(indexView.getMultiObj(), BannerRes.class));
				banner.refreshBanner();
				return banner;
			case TYPE_GUESS:
				RecyclerView guessView;
				if (convertView instanceof RecyclerView) {
					guessView = (RecyclerView) convertView;
				} else {
					guessView = new RecyclerView(context);
					// The guess row fills the width, is 150 dp high and scrolls horizontally.
					guessView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							DeviceInfo.dip2px(context, 150)));
					LinearLayoutManager layoutManager = new LinearLayoutManager(context);
					layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
					guessView.setLayoutManager(layoutManager);
				}
				List<ChannelView> channels = toList(indexView.getMultiObj(), ChannelView.class);
				// A new GuessListAdapter is made on each bind; the context is passed as the
				// callback only when it implements HttpCallBack.
				guessView.setAdapter(new GuessListAdapter(context, channels,
						context instanceof HttpCallBack ? (HttpCallBack) context : null));
				return guessView;
			default:
				ChannelIndexView channel = toBean(indexView.getExtObj(), ChannelIndexView.class);
				if (channel == null) {
					// A missing extObj shows an empty card instead.
					channel = new ChannelIndexView();
				}
				// the live room a card opens reads its channel from the cache
				ChannelCache.getInstance().addChannelIndexes(Collections.singletonList(channel));
				// The shared card adapter holds one channel at a time, so position 0 is always the
				// card being bound.
				cardAdapter.setChannels(Collections.singletonList(channel));
				return cardAdapter.getView(0, convertView, parent);
		}
	}
}
