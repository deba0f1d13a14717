/*
 * Serves the registration pages to a ViewPager straight from the fragment list given at
 * construction, so the page count and each page follow that list's size and order.
 */
package com.letv.component.login.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

class RegisterPagerAdapter extends FragmentPagerAdapter {

	final LetvRegisterActivity activity;
	ArrayList<Fragment> fragments;

	public RegisterPagerAdapter(LetvRegisterActivity activity, FragmentManager fm, ArrayList fragments) {
		super(fm);
		this.activity = activity;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
