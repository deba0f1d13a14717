/*
 * Supplies a ViewPager with fragments from a list the caller owns. The list is kept by reference,
 * so later changes to it show through once the pager is told to refresh.
 */
package com.letv.bigstar.platform.biz.live.personal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.List;

public class ControllerPagerAdapter extends FragmentPagerAdapter {
	
	private List<Fragment> fragments; 
	public ControllerPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return StringUtil.isNullOrEmpty(this.fragments) ? 0 : this.fragments.size();
	}

	@Override
	public Fragment getItem(int index) {
		// An index outside the list makes get throw instead of returning null.
		return StringUtil.isNullOrEmpty(this.fragments) ? null : this.fragments.get(index);
	}

}
