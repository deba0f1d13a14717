/*
 * Tests HotKaActivity's channel list against the stub ApiServer. open builds the activity and
 * waits until the list shows more than two rows, and adapter unwraps HotKaAdapter from the
 * header-wrapped ListView adapter. The hot channel sits on a row of its own and the rest fill rows
 * of four, so row counts and sizes are checked against the seeded channels. Tests add channels by
 * changing the server's channel array in place before a load or refresh. Clicks go through views
 * built by getView, and started activities are read from the Robolectric shadow.
 */
package com.letv.bigstar.platform.biz.hotka;

import static com.letv.bigstar.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.R;
import com.letv.bigstar.TestSupport;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.stub.api.ApiServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotKaActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServers();
    }

    private HotKaActivity open() throws Exception {
        HotKaActivity activity = Robolectric.buildActivity(HotKaActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.hot_ka_list_view);
        // More than two rows means the first page is in; the seed gives three.
        waitFor(() -> list.getAdapter().getCount() > 2);
        return activity;
    }

    private static HotKaAdapter adapter(HotKaActivity activity) {
        ListView list = activity.findViewById(R.id.hot_ka_list_view);
        // The list carries a loading footer, so its adapter is a HeaderViewListAdapter wrapping
        // HotKaAdapter.
        return (HotKaAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static String opened(HotKaActivity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hotChannelAloneThenFourARowAndImagesOpenByKind() throws Exception {
        HotKaActivity activity = open();
        HotKaAdapter adapter = adapter(activity);
        // seed: c1 is the hot one, c2..c8 are not
        assertEquals(3, adapter.getCount());
        assertEquals("c1", adapter.getChannelRow(0).get(0).getId());
        // View type 1 marks the single hot-channel row.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(4, adapter.getChannelRow(1).size());
        assertEquals(3, adapter.getChannelRow(2).size());

        ListView list = activity.findViewById(R.id.hot_ka_list_view);
        // The hot channel's image opens LiveChatActivity, while the first image of a regular row
        // opens ChannelActivity.
        adapter.getView(0, null, list).findViewById(R.id.hot_star_img).performClick();
        assertEquals(LiveChatActivity.class.getName(), opened(activity));
        adapter.getView(1, null, list).findViewById(R.id.hot_star_img_one).performClick();
        assertEquals(ChannelActivity.class.getName(), opened(activity));

        // a pull to refresh that brings one new channel shows it beside the ones already there
        JSONArray channels = ApiServer.data().getJSONArray("channels");
        // Clones the eighth entry, c8, so c9 is an ordinary channel with its own id and name.
        channels.add(channels.getJSONObject(7).clone().fluentPut("id", "c9").fluentPut("name", "频道9"));
        // true marks the refresh; all nine channels are expected to be shown afterwards, not only
        // the new one.
        activity.loadChannelList(true);
        waitFor(() -> shown(adapter) == 9);
    }

    /**
     * Counts channels across all rows, which a row count cannot show: nine channels still fit in 3
     * rows.
     */
    private static int shown(HotKaAdapter adapter) {
        int channels = 0;
        for (List<ChannelView> row : adapter.getChannelRows()) {
            channels += row.size();
        }
        return channels;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() throws Exception {
        JSONArray channels = ApiServer.data().getJSONArray("channels");
        // Adds c9 to c30, so the server holds 30 channels, more than one page.
        for (int i = 9; i <= 30; i++) {
            JSONObject c = channels.getJSONObject(7).clone();
            channels.add(c.fluentPut("id", "c" + i).fluentPut("name", "频道" + i));
        }
        HotKaActivity activity = open();
        HotKaAdapter adapter = adapter(activity);
        // page 1: 20 channels = [c1], then rows of 4, 4, 4, 4, 3
        assertEquals(6, adapter.getCount());
        // Only 20 of the 30 have arrived, so another page remains.
        assertFalse(activity.lastPage);

        ListView list = activity.findViewById(R.id.hot_ka_list_view);
        // Selecting the last row, letting the looper apply it, then reporting an idle scroll state
        // is what the scroll listener takes as reaching the end.
        list.setSelection(list.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.scrollListener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page brings the other 10: 29 regular channels in rows of four make 8 rows,
        // plus the hot row gives 9.
        waitFor(() -> adapter.getCount() == 9);
        assertEquals(30, adapter.getChannelMap().size());
        assertTrue(activity.lastPage);
        // The loading footer is hidden once the last page is in.
        assertEquals(View.GONE, activity.loadingFooter.getVisibility());
    }

    @Test
    public void nameTapTogglesTheFollowOnTheServer() throws Exception {
        // Following needs a logged-in user; the next test covers the logged-out tap.
        TestSupport.login("u1");
        HotKaActivity activity = open();
        HotKaAdapter adapter = adapter(activity);
        ListView list = activity.findViewById(R.id.hot_ka_list_view);
        View name = adapter.getView(1, null, list).findViewById(R.id.hot_star_name_one);
        // u1's follows array on the stub server is read directly so each toggle can be seen
        // arriving.
        JSONArray follows = ApiServer.data().getJSONObject("userState").getJSONObject("u1").getJSONArray("follows");

        name.performClick();
        waitFor(() -> follows.contains("c2"));
        // After the follow, c2's focus reads 0, whereas the logged-out test sees it stay 1.
        assertEquals(0, adapter.getChannelRow(1).get(0).getFocus());
        name.performClick();
        waitFor(() -> !follows.contains("c2"));
    }

    @Test
    public void loggedOutNameTapChangesNothing() throws Exception {
        HotKaActivity activity = open();
        HotKaAdapter adapter = adapter(activity);
        ListView list = activity.findViewById(R.id.hot_ka_list_view);
        adapter.getView(1, null, list).findViewById(R.id.hot_star_name_one).performClick();
        // Lets posted work run, so a change, had one been made, would show in the check below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getChannelRow(1).get(0).getFocus());
    }
}
