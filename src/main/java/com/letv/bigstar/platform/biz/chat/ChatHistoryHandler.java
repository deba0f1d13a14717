/*
 * Handles the reply to the chat history request that LiveChatActivity.requestRoomInfo sends for
 * the current room. A successful reply fills the activity's chatHistory and chatBundle, appends
 * the history to the shared ChatSession, then asks for the profiles of senders not yet cached. The
 * reply to that profile request reaches the activity's doSucess, which joins the chat room with
 * chatBundle, so chatBundle must be built before the request goes out. If onSuccess throws before
 * that request is sent, or either failure callback runs, the room is not joined from here.
 */
package com.letv.bigstar.platform.biz.chat;

import android.os.Bundle;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.api.LiveChatApi;
import com.letv.bigstar.platform.biz.chat.session.ChatSession;
import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.sina.weibo.sdk.b.l;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ChatHistoryHandler extends JsonHttpResponseHandler {
    final LiveChatActivity activity;

    ChatHistoryHandler(LiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        LogGloble.i("LiveChatActivity", "[live chat history] : " + response.toString());
        JSONObject data = null;
        try {
            data = response.getJSONObject("data");
            JSONObject result = data.getJSONObject("result");
            activity.chatHistory = MyJSON.parseArray(result.getString("list"),
                    LiveChatHistory.class);
            JSONObject server = result.getJSONObject("server");
            String serverIp = server.getString("server").toString();
            String token = server.getString("token").toString();
            String serverUrl = serverIp.substring(serverIp.lastIndexOf("/") + 1, serverIp.lastIndexOf(":"));
            int serverPort = Integer.parseInt(serverIp.substring(serverIp.lastIndexOf(":") + 1));

            activity.chatBundle = new Bundle();
            activity.chatBundle.putString("chat_server", serverUrl);
            activity.chatBundle.putInt("chat_server_port", serverPort);
            activity.chatBundle.putString("token", token);
            // An empty roomId is sent as 0; a non-numeric one throws NumberFormatException, and
            // the catch runs before the history is stored in the session.
            if (activity.roomId != null && !"".equals(activity.roomId)) {
                activity.chatBundle.putInt("roomId", Integer.parseInt(activity.roomId));
            } else {
                activity.chatBundle.putInt("roomId", 0);
            }

            ChatSession.getInstance().getHistory().addAll(activity.chatHistory);

            // 查询用户id
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < activity.chatHistory.size(); i++) {
                String uid = activity.chatHistory.get(i).getUser().getUid();
                // Wrapping both sides in commas makes the check match whole ids only: with "12,"
                // already collected, ",12," does not contain ",2,", so id 2 is still added. Ids
                // already in the session's user cache are skipped.
                if (!ChatSession.getInstance().getUsers().containsKey(uid) && !("," + sb).contains("," + uid + ",")) {
                    sb.append(uid + ",");
                }
            }
            // The id list keeps a trailing comma and is empty when every sender is cached, but it
            // is sent anyway because the activity joins the chat room when this request's reply
            // arrives.
            LiveChatApi.getInstance().requestUserInfoList(sb.toString(), activity);
        } catch (Exception e) {
            LogGloble.exceptionPrint(e);
            // data is null only when the response has no data object, so errorMessage is read only
            // if that object was parsed before the failure.
            if (data != null) {
                try {
                    String message = data.getString("errorMessage");
                    l.a(activity, message, 1000);
                } catch (JSONException e1) {
                    LogGloble.exceptionPrint(e1);
                }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // No user request is made, so the chat room is not joined; the user is told.
        LogGloble.i("LiveChatActivity", "response :" + responseString);
        l.a(activity, R.string.error_network_anomaly, 1000);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // A failed connection, or an error status with a JSON body, arrives here.
        onFailure(statusCode, headers, String.valueOf(errorResponse), throwable);
    }

}
