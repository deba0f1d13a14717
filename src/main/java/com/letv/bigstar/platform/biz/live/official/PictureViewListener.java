/*
 * Opens the album viewer for a dynamic's images. On click it wraps each resource URL in a Picture,
 * then starts AlbumActivity from the window's context and passes the picture list and the clicked
 * position in a Bundle.
 */
package com.letv.bigstar.platform.biz.live.official;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.letv.bigstar.platform.biz.albumview.AlbumActivity;
import com.letv.bigstar.platform.biz.channel.Picture;
import com.letv.bigstar.platform.biz.model.CompereResource;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看器监听器
 *
 */
class PictureViewListener implements View.OnClickListener {
	private List<CompereResource> resources;
	private int position;
	final LiveMorePopupWindow window;

	/**
	 * Callers pass 1-based positions: 1 for a single image and i + 1 - num for grid cells.
	 */
	public PictureViewListener(LiveMorePopupWindow window, List resources, int position) {
		this.window = window;
        this.resources = resources;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(window.context, AlbumActivity.class);
		Bundle bundle = new Bundle();
		ArrayList<Picture> pictures = new ArrayList<Picture>(resources.size());
		Picture store;
		for (int i = 0; i < resources.size(); i++) {
			store = new Picture();
			store.setUrl(resources.get(i).getUrl());
			pictures.add(store);
		}
		bundle.putInt("AlbumActivity.extra.position", position);
		bundle.putParcelableArrayList("AlbumActivity.extra.pictures", pictures);
		intent.putExtras(bundle);
		window.context.startActivity(intent);
	}
}
