/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each page view is its own key:
 * instantiateItem adds the view and returns it, isViewFromObject compares by identity, and
 * destroyItem removes the view from the pager. The same view objects are reused whenever a page
 * comes back.
 */
package com.letv.bigstar.platform.biz.faceview;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 表情左右滑动布局Adapter
 */
public class ViewPagerAdapter extends PagerAdapter {
	private List<View> pages;

	public ViewPagerAdapter(List<View> pages) {
		this.pages = pages;
	}

	@Override
	public void destroyItem(View v, int position, Object arg2) {
		((ViewPager) v).removeView(pages.get(position));

	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// The inherited result treats every page as unchanged, so swapping views in the list does
		// not make the pager rebuild its pages.
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View v, int position) {
		((ViewPager) v).addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View v, Object arg1) {
		return v == arg1;
	}

}
