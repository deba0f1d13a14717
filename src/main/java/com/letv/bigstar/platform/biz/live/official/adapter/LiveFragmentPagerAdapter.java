/*
 * Pager adapter that serves pages straight from a caller-supplied list of fragments, indexed by
 * position, with the page count equal to the list size.
 */
package com.letv.bigstar.platform.biz.live.official.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LiveFragmentPagerAdapter extends FragmentPagerAdapter {
	ArrayList<Fragment> fragments;

	public LiveFragmentPagerAdapter(FragmentManager fm,
			ArrayList<Fragment> fragments) {
		super(fm);
		// The list is kept by reference, so the caller's later changes to it change what getCount
		// and getItem return.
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
