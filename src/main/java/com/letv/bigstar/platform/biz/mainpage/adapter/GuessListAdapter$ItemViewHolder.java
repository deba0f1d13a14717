package com.letv.bigstar.platform.biz.mainpage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.platform.lib.widget.BrandTextView;

/**
 * Holds one row's views; GuessListAdapter.onCreateViewHolder fills the fields right after
 * construction, not this constructor.
 */
public class GuessListAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

    ImageButton attentionButton;

    BrandTextView attentionNumber;

    BrandTextView channelName;

    SimpleDraweeView icon;

    public GuessListAdapter$ItemViewHolder(View itemView) {
        super(itemView);
    }
}
