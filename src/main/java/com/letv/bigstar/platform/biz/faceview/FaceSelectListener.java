/*
 * Callback that hands one chosen FaceItem to the implementer of onFaceSelected.
 */
package com.letv.bigstar.platform.biz.faceview;

public abstract interface FaceSelectListener {
	public abstract void onFaceSelected(FaceItem face);
}
