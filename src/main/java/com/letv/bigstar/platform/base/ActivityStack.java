/*
 * Process-wide list of live activities, so that every open screen can be finished at once.
 * BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
package com.letv.bigstar.platform.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

public class ActivityStack {

	/**
	 * Created lazily on the first getInstance call; there is no locking around this.
	 */
	private static ActivityStack instance;
	
	private ArrayList<Activity> activities = new ArrayList<Activity>();
	
	private ActivityStack() {
		
	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}
	
	/**
	 * Null is ignored. Adding the same activity twice stores it twice, and removeActivity drops
	 * only one of the copies.
	 */
	public void addActivity(Activity activity) {
		if (activity != null)
			activities.add(activity);
	}
	
	/**
	 * Removes through the iterator while finishing, so the list is empty afterwards; the later
	 * onDestroy removals then find nothing to remove.
	 */
	public void finishAll() {
		Iterator<Activity> it = activities.iterator();
		while (it.hasNext()) {
			Activity activity = it.next();
			activity.finish();
			it.remove();
		}
	}
	
	public void removeActivity(Activity activity) {
		if (activity != null)
			activities.remove(activity);
	}
}
