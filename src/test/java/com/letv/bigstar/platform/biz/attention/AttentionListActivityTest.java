/*
 * Tests the followed-channels list against ApiServer data for user u2, who is signed in freshly
 * before each test. open builds the Activity and waits until the list holds the given number of
 * rows. unfollow taps a row's followed button and then the unfollow button in the dialog
 * DialogManager holds. follows is the server's own array for u2, so checks on it see what the
 * server stored, and edits made before open change what the list loads.
 */
package com.letv.bigstar.platform.biz.attention;

import static com.letv.bigstar.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.letv.bigstar.R;
import com.letv.bigstar.TestSupport;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.stub.api.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttentionListActivityTest {

    private JSONArray follows;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServers();
        TestSupport.login("u2"); // seed: u2 follows c1 (live) and c2
        // Kept as the server's array, so the tests can both change the seed and read back
        // removals.
        follows = ApiServer.data().getJSONObject("userState").getJSONObject("u2").getJSONArray("follows");
    }

    private AttentionListActivity open(int rows) throws Exception {
        AttentionListActivity activity = Robolectric.buildActivity(AttentionListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.attention_list_view);
        waitFor(() -> list.getAdapter().getCount() == rows);
        return activity;
    }

    private static void unfollow(AttentionListActivity activity, int position) {
        ListView list = activity.findViewById(R.id.attention_list_view);
        list.getAdapter().getView(position, null, list).findViewById(R.id.id_followed_btn).performClick();
        // The dialog is read from DialogManager, so it has to be the one the button tap just
        // opened.
        DialogManager.getInstance().getCustomDialog().findViewById(R.id.id_unfollow_btn).performClick();
    }

    @Test
    public void rowOpensItsChannelAndUnfollowRemovesIt() throws Exception {
        AttentionListActivity activity = open(2);
        ListView list = activity.findViewById(R.id.attention_list_view);
        // The seed lists c1 first, so it fills position 0.
        assertEquals("c1", ((AttentionAdapter) list.getAdapter()).getChannel(0).getId());

        shadowOf(list).performItemClick(0);
        // peekNextStartedActivity waits without removing the intent; the getNextStartedActivity
        // call below then takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LiveChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Position 1 holds c2, so unfollowing it leaves one row and removes c2 from the server's
        // list.
        unfollow(activity, 1);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertFalse(follows.contains("c2"));
    }

    @Test
    public void unfollowingTheLastRowShowsTheEmptyView() throws Exception {
        // Removing c2 from the server before open leaves a single followed channel, so the list
        // opens with one row.
        follows.remove("c2");
        AttentionListActivity activity = open(1);
        unfollow(activity, 0);
        ListView list = activity.findViewById(R.id.attention_list_view);
        waitFor(() -> list.getAdapter().getCount() == 0);
        // Once the last row is removed, the empty view has to be shown, and the server's list has
        // to be empty as well.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_attention_empty_view).getVisibility());
        assertEquals(0, follows.size());
    }
}
