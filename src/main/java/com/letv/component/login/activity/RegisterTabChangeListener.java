/*
 * Keeps the pager in step with the tabs by moving viewPager to the current tab's index; tabId
 * itself is unused.
 */
package com.letv.component.login.activity;

import android.widget.TabHost;

class RegisterTabChangeListener implements TabHost.OnTabChangeListener {

	final LetvRegisterActivity activity;

	RegisterTabChangeListener(LetvRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		int position = activity.tabHost.getCurrentTab();
		activity.viewPager.setCurrentItem(position);
	}
}
