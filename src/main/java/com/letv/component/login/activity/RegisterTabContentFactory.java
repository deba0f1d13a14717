/*
 * Gives every tab an empty placeholder View, whatever the tag, so the tab host itself shows no
 * page content.
 */
package com.letv.component.login.activity;

import android.view.View;
import android.widget.TabHost;

class RegisterTabContentFactory implements TabHost.TabContentFactory {

	final LetvRegisterActivity activity;

	RegisterTabContentFactory(LetvRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public View createTabContent(String tag) {
		return new View(activity);
	}
}
