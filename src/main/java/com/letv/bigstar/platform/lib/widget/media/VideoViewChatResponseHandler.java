/*
 * Handles the server reply to a chat message sent from the full-screen input. Code 200 commits the
 * pending newMessage to the ChatSession and refreshes the live view, 1001 starts an automatic
 * login, and any other code reports the server's errorMessage.
 */
package com.letv.bigstar.platform.lib.widget.media;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.chat.session.ChatSession;
import com.letv.bigstar.platform.biz.model.UserInfo;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.sina.weibo.sdk.b.l;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class VideoViewChatResponseHandler extends JsonHttpResponseHandler {

	final VideoView videoView;

	VideoViewChatResponseHandler(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// A null or empty object is reported as a network anomaly and nothing else is read.
		if (response == null || response.length() == 0) {
			l.a(videoView.mContext, R.string.error_network_anomaly, 1000);
			return;
		}
		try {
			// A missing or non-integer code throws JSONException, which is logged and reported
			// to the user as a failed comment.
			int code = response.getInt("code");
			switch (code) {
				case 200:
					// The input is cleared only after the server accepts the message, so a failed
					// send keeps the typed text.
					videoView.LiveEtMsgFull.getText().clear();
					ChatSession.getInstance().getHistory().add(videoView.newMessage);

					// Maps the message author's uid to a new UserInfo built from the logged-in
					// user.
					ChatSession.getInstance().getUsers().put(videoView.newMessage.getUser().getUid(),
							new UserInfo(UserManager.getInstance().getUser()));
					videoView.changeLiveData(true);
					break;
				case 1001:
					((BaseActivity) videoView.mContext).autoLogin(new VideoViewLoginCallback(this));
					break;
				default:
					// A missing data object or errorMessage throws JSONException and lands in the
					// catch below.
					String msg = response.getJSONObject("data").getString("errorMessage");
					l.a(videoView.mContext, msg + "," + videoView.mContext.getString(R.string.comment_failed), 1000);
					break;
			}
		} catch (JSONException e) {
			LogGloble.exceptionPrint(e);
			l.a(videoView.mContext, R.string.comment_failed, 1000);
		}
	}
}
