/*
 * Creates the three registration pages lazily and caches them by index: 0 is mobile, 1 is email, 2
 * is message. Repeat calls for an index return the same instance, and any other index returns null
 * without touching the array.
 */
package com.letv.component.login.activity;

import android.support.v4.app.Fragment;

public class RegisterFragmentFactory {
	private Fragment[] fragments = new Fragment[3];

	public Fragment getFragment(int index) {
		switch (index) {
		case 0: {
			if (fragments[index] == null)
				fragments[index] = new RegisterMobileFragment();
			return fragments[index];
		}
		case 1: {
			if (fragments[index] == null)
				fragments[index] = new RegisterEmailFragment();
			return fragments[index];
		}
		case 2: {
			if (fragments[index] == null)
				fragments[index] = new RegisterMessageFragment();
			return fragments[index];
		}
		default:
			return null;
		}
	}
}
