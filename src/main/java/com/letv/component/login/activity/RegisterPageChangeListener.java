/*
 * Follows the pager's selected page and switches the activity's tab host to the same index, so
 * swiping changes the visible tab.
 */
package com.letv.component.login.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab row on the page the pager shows.
 */
class RegisterPageChangeListener implements ViewPager.OnPageChangeListener {

	final LetvRegisterActivity activity;

	RegisterPageChangeListener(LetvRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Assumes pages and tabs share the same order and count.
		activity.tabHost.setCurrentTab(position);
	}

	/**
	 * Scroll progress is ignored; only the final selection matters.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
