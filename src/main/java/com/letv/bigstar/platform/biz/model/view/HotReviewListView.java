/*
 * Bundles a list of ConReviewView comments with long totals for shares, likes and reviews, as a
 * plain bean with no constructor logic. The counters start at 0 and the list at null until set.
 */
package com.letv.bigstar.platform.biz.model.view;

import java.util.List;

/**
 * 热门评论
 * 
 */
public class HotReviewListView {

    private long shareNum;
    private long likeNum;
    private long reviewNum;
    private List<ConReviewView> reviewList;

    public long getLikeNum() {
        return likeNum;
    }

    public List<ConReviewView> getReviewList() {
        return reviewList;
    }

    public long getReviewNum() {
        return reviewNum;
    }

    public long getShareNum() {
        return shareNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Stores the caller's list by reference, so later changes to it show through getReviewList.
     */
    public void setReviewList(List<ConReviewView> reviewList) {
        this.reviewList = reviewList;
    }

    public void setReviewNum(long reviewNum) {
        this.reviewNum = reviewNum;
    }

    public void setShareNum(long shareNum) {
        this.shareNum = shareNum;
    }

}
