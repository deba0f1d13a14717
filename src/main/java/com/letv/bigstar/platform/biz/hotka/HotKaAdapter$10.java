package com.letv.bigstar.platform.biz.hotka;

import android.view.View;

import com.letv.bigstar.platform.biz.api.ChannelListApi;
import com.letv.bigstar.platform.biz.model.view.ChannelView;

import java.util.List;

/**
 * Toggles follow state for the first channel of an ItemTwoHolder row, only when
 * checkLoginState(false, true) passes. Nonzero focus becomes 0 and the item is highlighted, while
 * 0 becomes 1 and the item is dimmed. The new value goes to requestAttention.
 */
class HotKaAdapter$10 implements View.OnClickListener {
    final HotKaAdapter adapter;
    final List channels;
    final ItemTwoHolder holder;

    HotKaAdapter$10(HotKaAdapter adapter, List channels, ItemTwoHolder holder) {
        this.adapter = adapter;
        this.channels = channels;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.checkLoginState(false, true)) {
            if (((ChannelView) channels.get(0)).getFocus() != 0) {
                ((ChannelView) channels.get(0)).setFocus(0);
                this.adapter.highlightItem(holder.starName, holder.bg);
            } else {
                ((ChannelView) channels.get(0)).setFocus(1);
                this.adapter.dimItem(holder.starName, holder.bg);
            }
            ChannelListApi.getInstance().requestAttention(((ChannelView) channels.get(0)).getId(), String.valueOf(((ChannelView) channels.get(0)).getFocus()), (HotKaActivity) this.adapter.context);
        }
    }
}
