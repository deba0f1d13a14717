/*
 * Process-wide store for one live chat session: message history, like and message counters, a map
 * of user info keyed by uid, and an integer counts map. getInstance creates the single instance
 * lazily. The getters return the live collections, so callers change them directly and share them
 * with list adapters. clear empties the collections in place, so references already handed out
 * stay valid but become empty.
 */
package com.letv.bigstar.platform.biz.chat.session;

import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.biz.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播聊天当场会话临时数据
 */
public class ChatSession {

	private List<LiveChatHistory> history;
	private long likeCount;
	private long messageCount;
	private Map<Integer, Integer> counts;
	private Map<String, UserInfo> users;
	

	/**
	 * Singleton instance.
	 */
	private static ChatSession instance;


	/**
	 * Constructor.
	 */
	private ChatSession() {
		history = new ArrayList<LiveChatHistory>();
		counts = new HashMap<Integer, Integer>();
		users = new HashMap<String, UserInfo>();
	}

	/**
	 * Synchronized so that two threads calling at once cannot create two instances; only creation
	 * is guarded, not later changes to the collections.
	 */
	public static synchronized ChatSession getInstance() {
		if (instance == null) {
			instance = new ChatSession();
		}
		return instance;
	}

	public void setLikeCount(long likeCount) {
		this.likeCount = likeCount;
	}

	public List<LiveChatHistory> getHistory() {
		return history;
	}

	public void setMessageCount(long messageCount) {
		this.messageCount = messageCount;
	}

	public Map<Integer, Integer> getCounts() {
		return counts;
	}
	
	
	public long getLikeCount() {
		return likeCount;
	}

	public void incrementLikeCount() {
		this.likeCount++;;
	}

	public long getMessageCount() {
		return messageCount;
	}

	public void incrementMessageCount() {
		this.messageCount++;
	}

	public Map<String, UserInfo> getUsers() {
		return users;
	}

	/**
	 * 清空资源
	 */
	public void clear(){
		if(null!=history){
			history.clear();
		}
		if(null!=counts){
			counts.clear();
		}	
		if(null!=users){
			users.clear();
		}
		likeCount = 0;
		messageCount = 0;
	}

}
