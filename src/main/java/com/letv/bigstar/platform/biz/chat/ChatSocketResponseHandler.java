/*
 * Passes count updates from the second socket connection, installed by LiveChatActivity as
 * SocketManager.listener, to the activity's updateCounts. Commands 4, 6, 8 and 10 each trigger
 * that update, and every other command is only logged.
 */
package com.letv.bigstar.platform.biz.chat;

import com.letv.bigstar.platform.biz.chat.connection.SocketListener;
import com.letv.bigstar.platform.biz.model.protocol.SocketResponse;
import com.letv.bigstar.platform.lib.log.LogGloble;

class ChatSocketResponseHandler implements SocketListener {
    final LiveChatActivity activity;

    ChatSocketResponseHandler(LiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SocketResponse socketResponse) {
        LogGloble.i("LiveChatActivity", "livechat socket response : " + socketResponse.toString());
        if (socketResponse.getCmd() == 4) {
            // 更新当前在线人数
            activity.updateCounts(socketResponse);
        } else if (socketResponse.getCmd() == 6) {
            activity.updateCounts(socketResponse);
        } else if (socketResponse.getCmd() == 8) {
            activity.updateCounts(socketResponse);
        } else if (socketResponse.getCmd() != 2 && socketResponse.getCmd() == 10) {
            activity.updateCounts(socketResponse);
        }


    }

}
