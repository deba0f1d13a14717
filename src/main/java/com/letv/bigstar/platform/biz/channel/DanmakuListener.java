/*
 * Forwards danmaku requests to the channel activity, always for the item position last recorded in
 * the adapter: onStart loads the first batch with a null review id, and loadMore continues from
 * the review id it is given.
 */
package com.letv.bigstar.platform.biz.channel;

import com.letv.bigstar.platform.lib.widget.media.DanmakuCallback;

class DanmakuListener implements DanmakuCallback
{
    final ChannelScrollListener scrollListener;

    DanmakuListener(ChannelScrollListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    @Override
    public void loadMore(String reviewId)
    {
        scrollListener.activity.loadMoreDanmakus(scrollListener.activity.adapter.getLastPosition(), reviewId);
    }

    @Override
    public void onStart()
    {
        scrollListener.activity.loadMoreDanmakus(scrollListener.activity.adapter.getLastPosition(), null);
    }
}
