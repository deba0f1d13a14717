/*
 * Click handler for a review item. After the login check passes, it builds request parameters from
 * the clicked review and passes them to the adapter's reportReview. It then looks for a review
 * with the same id in either the adapter's reviews or its childReviews and reports that entry with
 * null parameters. Finally it posts the review through ApiClient for the adapter's channel. Which
 * list is searched depends on the item's position compared to the size of reviews.
 */
package com.letv.bigstar.platform.biz.live.official.adapter;

import android.view.View;

import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.loaders.ApiClient;
import com.letv.bigstar.platform.biz.model.view.CompereReviewView;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.HashMap;

/**
 * 评论项点击监听
 *
 */
class ReviewClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CompereReviewView review;
	final int position;

	ReviewClickListener(
			final CommentListAdapter adapter,
			final CompereReviewView review,
			int position) {
		super();
		this.adapter = adapter;
		this.review = review;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		// 登录操作
		if (!((BaseActivity) adapter.context).isLogin(false, true))
			return;

		// 组装请求参数
		final HashMap<String, String> params = new HashMap<String, String>();
		// A null resId, userName or userHead becomes an empty string; id and userId go in as
		// returned.
		params.put("id", review.getId());
		params.put("resId", review.getDynamicId() == null ? "" : review
				.getDynamicId());
		params.put("type", String.valueOf(review.getType()));
		params.put("userId", review.getUserId());
		params.put("userName",
				review.getUserName() == null ? "" : review.getUserName());
		params.put("userHead",
				review.getUserHead() == null ? "" : review.getUserHead());

		adapter.reportReview(review, params);
		// A position at or past the size of reviews searches reviews, guarded by reviewIds; a
		// smaller position searches childReviews, guarded by childReviewIds. For example, with 5
		// reviews, position 7 takes the first branch and position 2 the second.
		if (position >= adapter.reviews.size() ) {
			if (!StringUtil.isNullOrEmpty(adapter.reviewIds)
					&& adapter.reviewIds.containsKey(review.getId())) {
				if (!StringUtil.isNullOrEmpty(adapter.reviews)) {
					// Stops at the first entry whose id equals the clicked review's id, so a
					// duplicate id is reported once.
					for (int i = 0; i < adapter.reviews.size(); i++) {
						if (review.getId().equals(
								adapter.reviews.get(i).getId())) {
							adapter.reportReview(
									(CompereReviewView) adapter.reviews.get(i),
									null);
							break;
						}
					}
				}
			}

		} else {
			if (!StringUtil.isNullOrEmpty(adapter.childReviewIds)
					&& adapter.childReviewIds.containsKey(review.getId())) {
				if (!StringUtil.isNullOrEmpty(adapter.childReviews)) {
					// Same first-match search as above, over the child list.
					for (int i = 0; i < adapter.childReviews.size(); i++) {
						if (review.getId().equals(
								adapter.childReviews.get(i).getId())) {
							adapter.reportReview(
									(CompereReviewView) adapter.childReviews
											.get(i), null);
							break;
						}
					}
				}
			}
		}
		// Posts the same params map built above, after any reportReview calls have run.
		ApiClient.getInstance().postReview(params, adapter.channelId);
	}
}
