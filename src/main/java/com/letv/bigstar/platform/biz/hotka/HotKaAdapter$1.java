package com.letv.bigstar.platform.biz.hotka;

import android.view.View;

import com.letv.bigstar.platform.biz.model.view.ChannelView;

import java.util.List;

/**
 * Opens the fourth channel (index 3) of the row. The row list must hold at least four items, and
 * the context must be a HotKaActivity.
 */
class HotKaAdapter$1 implements View.OnClickListener {
    final HotKaAdapter adapter;
    final List channels;

    HotKaAdapter$1(HotKaAdapter adapter, List channels) {
        this.adapter = adapter;
        this.channels = channels;
    }

    @Override
    public void onClick(View v) {
        ChannelView channelView = (ChannelView) channels.get(3);
        String channelId = channelView.getId();
        ((HotKaActivity) this.adapter.context).requestChannelIndex(channelId);
    }
}
