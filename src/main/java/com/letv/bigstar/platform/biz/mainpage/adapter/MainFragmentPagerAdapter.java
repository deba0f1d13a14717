/*
 * Hands a ViewPager the fragments from a caller-supplied list, in list order; getItem returns the
 * stored instance for each position.
 */
package com.letv.bigstar.platform.biz.mainpage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MainFragmentPagerAdapter extends FragmentStatePagerAdapter {
	
	/**
	 * The list is held by reference, so the page count follows any later changes the caller makes
	 * to it.
	 */
	ArrayList<Fragment> fragments;
	
	public MainFragmentPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
		super(fm);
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
