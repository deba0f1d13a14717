/*
 * Groups a list of review views with like, review and share totals; the list starts null and the
 * counts start at 0 until set.
 */
package com.letv.bigstar.platform.biz.model.view;

import java.util.List;

public class ReviewListView {
	private List<ConReviewView> reviewList;
	private long likeNum;
	private long reviewNum;
	private long shareNum;

	public long getLikeNum() {
		return this.likeNum;
	}

	public List<ConReviewView> getReviewList() {
		return this.reviewList;
	}

	public long getReviewNum() {
		return this.reviewNum;
	}

	public long getShareNum() {
		return this.shareNum;
	}

	public void setLikeNum(long likeNum) {
		this.likeNum = likeNum;
	}

	/**
	 * Stores the caller's list reference, so later edits to that list show through getReviewList.
	 */
	public void setReviewList(List<ConReviewView> reviews) {
		this.reviewList = reviews;
	}

	public void setReviewNum(long reviewNum) {
		this.reviewNum = reviewNum;
	}

	public void setShareNum(long shareNum) {
		this.shareNum = shareNum;
	}
}
