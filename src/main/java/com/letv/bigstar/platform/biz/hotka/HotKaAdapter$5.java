package com.letv.bigstar.platform.biz.hotka;

import android.view.View;

import com.letv.bigstar.platform.biz.model.view.ChannelView;

import java.util.List;

/**
 * Opens the second channel (index 1) of the row. The row list must hold at least two items, and
 * the context must be a HotKaActivity.
 */
class HotKaAdapter$5 implements View.OnClickListener {
    final HotKaAdapter adapter;
    final List channels;

    HotKaAdapter$5(HotKaAdapter adapter, List channels) {
        this.adapter = adapter;
        this.channels = channels;
    }

    @Override
    public void onClick(View v) {
        ChannelView channelView = (ChannelView) channels.get(1);
        String channelId = channelView.getId();
        ((HotKaActivity) this.adapter.context).requestChannelIndex(channelId);
    }
}
