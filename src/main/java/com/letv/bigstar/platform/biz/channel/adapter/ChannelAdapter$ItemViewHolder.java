/*
 * Caches the subviews of one dynamic-item row (container, publish date and time, title, two
 * counters and an image), looked up once by id when the holder is built, so that every later bind
 * can fill the fields directly.
 */
package com.letv.bigstar.platform.biz.channel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.widget.BrandTextView;

public class ChannelAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The adapter swaps this container's background on every bind, depending on whether the row is
     * the first item row.
     */
    RelativeLayout itemLayout;

    BrandTextView publishDate;
    BrandTextView publishTime;
    BrandTextView title;
    BrandTextView browserNumber;
    BrandTextView attentionCount;

    /**
     * On each bind the adapter clears this image, loads it from a parsed URL, tints it and
     * attaches a touch listener.
     */
    SimpleDraweeView image;


    public ChannelAdapter$ItemViewHolder(View view) {
        super(view);
        itemLayout = (RelativeLayout) view.findViewById(R.id.dynamic_item);
        publishDate = (BrandTextView) view.findViewById(R.id.publish_date);
        publishTime = (BrandTextView) view.findViewById(R.id.publish_time);
        title = (BrandTextView) view.findViewById(R.id.dynamic_title);
        browserNumber = (BrandTextView) view.findViewById(R.id.browser_number);
        attentionCount = (BrandTextView) view.findViewById(R.id.attention_number);
        image = (SimpleDraweeView) view.findViewById(R.id.dynamic_image);
    }
}
