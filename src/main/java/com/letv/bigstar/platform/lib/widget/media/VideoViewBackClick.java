/*
 * Handles the player's back control in three ways. In full screen with mBackward set, it returns
 * the play position, like state, playing flag and polling position to the calling activity, then
 * stops and finishes. In full screen alone, it calls reverseScreen. Otherwise it finishes the host
 * with RESULT_OK.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class VideoViewBackClick implements View.OnClickListener {
	final VideoView videoView;

	VideoViewBackClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {
		if (videoView.mBackward && videoView.mIsFull) {
			Intent intent = new Intent();
			intent.putExtra("playposition", videoView.getPlayPosition());
			intent.putExtra("like", videoView.getLike());
			intent.putExtra("autoPlay", videoView.isPlaying());
			intent.putExtra("current_polling_position", videoView.current_polling_position);
			((Activity) videoView.mContext).setResult(Activity.RESULT_OK, intent);
			videoView.stop();
			((Activity) videoView.mContext).finish();
		} else if (videoView.mIsFull) {
			videoView.reverseScreen();
		} else {
			// With a context that is not an Activity, this branch does nothing.
			if (videoView.mContext instanceof Activity) {
				((Activity) videoView.mContext).setResult(Activity.RESULT_OK);
				((Activity) videoView.mContext).finish();
			}
		}
	}
}
