package com.letv.component.login;

import com.letv.bigstar.R;

/**
 * Array ids of the login screens, as the app's resource table numbers them.
 */
public final class MiscResources {

	public static final int email_suffix = R.array.email_suffix;

	public static final int register_tabs = R.array.register_tabs;
}
