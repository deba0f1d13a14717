package com.letv.bigstar.platform.biz.hotka;

import android.view.View;

import com.letv.bigstar.platform.biz.model.view.ChannelView;

import java.util.List;

/**
 * Opens the third channel (index 2) of the row. The row list must hold at least three items, and
 * the context must be a HotKaActivity.
 */
class HotKaAdapter$3 implements View.OnClickListener {
    final HotKaAdapter adapter;
    final List channels;

    HotKaAdapter$3(HotKaAdapter adapter, List channels) {
        this.adapter = adapter;
        this.channels = channels;
    }

    @Override
    public void onClick(View v) {
        ChannelView channelView = (ChannelView) channels.get(2);
        String channelId = channelView.getId();
        ((HotKaActivity) this.adapter.context).requestChannelIndex(channelId);
    }
}
