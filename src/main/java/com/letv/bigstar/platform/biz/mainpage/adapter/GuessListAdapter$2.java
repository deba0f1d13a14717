package com.letv.bigstar.platform.biz.mainpage.adapter;

import android.view.View;

import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.model.view.ChannelView;

/**
 * Row click handler: notifies the item listener, then requests the channel's info.
 */
class GuessListAdapter$2 implements View.OnClickListener {
    final GuessListAdapter adapter;
    final ChannelView channelView;
    final int position;

    GuessListAdapter$2(GuessListAdapter guessListAdapter, int position, ChannelView channelView) {
        this.adapter = guessListAdapter;

        this.position = position;
        this.channelView = channelView;
    }

    @Override
    public void onClick(View view) {
        if (null != this.adapter.itemClickListener) {
            this.adapter.itemClickListener.onItemClick(this.position);
        }

        // position and channelView are fixed at bind time; the callback gets this listener to
        // reach them.
        MenuReviewApi.getInstance().requestChannelIndex(this.channelView.getId(), new ChannelInfoCallBack(this));
    }
}
