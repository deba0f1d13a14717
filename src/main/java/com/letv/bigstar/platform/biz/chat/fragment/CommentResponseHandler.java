/*
 * Turns the JSON reply to a comment send into UI changes on the fragment. Code 200 commits the
 * fragment's pendingChat: the input is cleared, the message joins the shared history, the current
 * user's info is stored under the message user's uid, and the list is redrawn. Code 1001 starts an
 * automatic re-login, and any other code reports the server's errorMessage together with a local
 * failure string.
 */
package com.letv.bigstar.platform.biz.chat.fragment;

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

/***
 * 发送评论的回调
 */ 

class CommentResponseHandler extends JsonHttpResponseHandler {

	final ChatFragment fragment;

	CommentResponseHandler(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, JSONObject json) {
		LogGloble.i("ChatFragment", "response : " + json);
		// A null or empty object is reported as a network problem, not as a failed comment.
		if (json == null || json.length() == 0) {
			l.a(fragment.activity, R.string.error_network_anomaly, 1000);
		} else {
			try {
				// A missing "code" key throws JSONException, which the catch below reports as a
				// failed comment.
				switch (json.getInt("code")) {
				case 200:
					fragment.inputEdit.getText().clear();
					// This depends on pendingChat still holding the message that sendChat built
					// for this request.
					ChatSession.getInstance().getHistory().add(fragment.pendingChat);
					ChatSession.getInstance().getUsers().put(fragment.pendingChat.getUser().getUid(),
							new UserInfo(UserManager.getInstance().getUser()));
					fragment.chatAdapter.setMessages(ChatSession.getInstance().getHistory(), true);
					break;
				case 1001: {
					// 重新登录
					((BaseActivity) fragment.activity).autoLogin(new ChatLoginListener(this));
					break;
				}
				default:
					// If "data" or "errorMessage" is missing, the JSONException is logged and
					// reported to the user as a failed comment.
					JSONObject data = json.getJSONObject("data");
					String msg = data.getString("errorMessage");
					l.a(fragment.activity, msg + "," + fragment.getString(R.string.comment_failed), 1000);
					break;
				}
			} catch (JSONException e) {
				LogGloble.exceptionPrint(e);
				l.a(fragment.activity, R.string.comment_failed, 1000);
			}
		}
	}
}
