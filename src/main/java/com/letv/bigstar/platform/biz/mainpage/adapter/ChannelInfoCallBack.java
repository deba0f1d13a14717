/*
 * Handles the answer for one tapped guess row, taking the channel id, name and context from that
 * row's click listener.
 */
package com.letv.bigstar.platform.biz.mainpage.adapter;

import android.content.Intent;

import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.lidroid.xutils.exception.HttpException;

/**
 * Answer of menu/channelIndex for a guess row: caches the channel index, then opens the live
 * room (type 0) or the channel page.
 */
class ChannelInfoCallBack implements HttpCallBack {
    final GuessListAdapter.ItemViewClickListener listener;

    ChannelInfoCallBack(GuessListAdapter.ItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean httpCallBackPreFilter(CSDResponse csdBaseRsp, String biz) {
        return false;
    }

    @Override
    public boolean doSucess(CSDResponse csdBaseRsp, String msg, String biz) {
        // Any code other than "200", or a null response, does nothing but still returns true.
        if (csdBaseRsp != null && "200".equals(csdBaseRsp.getCode())) {
            String channelId = listener.channelView.getId();
            ChannelIndexView channelIndexView = MyJSON.parseObject((String) csdBaseRsp.getData(), ChannelIndexView.class);
            // The index is cached under the row's channel id even when parsing gives null.
            ChannelCache.getInstance().getChannelIndexMap().put(channelId, channelIndexView);
            // Only a parsed index of type 0 opens LiveChatActivity, using the index's own
            // channelId; a null index goes to the channel page.
            if (channelIndexView != null && channelIndexView.getType() == 0) {
                Intent intent = new Intent(listener.adapter.context, LiveChatActivity.class);
                intent.putExtra("channelId", channelIndexView.getChannelId());
                listener.adapter.context.startActivity(intent);
            } else {
                listener.adapter.startChannelActivity(listener.channelView.getName(), channelId);
            }
        }
        return true;
    }

    @Override
    public boolean doFailure(HttpException error, String msg, String biz) {
        // Failures and exceptions return false and open nothing.
        return false;
    }

    @Override
    public boolean doException(CSDResponse csdBaseRsp, String biz) {
        return false;
    }
}
