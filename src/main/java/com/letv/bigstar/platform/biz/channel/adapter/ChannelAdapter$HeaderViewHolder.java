/*
 * Caches the channel header's icon, name and attention-count views, looked up once by id from the
 * view passed in, so that later binding can use the fields without searching the view tree again.
 */
package com.letv.bigstar.platform.biz.channel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.widget.BrandTextView;

public class ChannelAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {

    SimpleDraweeView icon;
    BrandTextView name;
    BrandTextView attentionNumber;

    public ChannelAdapter$HeaderViewHolder(View view) {
        super(view);
        icon = (SimpleDraweeView) view.findViewById(R.id.channel_icon);
        name = (BrandTextView) view.findViewById(R.id.channel_name);
        attentionNumber = (BrandTextView) view.findViewById(R.id.channel_attention_number);
    }
}
