/*
 * Layout-animation listener used on menu dismissal. When the list's exit animation ends, it calls
 * finishDismiss, so the popup closes only after the rows have animated out.
 */
package com.letv.bigstar.platform.biz;

import android.view.animation.Animation;

class MenuAnimationListener implements Animation.AnimationListener {

	final MenuPopupWindow popupWindow;
	final MenuPopWindowManager manager;

	MenuAnimationListener(MenuPopWindowManager manager, MenuPopupWindow popupWindow) {
		this.manager = manager;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		popupWindow.finishDismiss();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
