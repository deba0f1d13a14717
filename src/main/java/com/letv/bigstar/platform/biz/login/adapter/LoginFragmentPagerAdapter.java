/*
 * Pager adapter that serves a caller-supplied list of fragments; page count and order come
 * straight from that list.
 */
package com.letv.bigstar.platform.biz.login.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LoginFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's own list, not a copy; position i returns element i.
     */
    ArrayList<Fragment> fragments;

    public LoginFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
