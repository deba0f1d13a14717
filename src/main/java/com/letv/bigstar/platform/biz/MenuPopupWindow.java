/*
 * Full-screen focusable popup whose closing is deferred. The first dismiss call starts the
 * manager's exit animation and further calls are ignored. The window closes when the animation
 * listener calls finishDismiss, which also clears the flag.
 */
package com.letv.bigstar.platform.biz;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

class MenuPopupWindow extends PopupWindow {
	final MenuPopWindowManager manager;
	private ListView listView;
	private boolean dismissed = false;

	public MenuPopupWindow(MenuPopWindowManager popupWindowManager, View view, ListView listView) {
		super(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		this.manager = popupWindowManager;
		this.listView = listView;
	}

	public void finishDismiss() {
		super.dismiss();
		dismissed = false;
	}

	@Override
	public void dismiss() {
		if (!dismissed) {
			dismissed = true;
			manager.applyExitAnimation(this, listView);
			manager.adapter.notifyDataSetChanged();
		}
	}
}
