/*
 * Wraps the empty-state row view; it keeps no subviews, so binding has nothing to fill.
 */
package com.letv.bigstar.platform.biz.channel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChannelAdapter$EmptyViewHolder extends RecyclerView.ViewHolder {
    public ChannelAdapter$EmptyViewHolder(View view) {
        super(view);
    }
}
