package com.letv.bigstar.platform.biz.player.cache;

import com.letv.bigstar.platform.biz.model.view.ConReviewView;

import java.util.ArrayList;
import java.util.List;

public class ReviewCache {

	private static ReviewCache instance;

	private List<ConReviewView> reviewList;

	private ReviewCache() {
		reviewList = new ArrayList<ConReviewView>();
	}

	/**
	 * Creates the single instance on first call. It is synchronized so that two threads cannot
	 * each create one.
	 */
	public static synchronized ReviewCache getInstance() {
		if (instance == null) {
			instance = new ReviewCache();
		}
		return instance;
	}

	/**
	 * Replaces the list reference outright; a null argument is stored as null.
	 */
	public void setReviewList(List<ConReviewView> reviewList) {
		this.reviewList = reviewList;
	}

}
