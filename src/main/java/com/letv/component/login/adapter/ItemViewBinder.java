package com.letv.component.login.adapter;

import android.view.View;

/**
 * Creates item views and binds them.
 */
public abstract class ItemViewBinder {
	/**
	 * Subclasses create an item view for the given id.
	 */
	public abstract View createView(int id);

	public abstract void bindView(View view, View targetView,
			int position, int id);
}
