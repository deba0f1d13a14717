/*
 * Routes messages from the chat room connection to LiveChatActivity, which installs this as
 * ChatManager.listener before joining. A join acknowledgement records whether the room was entered
 * and, on success, stores the vtkey and asks ChatManager to refresh. A room message is appended to
 * the shared ChatSession history and shown once its sender's profile is cached. Other commands are
 * ignored, and any exception, such as a missing field, is only logged.
 */
package com.letv.bigstar.platform.biz.chat;

import com.letv.bigstar.platform.biz.api.LiveChatApi;
import com.letv.bigstar.platform.biz.chat.session.ChatSession;
import com.letv.bigstar.platform.biz.chat.connection.ChatListener;
import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.biz.model.protocol.XResponse;
import com.letv.bigstar.platform.lib.constant.Constant;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.component.login.utils.LoginHelper;

import org.json.JSONObject;

class ChatSocketHandler implements ChatListener {
    final LiveChatActivity activity;

    ChatSocketHandler(LiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(XResponse xResponse) {
        LogGloble.i("LiveChatActivity", "xresponse : " + xResponse.toString());
        try {
            switch (xResponse.getCmd()) {
                // Code 0 means the join succeeded; any other code clears the fragment's live and
                // channel ids so it keeps no room from before.
                case Constant.CMD_JOIN_ACK:
                    // 判断登录返回信息
                    if (xResponse.getParams().getInt("code") == 0) {
                        LogGloble.i("LiveChatActivity", "加入聊天室成功");
                        // 聊天室登录成功设置标识位
                        activity.chatFragment.setLoggedIn(true);
                        // The vtkey is kept on the activity, where getVtKey reads it, and is also
                        // the fragment's live id; the channel id comes from the room info reply.
                        activity.vtKey = xResponse.getParams().getString("vtkey");
                        activity.chatFragment.setLiveId(activity.vtKey);
                        activity.chatFragment.setChannelId(activity.roomId);
                        // 更新标识位
                        activity.requestRefresh();
                    } else {
                        LogGloble.i("LiveChatActivity", xResponse.getParams().getString("msg"));
                        // 更新聊天室登录失败标识位
                        activity.chatFragment.setLoggedIn(false);
                        activity.chatFragment.setLiveId(null);
                        activity.chatFragment.setChannelId(null);
                    }
                    break;
                case Constant.CMD_ROOM_MSG:
                    JSONObject params = xResponse.getParams();
                    // 收到当前参数有可能为空
                    if (params == null || params.length() == 0) {
                        break;
                    }
                    LiveChatHistory message = MyJSON.parseObject(params.toString(), LiveChatHistory.class);
                    // 收到消息是自己发出的
                    if (activity.checkLogin(false, false)) {
                        // When checkLogin(false, false) passes, messages whose sender uid matches
                        // the logged-in user are dropped and never enter the history from the
                        // socket.
                        if (LoginHelper.getLoginUserInfo(activity).getUid().equals(message.getUser().getUid())) {
                            break;
                        }
                    }

                    // The message is stored before its sender is known. If the profile must be
                    // fetched, the activity's doSucess caches it on the user/userInfo reply and
                    // refreshes the list, so the screen updates in both branches.
                    ChatSession.getInstance().getHistory().add(message);
                    // 判断缓存中是否存在当前用户UID
                    if (!ChatSession.getInstance().getUsers().containsKey(message.getUser().getUid())) {
                        // 不存在用户UID
                        LiveChatApi.getInstance().requestUserInfo(message.getUser().getUid(), activity);
                    } else {
                        // 刷新ListView
                        activity.updateLiveMode(true);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogGloble.exceptionPrint(e);
        }
    }
}
