/*
 * Drives HistoryActivity under Robolectric against the stub servers, seeding watch history into
 * the ViewHistory preferences file and checking the list, swipe menus, row taps and cloud sync.
 * setUp empties the activity's static savedVideos and pending add, delete and update collections,
 * because static state outlives each activity and would carry over between tests. Each test seeds
 * entries before building the activity so it reads them on creation. touch and the TestSupport
 * helpers feed gestures straight into the list, and waitFor is used wherever a result arrives
 * later.
 */
package com.letv.bigstar.platform.biz.history;

import static com.letv.bigstar.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.R;
import com.letv.bigstar.TestSupport;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.bigstar.stub.api.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServers();
        HistoryActivity.savedVideos.clear();
        HistoryActivity.pendingAdds.clear();
        HistoryActivity.pendingDeletes.clear();
        HistoryActivity.pendingUpdates.clear();
    }

    /**
     * Stores the entry as JSON under its own vedioId key in ViewHistory so the activity finds it,
     * and returns it so it can also be placed in cloud data; see 12 becomes the position extra
     * 12000 checked below.
     */
    private static JSONObject video(String id, String channelId, int see) {
        JSONObject v = new JSONObject();
        v.fluentPut("vedioId", id).fluentPut("channelId", channelId).fluentPut("title", "节目" + id)
                .fluentPut("see", see).fluentPut("vedioLen", 600);
        SharedPreferencesUtil.saveValueTOFile(BaseApplication.getInstance(), id, v.toJSONString(), "ViewHistory");
        return v;
    }

    private static ListView list(HistoryActivity activity) {
        return activity.findViewById(R.id.history_list_view);
    }

    private static int rowOf(HistoryActivity activity, String id) {
        // Has no end condition, so the id must be in the adapter; otherwise get throws once i
        // passes the last row.
        for (int i = 0; ; i++) {
            if (activity.adapter.getVideos().get(i).getVedioId().equals(id)) {
                return i;
            }
        }
    }

    @Test
    public void rowOpensItsChannelAtTheSavedPosition() throws Exception {
        video("v1", "c2", 12);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(1, activity.adapter.getCount());
        shadowOf(list(activity)).performItemClick(0);
        // The started activity may show up only after the tap's handling finishes, so the test
        // waits before reading it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(12000, intent.getIntExtra("position", 0));
    }

    @Test
    public void aTapBesideAnOpenMenuClosesItWithoutOpeningThatRow() throws Exception {
        video("v1", "c2", 12);
        video("v2", "c1", 30);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView list = list(activity);
        // Lays the list out so its children have real heights to derive touch points from.
        TestSupport.layOut(list);
        // With rows of equal height h, h/2 is row 0's centre and 3h/2 is row 1's; for h = 100 that
        // gives y 50 and 150.
        int first = list.getChildAt(0).getHeight() / 2;
        int second = first * 3;
        touch(list, MotionEvent.ACTION_DOWN, 400, first); // a swipe to the left opens row 0's menu
        touch(list, MotionEvent.ACTION_MOVE, 300, first);
        touch(list, MotionEvent.ACTION_MOVE, 100, first);
        touch(list, MotionEvent.ACTION_UP, 100, first);
        // The list keeps its open row in a private field named openRow, read by reflection;
        // non-null means row 0's menu is open.
        assertNotNull(ReflectionHelpers.getField(list, "openRow"));

        // A tap on row 1 while row 0's menu is still open.
        touch(list, MotionEvent.ACTION_DOWN, 200, second);
        touch(list, MotionEvent.ACTION_UP, 200, second);
        // Gives any click handling posted by the tap a chance to run before asserting that nothing
        // was opened.
        TestSupport.settle();
        assertNull(ReflectionHelpers.getField(list, "openRow"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void touch(ListView list, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void deletesSyncOnLeaveWhenLoggedIn() throws Exception {
        // v1 goes into u2's cloud views, and video also writes it locally, while v2 below exists
        // only locally.
        ApiServer.data().getJSONObject("userState").getJSONObject("u2").getJSONObject("views")
                .put("v1", video("v1", "c2", 12));
        video("v2", "c1", 30);
        TestSupport.login("u2"); // cloud {v1}, local {v1, v2}: v2 waits to be added
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity activity = controller.get();
        // Both entries show: v1 from both sides and v2 from local data.
        assertEquals(2, activity.adapter.getCount());

        // Deleting v1 must reach the cloud alongside v2's pending add.
        TestSupport.swipeDelete(list(activity), rowOf(activity, "v1"));
        assertEquals(1, activity.adapter.getCount());
        // Leaving the activity is what sends the queued changes.
        controller.pause().stop().destroy();
        JSONObject views = ApiServer.data().getJSONObject("userState").getJSONObject("u2").getJSONObject("views");
        // Once pendingAdds is empty the sync has run, and the cloud must hold only v2: v1 deleted,
        // v2 added.
        waitFor(() -> HistoryActivity.pendingAdds.isEmpty());
        // The key set is compared as a JSON array, so exactly one key, v2, passes.
        assertEquals(JSON.parseArray("[\"v2\"]"), JSON.parseArray(JSON.toJSONString(views.keySet())));
    }

    @Test
    public void deletingTheLastRowShowsTheEmptyView() {
        video("v1", "c2", 12);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        TestSupport.swipeDelete(list(activity), 0);
        assertEquals(0, activity.adapter.getCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        // Logged out, the delete empties the local file and leaves nothing queued in
        // pendingDeletes.
        assertTrue(SharedPreferencesUtil.getAllValuesOfFile(activity, "ViewHistory").isEmpty());
        assertTrue(HistoryActivity.pendingDeletes.isEmpty());
    }
}
