/*
 * Caches the avatar and rank-badge views of one top-user row; both fields stay null until
 * TopListAdapter's onCreateViewHolder looks them up.
 */
package com.letv.bigstar.platform.biz.live.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public class TopListAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

	SimpleDraweeView headView;
	ImageView levelView;

	public TopListAdapter$ItemViewHolder(View itemView) {
		super(itemView);
	}

}
