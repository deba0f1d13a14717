/*
 * Wraps the progress row shown after the items while more are loading, and makes its layout
 * visible as soon as the holder is built.
 */
package com.letv.bigstar.platform.biz.channel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.letv.bigstar.R;

public class ChannelAdapter$LoadingViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout loadingLayout;
    public ChannelAdapter$LoadingViewHolder(View view) {
        super(view);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.loading_layout);
        // Visibility is set only here, because the adapter's bind step does nothing for loading
        // rows.
        loadingLayout.setVisibility(View.VISIBLE);
    }
}
