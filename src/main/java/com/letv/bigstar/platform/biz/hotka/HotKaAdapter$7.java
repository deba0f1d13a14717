package com.letv.bigstar.platform.biz.hotka;

import android.view.View;

import com.letv.bigstar.platform.biz.model.view.ChannelView;

import java.util.List;

/**
 * Opens the first channel (index 0) of the row. The context must be a HotKaActivity, because the
 * listener casts it to one to call requestChannelIndex.
 */
class HotKaAdapter$7 implements View.OnClickListener {
    final HotKaAdapter adapter;
    final List channels;

    HotKaAdapter$7(HotKaAdapter adapter, List channels) {
        this.adapter = adapter;
        this.channels = channels;
    }

    @Override
    public void onClick(View v) {
        ChannelView channelView = (ChannelView) channels.get(0);
        String channelId = channelView.getId();
        ((HotKaActivity) this.adapter.context).requestChannelIndex(channelId);
    }
}
