/*
 * Holds one banner item view. bannerImg is set by BannerAdapter.onCreateViewHolder, not by this
 * constructor.
 */
package com.letv.bigstar.platform.lib.widget.banner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    ImageView bannerImg;

    public BannerViewHolder(View rootView) {
        super(rootView);
    }
}
