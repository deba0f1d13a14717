/*
 * Click handler that finishes the activity passed to its constructor, so tapping the bound view
 * closes that screen.
 */
package com.letv.bigstar.platform.biz.live.official;

import android.view.View;

/**
 * 关闭点击监听
 *
 */
class CloseClickListener implements View.OnClickListener {
	final LiveOverActivity activity;

	CloseClickListener(final LiveOverActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
