/*
 * Pages a list of fragments: page n is the fragment at index n, and the page count is the list
 * size. The constructor keeps the list it is given and does not copy it.
 */
package com.letv.bigstar.platform.biz.chat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LiveFragmentPagerAdapter extends FragmentPagerAdapter	{
	ArrayList<Fragment> fragments;

	@Override
	public Fragment getItem(int position)	{
		return fragments.get(position);
	}

	@Override
	public int getCount()	{
		return fragments.size();
	}

	public LiveFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments)	{
		super(fm);
		this.fragments = fragments;
	}
}
