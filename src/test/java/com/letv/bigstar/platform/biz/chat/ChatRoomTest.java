/*
 * Joins ChatManager to a room hosted by ChatHttpHost and checks that another member's message
 * reaches ChatManager's listener. server() asks LiveChatApi for room 7's history and takes its
 * server address and join token. The test hands these to ChatManager.handler in message 1 and
 * waits for cmd 262 with code 0. It then joins a second member as uid 2002 over a raw socket and
 * sends as that member with the vtkey from its first frame. Finally it expects a cmd 1025 response
 * carrying the text and uid. Replies and responses are kept in copy-on-write lists, which the
 * polling loops iterate while callbacks add to them.
 */
package com.letv.bigstar.platform.biz.chat;

import static com.letv.bigstar.TestSupport.joinRoom;
import static com.letv.bigstar.TestSupport.readFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.letv.bigstar.platform.biz.api.LiveChatApi;
import com.letv.bigstar.platform.biz.chat.connection.ChatManager;
import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.biz.model.protocol.XResponse;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.stub.chat.ChatHttpHost;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat room through ChatManager, joined with chat/history's server and token. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    private final List<XResponse> responses = new CopyOnWriteArrayList<XResponse>();
    private final List<JSONObject> replies = new CopyOnWriteArrayList<JSONObject>();

    private final JsonHttpResponseHandler collect = new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            replies.add(response);
        }
    };

    /**
     * Runs pending main-looper work, then sleeps 20 ms to give network threads time. Both polls
     * call it between checks.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    private JSONObject awaitReply() throws Exception {
        // Polls for up to 5 s. If no reply came, remove(0) throws rather than returning null.
        for (long end = System.currentTimeMillis() + 5000; replies.isEmpty() && System.currentTimeMillis() < end; ) {
            idle();
        }
        return replies.remove(0);
    }

    private XResponse await(int cmd) throws Exception {
        // Rescans every response received so far on each pass. After 5 s it fails, listing what
        // did arrive.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; idle()) {
            for (XResponse r : responses) {
                if (r.getCmd() == cmd) {
                    return r;
                }
            }
        }
        fail("no " + cmd + " in " + responses);
        return null;
    }

    /** The "server" of the room's history: host:port after the last '/', and a join token. */
    private JSONObject server(String roomId) throws Exception {
        LiveChatApi.getInstance().getChatHistory(roomId, collect);
        return awaitReply().getJSONObject("data").getJSONObject("result").getJSONObject("server");
    }

    @After
    public void tearDown() throws Exception {
        // Message 4 goes to ChatManager's handler, and the looper is idled so it is handled before
        // the listener is cleared and the host stopped.
        Message msg = Message.obtain();
        msg.what = 4;
        ChatManager.handler.sendMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
        ChatManager.listener = null;
        ChatHttpHost.stop();
    }

    @Test
    public void aMessageSentToTheRoomReachesTheOtherMember() throws Exception {
        SystemConfig.LIVE_CHAT_URL = ChatHttpHost.start();
        ChatManager.listener = responses::add;

        JSONObject server = server("7");
        String address = server.getString("server");
        String host = address.substring(address.lastIndexOf("/") + 1, address.lastIndexOf(":"));
        int port = Integer.parseInt(address.substring(address.lastIndexOf(":") + 1));
        Bundle data = new Bundle();
        data.putString("chat_server", host);
        data.putInt("chat_server_port", port);
        data.putString("token", server.getString("token"));
        data.putInt("roomId", 7);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.setData(data);
        ChatManager.handler.sendMessage(msg);
        assertEquals(0, await(262).getParams().getInt("code"));

        // The second member takes a fresh token from another server("7") call. try-with-resources
        // closes its socket even if an assert fails.
        try (Socket sender = joinRoom(host, port, 7, server("7").getString("token"), 2002)) {
            String vtkey = new JSONObject(readFrame(sender)).getString("vtkey");

            LiveChatHistory chat = new LiveChatHistory();
            chat.setMessage("大家好");
            LiveChatApi.getInstance().sendChatMessage("7", "127.0.0.1", chat, "tk", vtkey, collect);
            assertEquals(200, awaitReply().getInt("code"));

            JSONObject relayed = await(1025).getParams();
            assertEquals("大家好", relayed.getString("message"));
            assertEquals("2002", relayed.getJSONObject("user").getString("uid"));
        }
    }
}
