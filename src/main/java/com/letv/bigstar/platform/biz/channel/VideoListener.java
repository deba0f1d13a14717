/*
 * Connects the channel header's video player to the activity: starting playback animates the
 * header in, while pause, stop and completion animate it out.
 */
package com.letv.bigstar.platform.biz.channel;

import com.letv.bigstar.platform.lib.widget.media.VideoViewListener;

class VideoListener implements VideoViewListener
{
    final ChannelActivity activity;

    VideoListener(ChannelActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompletion()
    {
        activity.animateHeaderOut();
    }

    @Override
    public void onFullClick()
    {
        // Do nothing
    }

    @Override
    public void onPause()
    {
        activity.animateHeaderOut();
    }

    @Override
    public void onPlayClick()
    {
        // A play tap makes the header video the adapter's current video at selected position 0, so
        // the channel scroll listener's pause check follows position 0.
        activity.adapter.setCurrentVideo(activity.videoView);
        activity.adapter.setSelectedPosition(0);
    }

    @Override
    public void onStart()
    {
        activity.animateHeaderIn();
    }

    @Override
    public void onStop()
    {
        activity.animateHeaderOut();
    }

    @Override
    public void onVideoSizeChanged(int width, int height)
    {
        // Do nothing
    }

}
