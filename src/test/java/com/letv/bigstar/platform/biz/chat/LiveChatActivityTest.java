/*
 * Runs LiveChatActivity for channel c1 against the local API and chat hosts, with another member
 * already present in room 1001. setUp caches c1's channel index and adds user 10002 to ApiServer's
 * users. It then reads the chat server and token from chat/history, joins that member over a
 * socket and keeps its vtkey. Finally it posts one message, so the room's history is not empty.
 * Tests open the activity and check the missing-channel case, history rows, online count, sending,
 * likes and the login dialog. tearDown destroys the activity, closes the member's socket and stops
 * the chat and count servers.
 */
package com.letv.bigstar.platform.biz.chat;

import static com.letv.bigstar.TestSupport.await;
import static com.letv.bigstar.TestSupport.joinRoom;
import static com.letv.bigstar.TestSupport.readFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.R;
import com.letv.bigstar.TestSupport;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.stub.StandIns;
import com.letv.bigstar.stub.api.ApiServer;
import com.letv.bigstar.stub.chat.ChatHttpHost;
import com.letv.bigstar.stub.chat.CountSocketServer;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The live room of channel c1 (program p1, room 1001): history, online count, sending, likes. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatActivityTest {
    private ActivityController<LiveChatActivity> controller;
    private LiveChatActivity activity;
    /**
     * Socket of member 10002, opened in setUp. Frames read from it show what the room relays;
     * memberKey is its vtkey.
     */
    private Socket member;
    private String memberKey;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        ApiServer.reset();
        UserManager.getInstance().setUser(null);
        HttpManager.clearCookie();
        // The hot page caches menu/channelIndex before it opens the room.
        ChannelCache.getInstance().getChannelIndexMap().put("c1",
                MyJSON.parseObject(api("menu/channelIndex", "{\"channelId\":\"c1\"}"), ChannelIndexView.class));
        // A signed-in viewer (sign-in uid 10002, known to the API) is in room 1001 and has spoken.
        ApiServer.data().getJSONArray("users").add(new JSONObject().fluentPut("userId", "10002")
                .fluentPut("nickname", "老观众").fluentPut("head", "{\"s\":\"/img/x.png\"}"));
        // The history gives the chat server as an address ending in :port. Only the port is used,
        // and the host is taken as 127.0.0.1.
        JSONObject server = get(SystemConfig.LIVE_CHAT_URL + "chat/history?roomId=1001")
                .getJSONObject("data").getJSONObject("result").getJSONObject("server");
        String address = server.getString("server");
        member = joinRoom("127.0.0.1", Integer.parseInt(address.substring(address.lastIndexOf(':') + 1)),
                1001, server.getString("token"), 10002);
        // The first frame after joining carries the member's vtkey, which is needed to send as
        // that member.
        memberKey = JSONObject.parseObject(readFrame(member)).getString("vtkey");
        get(SystemConfig.LIVE_CHAT_URL + "chat/message?roomId=1001&sso_tk=t&vtkey=" + memberKey
                + "&message=" + URLEncoder.encode("主播好", "UTF-8"));
        // Reads the relay of the member's own message, so the sending test's next read from member
        // gets the viewer's message.
        readFrame(member);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
            // Runs the main-thread work left by destroy before the servers stop.
            shadowOf(Looper.getMainLooper()).idle();
        }
        member.close();
        // fresh rooms and counts for the next test
        ChatHttpHost.stop();
        CountSocketServer.stop();
        UserManager.getInstance().setUser(null);
        HttpManager.clearCookie();
    }

    private static JSONObject get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes Scanner return the whole body as one token, parsed as one
            // JSON object.
            return JSONObject.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** The data of an app API answer. */
    private static String api(String path, String body) throws Exception {
        // POSTs the JSON body under SERVER_URL and returns the answer's data field as a string,
        // which callers parse further.
        HttpURLConnection http = (HttpURLConnection) new URL(SystemConfig.SERVER_URL + path).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(body.getBytes("UTF-8"));
        try (InputStream in = http.getInputStream()) {
            return JSONObject.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getString("data");
        }
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveChatActivity.class).putExtra("channelId", "c1");
        // Unlike the channel test, open does not wait; each test awaits what it needs.
        controller = Robolectric.buildActivity(LiveChatActivity.class, intent).setup();
        activity = controller.get();
    }

    private View view(int id) {
        // Chat views are looked up in chatFragment's view rather than the activity's.
        return activity.chatFragment.getView().findViewById(id);
    }

    /**
     * Renders the chat row at position as name:content, for example 老观众:主播好 for the message setUp
     * sent.
     */
    private String row(int position) {
        ListAdapter list = ((ListView) view(R.id.chat_view)).getAdapter();
        View item = list.getView(position, null, null);
        return ((TextView) item.findViewById(R.id.user_name)).getText() + ":" + ((TextView) item.findViewById(R.id.user_content)).getText();
    }

    @Test
    public void aChannelMissingFromTheCacheClosesTheRoomAndLetsItGo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveChatActivity.class).putExtra("channelId", "c9");
        // c9 is not in ChannelCache, so create alone leaves the activity finishing. After destroy,
        // the static instance must be null.
        ActivityController<LiveChatActivity> missing = Robolectric.buildActivity(LiveChatActivity.class, intent).create();
        assertTrue(missing.get().isFinishing());
        missing.destroy();
        assertNull(LiveChatActivity.instance);
    }

    @Test
    public void aHistoryThatCannotBeHadIsTold() throws Exception {
        // With the chat host stopped before open, the history request fails and the network error
        // toast must appear.
        ChatHttpHost.stop();
        open();
        assertTrue(await(() -> activity.getString(R.string.error_network_anomaly).equals(TestSupport.toast()), 20));
    }

    @Test
    public void enteringShowsTheHistoryWithSendersAndTheOnlineCount() throws Exception {
        open();
        ListAdapter list = ((ListView) view(R.id.chat_view)).getAdapter();
        // four requests in a row before the history shows
        assertTrue(await(() -> list.getCount() > 0 && "老观众:主播好".equals(row(0)), 20));
        TextView online = (TextView) activity.findViewById(R.id.live_title_current_view_num);
        assertTrue(await(() -> "1".equals(online.getText().toString())));
        // daka/pinfo: the star's follow button
        assertEquals(View.VISIBLE, activity.findViewById(R.id.live_title_focus).getVisibility());
    }

    @Test
    public void sendingRefusesAnEmptyMessageAndReachesTheRoom() throws Exception {
        // The app user comes from user/login, and the login helper's saved info is set to match:
        // uid 10001 with sso_tk tk. open then waits until the activity has its own vtkey.
        String login = api("user/login", "{\"userId\":\"10001\",\"psd\":\"tk\"}");
        UserManager.getInstance().setUser(MyJSON.parseObject(JSONObject.parseObject(login).getString("user"), User.class));
        LoginUserInfo user = new LoginUserInfo();
        user.uid = "10001";
        user.username = "viewer";
        user.sso_tk = "tk";
        LoginHelper.saveLoginInfo(RuntimeEnvironment.getApplication(), user, "viewer");
        open();
        assertTrue(await(() -> activity.getVtKey() != null));

        // With the box empty, send only toasts please_input_comment.
        view(R.id.btn_send).performClick();
        assertEquals(activity.getString(R.string.please_input_comment), ShadowToast.getTextOfLatestToast());

        ((EditText) view(R.id.et_sendmessage)).setText("晚上好");
        view(R.id.btn_send).performClick();
        ListAdapter list = ((ListView) view(R.id.chat_view)).getAdapter();
        // The sent line joins the history as row 1, reading 10001:晚上好, and the member's socket
        // receives the relay with uid 10001.
        assertTrue(await(() -> list.getCount() == 2));
        assertEquals("10001:晚上好", row(1));
        JSONObject relayed = JSONObject.parseObject(readFrame(member));
        assertEquals("10001", relayed.getJSONObject("user").getString("uid"));

        // Two taps on like bring the like number to 2.
        view(R.id.live_like).performClick();
        view(R.id.live_like).performClick();
        assertEquals("2", ((TextView) view(R.id.live_like_number)).getText().toString());

        // multi-angle pressed in the room: the room already on top takes the intent (singleTop)
        activity.findViewById(R.id.multi_angle).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, activity.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
        // Delivering the intent through newIntent, as singleTop would, must leave the room open.
        controller.newIntent(again);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sendingLoggedOutOpensTheLoginDialog() throws Exception {
        open();
        // setUp cleared the user, so sending opens a login dialog instead of sending.
        view(R.id.btn_send).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
