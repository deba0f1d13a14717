package com.letv.bigstar.stub;

import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.stub.api.ApiServer;
import com.letv.bigstar.stub.chat.ChatHttpHost;
import com.letv.bigstar.stub.chat.CountSocketServer;
import com.letv.bigstar.stub.signin.SignInServer;

import java.io.IOException;

/**
 * Starts every stand-in for the app's remote hosts on 127.0.0.1 (the API server, the sign-in
 * server, the chat HTTP host with its chat-room relay, the count-socket server) and points the
 * app's host settings at them. The CDE stand-in is a service of the app and starts with it.
 */
public final class StandIns {

    private StandIns() {
    }

    public static synchronized void start() throws IOException {
        ApiServer.start();
        SystemConfig.SERVER_IP = ApiServer.base();
        SystemConfig.SERVER_URL = ApiServer.base() + "/api/";
        SignInServer.pointLoginConfig();
        SystemConfig.LIVE_CHAT_URL = ChatHttpHost.start();
        ApiServer.chatServer = CountSocketServer.start();
    }
}
