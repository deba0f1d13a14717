/*
 * Shows or hides the full-screen live chat layout and swaps the tapped button's icon to match.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;
import android.widget.ImageButton;

import com.letv.bigstar.R;

class VideoViewLiveChatToggleClick implements View.OnClickListener {
	final VideoView videoView;

	VideoViewLiveChatToggleClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {
		// The tapped view is cast to ImageButton, so this listener only fits ImageButton views.
		if (videoView.mFullLiveChatLayout.isShown()) {
			videoView.hideFullLiveChatView();
			((ImageButton) view).setImageResource(R.drawable.controller_open_barrage);
		} else {
			videoView.showFullLiveChatView();
			((ImageButton) view).setImageResource(R.drawable.controller_close_barrage);
		}
	}
}
