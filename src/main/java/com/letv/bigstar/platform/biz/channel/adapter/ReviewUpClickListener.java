/*
 * Sends an up toggle for one review when clicked. After a login check, it builds request
 * parameters from the review and flips the review's up flag and count locally before the request.
 * It then passes the request to MenuReviewApi, with the adapter's ChannelDetailPopupWindow as the
 * callback.
 */
package com.letv.bigstar.platform.biz.channel.adapter;

import android.view.View;

import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.model.view.ConReviewView;

import java.util.HashMap;

class ReviewUpClickListener implements View.OnClickListener {
	final ReviewAdapter adapter;
	final ConReviewView review;

	ReviewUpClickListener(ReviewAdapter adapter, ConReviewView view) {
		this.adapter = adapter;
		this.review = view;
	}

	@Override
	public void onClick(View v) {
		// adapter.context must be a BaseActivity, or the cast throws. When the login check fails,
		// nothing is sent and nothing changes.
		if (((BaseActivity) adapter.context).checkLogin(false, true)) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("id", review.getId());
			params.put("resId", review.getResId());
			params.put("type", String.valueOf(review.getType()));
			params.put("userId", review.getUserId());

			String userName = "";
			if (review.getUserName() != null) {
				userName = review.getUserName();
			}
			params.put("userName", userName);

			String userHead = "";
			if (review.getUserHead() != null) {
				userHead = review.getUserHead();
			}
			params.put("userHead", userHead);

			// An up value of 0 becomes 1, lowers the count by one and sends isUp "1". A value of 1
			// becomes 0, raises the count by one and sends isUp "0". Any other value changes
			// nothing and sends no isUp entry. The row shows the new values only once the adapter
			// is redrawn.
			if (review.getUp() == 0) {
				review.setUp(1);
				review.setUpNum(review.getUpNum() - 1);
				params.put("isUp", "1");
			} else if (review.getUp() == 1) {
				review.setUp(0);
				review.setUpNum(review.getUpNum() + 1);
				params.put("isUp", "0");
			}

			// callback is null when the adapter was built with the one-argument constructor.
			MenuReviewApi.getInstance().requestUp(params, adapter.callback);
		}
	}
}
