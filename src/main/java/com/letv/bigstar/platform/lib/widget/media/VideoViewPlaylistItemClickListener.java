/*
 * Plays the tapped playlist entry, mapping the adapter position to a list index.
 */
package com.letv.bigstar.platform.lib.widget.media;

import com.letv.bigstar.platform.biz.player.adapter.OnItemClickListener;

class VideoViewPlaylistItemClickListener implements OnItemClickListener {
	final VideoView videoView;

	VideoViewPlaylistItemClickListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onItemClick(int position) {
		// Position 0 and a null or empty list do nothing. Otherwise the index is position minus
		// one, so position 3 plays mPlayList entry 2.
		if (videoView.mPlayList == null || videoView.mPlayList.isEmpty() || position == 0) {
			return;
		}

		switch (videoView.mType) {
			// Only TYPE_POLLING marks the chosen entry as the current one before playing.
			case VideoView.TYPE_POLLING:
				videoView.setPlaylistCurrentPlay(position - 1);
				break;
			default:
				break;
		}
		videoView.playInPlayList(position - 1);
	}
}
