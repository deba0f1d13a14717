package com.letv.bigstar.platform.biz.hotka;

import android.view.View;

import com.letv.bigstar.platform.biz.api.ChannelListApi;
import com.letv.bigstar.platform.biz.model.view.ChannelView;

import java.util.List;

/**
 * Toggles follow state for the fourth channel (index 3) of an ItemOneHolder row, only when
 * checkLoginState(false, true) passes. Nonzero focus becomes 0 and the item is highlighted, while
 * 0 becomes 1 and the item is dimmed. The new value goes to requestAttention.
 */
class HotKaAdapter$2 implements View.OnClickListener {
    final HotKaAdapter adapter;
    final List channels;
    final ItemOneHolder holder;

    HotKaAdapter$2(HotKaAdapter adapter, List channels, ItemOneHolder holder) {
        this.adapter = adapter;
        this.channels = channels;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.checkLoginState(false, true)) {
            if (((ChannelView) channels.get(3)).getFocus() != 0) {
                ((ChannelView) channels.get(3)).setFocus(0);
                this.adapter.highlightItem(holder.starNameFour, holder.bgFour);
            } else {
                ((ChannelView) channels.get(3)).setFocus(1);
                this.adapter.dimItem(holder.starNameFour, holder.bgFour);
            }
            ChannelListApi.getInstance().requestAttention(((ChannelView) channels.get(3)).getId(), String.valueOf(((ChannelView) channels.get(3)).getFocus()), (HotKaActivity) this.adapter.context);
        }
    }
}
