/*
 * Supplies the registration ViewPager with three pages. Each position is delegated to
 * RegisterFragmentFactory, so positions 0, 1 and 2 map to the factory's cached fragments.
 */
package com.letv.component.login.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.letv.component.login.activity.RegisterFragmentFactory;

public class RegisterPagerAdapter extends FragmentStatePagerAdapter {

	private RegisterFragmentFactory fragmentFactory;

	@Override
	public Fragment getItem(int index) {
		return fragmentFactory.getFragment(index);
	}

	@Override
	public int getCount() {
		// This count matches the factory's three cases; a larger count would pass null pages to
		// the pager.
		return 3;
	}

	public RegisterPagerAdapter(FragmentManager fm, RegisterFragmentFactory fragmentFactory) {
		super(fm);
		this.fragmentFactory = fragmentFactory;
	}

}
