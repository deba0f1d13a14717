/*
 * Tests InfoActivity's message list for the logged-in user u1 against the stub ApiServer. u1's
 * server state is kept in state so read and deleted message ids can be checked there. open builds
 * the activity and waits for an exact row count, rowOf finds a row by its recMesId, and opened
 * waits for and reads the next started activity. The tests cover taps that mark read and open a
 * program's channel, voice playback through AudioManagerService, swipe deletes, paging on scroll,
 * and system messages kept locally in the SystemInfo preferences file.
 */
package com.letv.bigstar.platform.biz.info;

import static com.letv.bigstar.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;

import com.letv.bigstar.TestSupport;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.biz.info.adpter.InfoAdapter;
import com.letv.bigstar.platform.biz.model.view.MessageSession;
import com.letv.bigstar.platform.biz.service.AudioManagerService;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.bigstar.stub.api.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    private JSONObject state;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServers();
        TestSupport.login("u1");
        state = ApiServer.data().getJSONObject("userState").getJSONObject("u1");
    }

    private InfoActivity open(int rows) throws Exception {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // Waits for exactly this many rows, so each caller passes the count its seed gives; the
        // plain seed gives 6.
        waitFor(() -> activity.infoAdapter.getCount() == rows);
        return activity;
    }

    private static String opened(InfoActivity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static int rowOf(InfoActivity activity, String recMesId) {
        for (int i = 0; ; i++) {
            // Has no bound, so an id missing from the adapter makes getSession run past the last
            // row.
            if (activity.infoAdapter.getSession(i).getRecMesId().equals(recMesId)) {
                return i;
            }
        }
    }

    @Test
    public void tapMarksReadAndOpensTheProgramsChannel() throws Exception {
        InfoActivity activity = open(6); // no system messages: no header row
        shadowOf(activity.infoListView).performItemClick(rowOf(activity, "m2")); // live program p1 of c1
        assertEquals(LiveChatActivity.class.getName(), opened(activity));
        // The read mark for m2 lands in the server's read array.
        assertTrue(state.getJSONArray("read").contains("m2"));
        shadowOf(activity.infoListView).performItemClick(rowOf(activity, "m4")); // program p2 of c2
        assertEquals(ChannelActivity.class.getName(), opened(activity));
        // After the tap, m4's session reads recStatus 1, the same value the system-message test
        // below stores for a read message.
        assertEquals(1, activity.infoAdapter.getSession(rowOf(activity, "m4")).getRecStatus());
    }

    @Test
    public void voiceRowPlaysOnTheFirstTapAndLeavingLetsTheRowGo() throws Exception {
        // A controller is kept so the activity can later be paused, stopped and destroyed.
        org.robolectric.android.controller.ActivityController<InfoActivity> controller =
                Robolectric.buildActivity(InfoActivity.class).setup();
        InfoActivity activity = controller.get();
        waitFor(() -> activity.infoAdapter.getCount() == 6);
        activity.infoAdapter.getView(rowOf(activity, "m3"), null, activity.infoListView)
                .findViewById(com.letv.bigstar.R.id.id_voice_pao_button).performClick();
        android.content.Intent play = shadowOf(activity).getNextStartedService();
        // Other services may be started first, so started services are skipped until the
        // AudioManagerService one.
        while (!play.getComponent().getClassName().equals(AudioManagerService.class.getName())) {
            play = shadowOf(activity).getNextStartedService();
        }
        // action 0 and a URL ending in m3's audio file are what the first tap sends.
        assertEquals(0, play.getIntExtra("action", -1));
        assertTrue(play.getStringExtra("url").endsWith("/audio/d2.mp3"));
        // Destroying the activity clears the adapter's static playingView, so no view stays held
        // past the activity.
        controller.pause().stop().destroy();
        assertEquals(null, InfoAdapter.playingView);
    }

    @Test
    public void swipeDeleteRemovesTheRowOnTheServer() throws Exception {
        InfoActivity activity = open(6);
        TestSupport.swipeDelete(activity.infoListView, rowOf(activity, "m3"));
        waitFor(() -> activity.infoAdapter.getCount() == 5);
        // The row leaves the list and m3 lands in the server's deleted array.
        assertTrue(state.getJSONArray("deleted").contains("m3"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() throws Exception {
        JSONArray messages = ApiServer.data().getJSONArray("messages");
        // Adds 20 copies of the first message, ids s7 to s26 with recMesIds m7 to m26, for 26
        // messages in all.
        for (int i = 7; i <= 26; i++) {
            messages.add(messages.getJSONObject(0).clone().fluentPut("id", "s" + i).fluentPut("recMesId", "m" + i));
        }
        // The first page holds 20 of the 26.
        InfoActivity activity = open(20);
        activity.infoListView.setSelection(activity.infoListView.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Called directly after selecting the last row, as a user reaching the end and stopping
        // would trigger.
        activity.scrollListener.onScrollStateChanged(activity.infoListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page brings the remaining 6.
        waitFor(() -> activity.infoAdapter.getCount() == 26);
        assertTrue(activity.loading);
    }

    @Test
    public void systemMessagesOpenFromTheHeaderAndAreReadAndDeletedLocally() throws Exception {
        // Two system messages stored locally in SystemInfo as MessageSession JSON, each keyed by
        // its id.
        for (String id : new String[]{"x1", "x2"}) {
            MessageSession session = new MessageSession();
            session.setId(id);
            session.setMessage("系统消息" + id);
            SharedPreferencesUtil.saveValueTOFile(BaseApplication.getInstance(), id, com.alibaba.fastjson.JSON.toJSONString(session), "SystemInfo");
        }
        // The adapter count stays 6 while list position 0 now opens the system messages.
        InfoActivity info = open(6);
        shadowOf(info.infoListView).performItemClick(0);
        assertEquals(SystemInfoActivity.class.getName(), opened(info));

        // Built separately, because the started intent is only recorded under Robolectric, not
        // launched.
        SystemInfoActivity activity = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        assertEquals(2, activity.adapter.getCount());
        String first = activity.adapter.getSessions().get(0).getId();
        shadowOf((android.widget.ListView) activity.findViewById(com.letv.bigstar.R.id.info_list_view)).performItemClick(0);
        // The tap writes recStatus 1 into that message's JSON in SystemInfo.
        assertTrue(SharedPreferencesUtil.getStringValueOfFile(activity, first, "", "SystemInfo").contains("\"recStatus\":1"));
        TestSupport.swipeDelete(activity.findViewById(com.letv.bigstar.R.id.info_list_view), 0);
        assertEquals(1, activity.adapter.getCount());
        // Deleting also removes the entry from SystemInfo, not only from the adapter.
        assertEquals(1, SharedPreferencesUtil.getAllValuesOfFile(activity, "SystemInfo").size());
    }
}
