/*
 * Keeps the face pager's dot indicator and current page in step with swipes, and moves the pager
 * off its first and last positions back to the neighbouring page.
 */
package com.letv.bigstar.platform.biz.faceview;

import android.support.v4.view.ViewPager;

import com.letv.bigstar.R;

class FacePageChangeListener implements ViewPager.OnPageChangeListener {
	final FaceRelativeLayout layout;

	FacePageChangeListener(FaceRelativeLayout faceLayout) {
		layout = faceLayout;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// currentPage is one less than the pager position, so position 1 is page 0.
		layout.currentPage = (position - 1);
		layout.selectDot(position);
		if (position != -1 + layout.dotViews.size() && position != 0) {
			return;
		}
		// With 5 dots, selecting position 0 moves to 1 and selecting 4 moves to 3, and that dot
		// gets face_d2.
		if (position == 0) {
			layout.facePager.setCurrentItem(position + 1);
			layout.dotViews.get(1)
					.setBackgroundResource(R.drawable.face_d2);
			return;
		}
		layout.facePager.setCurrentItem(position - 1);
		layout.dotViews.get(position - 1)
				.setBackgroundResource(R.drawable.face_d2);
	}
}
