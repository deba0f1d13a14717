package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

import com.letv.bigstar.platform.biz.api.PlayerInfoApi;

class VideoViewPlaylistClick implements View.OnClickListener {
	final VideoView videoView;

	VideoViewPlaylistClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {

		// The popup opens for every type, but only TYPE_VOD requests the program list, starting from
		// initTimestamp().
		videoView.showPlaylistPopupWindow();
		switch (videoView.mType) {
			case VideoView.TYPE_VOD:
				PlayerInfoApi.getInstance().requestProgramList(videoView.channelId, videoView.initTimestamp(), videoView.direction,
						"50", videoView);
				break;
			default:
				break;
		}
	}
}
