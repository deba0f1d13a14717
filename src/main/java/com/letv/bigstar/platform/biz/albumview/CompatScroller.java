/*
 * Gives TouchImageView one scroller API that works on every platform level. The constructor picks
 * Scroller below API 9 and OverScroller otherwise and records the choice in useLegacyScroller, so
 * only one of the two fields is ever set. Every method forwards to the active object. After fling,
 * call computeScrollOffset on each frame and then read getCurrentX and getCurrentY until it
 * returns false.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * Uses Scroller below API 9 and OverScroller otherwise.
 */
@TargetApi(9)
class CompatScroller {
	final TouchImageView imageView;

	Scroller scroller;
	OverScroller overScroller;
	/**
	 * Fixed in the constructor and never changed, so each method reads the same object that was
	 * created.
	 */
	boolean useLegacyScroller;

	public CompatScroller(TouchImageView imageView, Context context) {
		this.imageView = imageView;
		if (Build.VERSION.SDK_INT < 9) {
			this.useLegacyScroller = true;
			this.scroller = new Scroller(context);
		} else {
			this.useLegacyScroller = false;
			this.overScroller = new OverScroller(context);
		}
	}

	/**
	 * Starts a fling whose position stays within the min and max bounds on each axis; positions
	 * are then read through computeScrollOffset.
	 */
	public void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY) {
		if (this.useLegacyScroller)
			this.scroller.fling(startX, startY, velocityX, velocityY, minX,
					maxX, minY, maxY);
		else
			this.overScroller.fling(startX, startY, velocityX, velocityY, minX,
					maxX, minY, maxY);
	}

	public void forceFinished(boolean finished) {
		if (this.useLegacyScroller)
			this.scroller.forceFinished(finished);
		else
			this.overScroller.forceFinished(finished);
	}

	public boolean isFinished() {
		if (this.useLegacyScroller)
			return this.scroller.isFinished();
		else
			return this.overScroller.isFinished();
	}

	/**
	 * Advances the scroll to the current time and returns true while the animation is still
	 * running.
	 */
	public boolean computeScrollOffset() {
		if (this.useLegacyScroller) {
			return this.scroller.computeScrollOffset();
		} else {
			return this.overScroller.computeScrollOffset();
		}
	}

	public int getCurrentX() {
		if (this.useLegacyScroller) {
			return this.scroller.getCurrX();
		} else {
			return this.overScroller.getCurrX();
		}
	}

	public int getCurrentY() {
		if (this.useLegacyScroller) {
			return this.scroller.getCurrY();
		} else {
			return this.overScroller.getCurrY();
		}
	}

}
