/*
 * A lazily created single shared holder of a review list and the proId, resId, type and
 * currentTime values set alongside it. getInstance is synchronized, so concurrent first calls
 * create only one instance.
 */
package com.letv.bigstar.platform.biz.player.cache;

import com.letv.bigstar.platform.biz.model.view.ConReviewView;

import java.util.ArrayList;
import java.util.List;

public class ReviewCache {

	private static ReviewCache instance;

	private List<ConReviewView> reviewList;

	private String proId;

	private String resId;

	private int type;

	private String currentTime;

	private ReviewCache() {
		reviewList = new ArrayList<ConReviewView>();
	}

	public static synchronized ReviewCache getInstance() {
		if (instance == null) {
			instance = new ReviewCache();
		}
		return instance;
	}

	/**
	 * Replaces the initial empty list by reference; passing null leaves the cache holding null.
	 */
	public void setReviewList(List<ConReviewView> reviewList) {
		this.reviewList = reviewList;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

}
