/*
 * Manages per-item media in the channel list as it scrolls. On every scroll it stops the danmaku,
 * pauses the video and stops the audio whose adapter position has left the visible range. When
 * scrolling stops it toggles the scroll-to-top button, requests the next page at the end of the
 * list, and finds the child that crosses the screen's vertical middle, starting its danmaku and,
 * on Wi-Fi with auto-play on, its video. The adapter's last position is shared with
 * DanmakuListener, which reads it to load danmaku for that item.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;
import android.widget.AbsListView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.SettingSwichUtil;
import com.letv.bigstar.platform.lib.widget.media.DanmakuManager;
import com.letv.bigstar.platform.lib.widget.media.VideoView;

import master.flame.danmaku.a.aa;

class ChannelScrollListener implements AbsListView.OnScrollListener
{
    final ChannelActivity activity;

    ChannelScrollListener(ChannelActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // The visible range is inclusive: with firstVisibleItem 5 and visibleItemCount 4, items 5
        // to 8 are on screen.
        int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        int currentDynamicVisibleItem = activity.adapter.getLastPosition();
        int currentVideoVisibleItem = activity.adapter.getSelectedPosition();
        int currentAudioVisibleItem = activity.adapter.getTempPosition();
        // A negative position means no item holds that media, so the range check is skipped.
        if (currentDynamicVisibleItem >= 0)
        {
            if (currentDynamicVisibleItem >= firstVisibleItem && currentDynamicVisibleItem <= lastVisibleItem)
            {
                // Do nothing
            }
            else
            {
                // Reached only when the item has scrolled outside the range; the video and audio
                // blocks below follow the same rule.
                activity.stopDanmaku();
            }
        }

        if (currentVideoVisibleItem >= 0)
        {
            if (currentVideoVisibleItem >= firstVisibleItem && currentVideoVisibleItem <= lastVisibleItem)
            {
                // Do nothing
            }
            else
            {
                // The adapter may hold no video view yet, hence the null check before pausing.
                VideoView currentVideoView = activity.adapter.getVideoView();
                if (currentVideoView != null)
                {
                    currentVideoView.pause();
                }
            }
        }

        if (currentAudioVisibleItem >= 0)
        {
            if (currentAudioVisibleItem >= firstVisibleItem && currentAudioVisibleItem <= lastVisibleItem)
            {
                // Do nothing
            }
            else
            {
                activity.stopPlayback();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState)
    {
        switch (scrollState)
        {
            case SCROLL_STATE_IDLE:
                // The button appears once the last visible list position reaches 10 and hides
                // again below that.
                if (activity.listView.getLastVisiblePosition() >= 10)
                {
                    activity.scrollTopButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    activity.scrollTopButton.setVisibility(View.GONE);
                }
                int lastPosition = absListView.getLastVisiblePosition();
                // Loads the next page only when the very last row is visible and the activity has
                // not marked loading complete; the footer spinner is shown before the request.
                if (lastPosition == absListView.getCount() - 1 && !activity.loadComplete)
                {
                    activity.progressFooter.setVisibility(View.VISIBLE);
                    activity.loadMoreReviews();
                }
                boolean autoWifi = SettingSwichUtil.getAutoWifi(activity);
                boolean isWifi = DeviceInfo.isWifi(activity);
                // The middle-of-screen scan runs if dynamic danmaku is switched on, or if both
                // Wi-Fi and the auto-play setting are on.
                if (activity.dynamicDanmu || (isWifi && autoWifi))
                {
                    // Despite their names, these hold the header and footer counts, not positions;
                    // they are used to skip header and footer rows.
                    int firstVisiblePosition = activity.listView.getHeaderViewsCount();
                    int lastVisiblePosition = activity.listView.getFooterViewsCount();
                    for (int i = 0; i < activity.listView.getChildCount(); i++)
                    {
                        int position = activity.listView.getFirstVisiblePosition() + i;
                        // Skips header rows and footer rows, and a count of zero disables its
                        // check. Example: 1 header, 1 footer and 12 rows give position > 0 and
                        // position < 11, so positions 1 to 10 pass.
                        if ((firstVisiblePosition == 0 || position > firstVisiblePosition - 1)
                                && (lastVisiblePosition == 0 || position < activity.listView.getCount() - lastVisiblePosition))
                        {
                            View view = activity.listView.getChildAt(i);
                            if (view != null)
                            {
                                int[] location = new int[2];
                                view.getLocationOnScreen(location);
                                // A child is chosen when its top is at or above halfScreenHeight
                                // and its bottom is at or below it, meaning it straddles the
                                // screen's middle line.
                                if (location[1] <= activity.halfScreenHeight && (location[1] + view.getHeight()) >= activity.halfScreenHeight)
                                {
                                    // Danmaku restarts only for a different item: the old one is
                                    // stopped, the new position is recorded in the adapter, and
                                    // then DanmakuManager is bound to this child's view with a
                                    // listener that reads that recorded position.
                                    if (activity.dynamicDanmu && position != activity.adapter.getLastPosition())
                                    {
                                        aa danmuView = (aa) view.findViewById(R.id.dynamic_danmaku_view);
                                        if (danmuView != null)
                                        {
                                            activity.stopDanmaku();
                                            activity.adapter.setLastPosition(position);
                                            DanmakuManager.getInstance(activity).init(danmuView, new DanmakuListener(this));
                                        }
                                    }
                                    // getResType takes a position without headers, so the header
                                    // count is subtracted; a type of 0 selects video.
                                    boolean playVideo = activity.adapter.getResType(position - firstVisiblePosition) == 0;
                                    VideoView videoView = (VideoView) view.findViewById(R.id.id_dynamic_video);
                                    // Video auto-plays only on Wi-Fi with the auto setting on,
                                    // even when the scan ran only because dynamic danmaku is on.
                                    if (playVideo && autoWifi && isWifi)
                                    {
                                        activity.adapter.playVideo(videoView, position);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

}
