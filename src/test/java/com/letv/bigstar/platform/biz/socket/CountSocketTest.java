/*
 * Drives SocketManager through messages on its static handler against CountSocketServer, a local
 * server started per test. Every SocketResponse the manager reports through its static listener is
 * collected into responses. send() posts a message and idles the main looper so the handler runs
 * it. await() polls the collected responses for a command with a given long parameter. The test
 * uses what 1 to connect with an address and resource id, 7 to send likes, and 4 in tearDown.
 */
package com.letv.bigstar.platform.biz.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.letv.bigstar.platform.biz.chat.connection.SocketManager;
import com.letv.bigstar.platform.biz.chat.session.ChatSession;
import com.letv.bigstar.platform.biz.model.protocol.SocketRequest;
import com.letv.bigstar.platform.biz.model.protocol.SocketResponse;
import com.letv.bigstar.stub.chat.CountSocketServer;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;

import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The count socket through SocketManager against the count-socket stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CountSocketTest {
    /**
     * Copy-on-write, so await can iterate while the listener appends without a
     * ConcurrentModificationException.
     */
    private final List<SocketResponse> responses = new CopyOnWriteArrayList<SocketResponse>();

    private static void send(int what, Bundle data) {
        Message msg = Message.obtain();
        msg.what = what;
        if (data != null) {
            msg.setData(data);
        }
        SocketManager.handler.sendMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each pass idles the main looper so posted callbacks get delivered, scans every response,
     * then sleeps 20 ms. After 5000 ms it fails and lists all responses seen.
     */
    private void await(int cmd, String key, long value) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (SocketResponse r : responses) {
                if (r.getCmd() == cmd && r.getParams().getLong(key) == value) {
                    return;
                }
            }
        }
        fail("no answer " + cmd + " with " + key + "=" + value + " in " + responses);
    }

    @After
    public void tearDown() throws Exception {
        // Sends what 4 while the listener and server still exist, then clears the listener, then
        // stops the server.
        send(4, null);
        SocketManager.listener = null;
        CountSocketServer.stop();
    }

    @Test
    public void joinAndLikesUpdateTheRoomCounts() throws Exception {
        // start() returns "host:port", split here into the address parts.
        String[] address = CountSocketServer.start().split(":");
        LoginUserInfo user = new LoginUserInfo();
        user.uid = "1001";
        user.username = "viewer";
        user.sso_tk = "tk";
        LoginHelper.saveLoginInfo(RuntimeEnvironment.getApplication(), user, "viewer");
        SocketManager.listener = responses::add;

        Bundle data = new Bundle();
        data.putString("serverIp", address[0]);
        data.putInt("serverPort", Integer.parseInt(address[1]));
        data.putString("resId", "42");
        send(1, data);
        // After joining resource "42", the server reports one viewer.
        await(4, "vpCount", 1);

        // A second raw socket joins the same resource with a cmd 3 frame, so the count seen by the
        // manager rises to 2.
        try (Socket other = new Socket(address[0], Integer.parseInt(address[1]))) {
            JSONObject params = new JSONObject().put("resId", "42");
            SocketRequest join = new SocketRequest();
            join.setCmd((short) 3);
            // len is the byte length of the params' JSON text, carried in the frame header.
            join.setLen(params.toString().getBytes().length);
            join.setParams(params);
            other.getOutputStream().write(join.getByte());
            await(4, "vpCount", 2);

            // Three pending likes are sent by what 7. The server answers cmd 8 with likeCount 3,
            // and the session's counter is reset to 0.
            ChatSession.getInstance().setMessageCount(3);
            send(7, null);
            await(8, "likeCount", 3);
            assertEquals(0, ChatSession.getInstance().getMessageCount());
        }
    }
}
