/*
 * Touch listener for pager pages. A press stops the adapter's auto scroll, and a release restarts
 * it by calling startAutoScroll with 2000.
 */
package com.letv.bigstar.platform.base;

import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener implements View.OnTouchListener {

	final LoopViewPagerAdapter adapter;
	
	PagerTouchListener(LoopViewPagerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.adapter.scroller.stopAutoScroll();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			this.adapter.scroller.startAutoScroll(2000);
		}
		// Returns false, so the pager still receives the touch and can be swiped.
		return false;
	}

}
