package com.letv.component.login;

import com.letv.bigstar.R;

/**
 * Animation ids of the login screens, as the app's resource table numbers them.
 */
public final class AnimResources {

	public static final int push_up_in = R.anim.push_up_in;

	public static final int push_up_out = R.anim.push_up_out;
}
