/*
 * Caches the face image of one recycled grid cell; FaceGridAdapter stores it as that cell's tag.
 */
package com.letv.bigstar.platform.biz.faceview;

import android.widget.ImageView;

/**
 * 表情Adapter优化
 */
class FaceViewHolder {
	
	final FaceGridAdapter adapter;
	public ImageView faceImage;

	FaceViewHolder(FaceGridAdapter adapter) {
		this.adapter = adapter;
	}
}
