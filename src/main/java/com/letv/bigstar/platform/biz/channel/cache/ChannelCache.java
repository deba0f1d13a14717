/*
 * Keeps one shared store of channel data: a map from channel id to ChannelIndexView that grows
 * through addChannelIndexes, plus a single ChannelView. The instance is created on the first
 * getInstance call and reused after that, with no locking around its creation.
 */
package com.letv.bigstar.platform.biz.channel.cache;

import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ChannelView;

import java.util.HashMap;
import java.util.List;

/**
 * 频道相关信息缓存
 */
public class ChannelCache {

	private static ChannelCache instance;
	
	private HashMap<String, ChannelIndexView> channelIndexMap = new HashMap<String, ChannelIndexView>();
	
	private ChannelView channelView;
	
	private ChannelCache() {
		
	}
	
	public static ChannelCache getInstance() {
		if (instance == null) {
			instance = new ChannelCache();
		}
		return instance;
	}
	
	public void setChannelView(ChannelView view) {
		this.channelView = view;
	}
	
	/**
	 * Null or empty lists are ignored and null entries are skipped. An entry whose channel id is
	 * already present replaces the earlier one.
	 */
	public void addChannelIndexes(List<ChannelIndexView> indexes) {
		if (indexes == null || indexes.size() == 0) {
			return;
		}
		
		for (int i = 0; i < indexes.size(); i++) {
			if (indexes.get(i) != null) {
				channelIndexMap.put(indexes.get(i).getChannelId(), indexes.get(i));
			}
		}
	}
	
	/**
	 * Returns the live map itself, so any change the caller makes also changes the cache.
	 */
	public HashMap<String, ChannelIndexView> getChannelIndexMap() {
		return channelIndexMap;
	}
	
}
