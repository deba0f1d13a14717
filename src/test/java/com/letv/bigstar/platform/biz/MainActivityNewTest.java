/*
 * Tests the home Activity against ApiServer's seeded data. Before each test it calls
 * StandIns.start, resets the server data and clears the signed-in user; launch then builds
 * MainActivityNew and waits until its adapter has rows. The tests cover four behaviours: the feed
 * shows banner, guess and card rows and grows on a further loadData; cards open LiveChatActivity
 * or ChannelActivity according to their type, and the banner opens its web page; following from
 * the guess strip asks for login when signed out and raises attentionNum on the server when signed
 * in; and a newer server app version brings up the update dialog, whose confirm starts the
 * download service.
 */
package com.letv.bigstar.platform.biz;

import static com.letv.bigstar.TestSupport.await;
import static com.letv.bigstar.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.bigstar.R;
import com.letv.bigstar.TestSupport;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.biz.mainpage.adapter.MainPageAdapter;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.IndexView;
import com.letv.bigstar.platform.lib.widget.banner.Banner;
import com.letv.bigstar.platform.lib.widget.banner.BannerWebViewActivity;
import com.letv.bigstar.stub.StandIns;
import com.letv.bigstar.stub.api.ApiServer;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {

    private MainActivityNew home;
    private ListView feed;
    private MainPageAdapter adapter;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        ApiServer.reset();
        // UserManager's user survives from one test to the next, so any user left signed in by an
        // earlier test is cleared here.
        UserManager.getInstance().setUser(null);
    }

    private void launch() throws Exception {
        home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        feed = home.findViewById(R.id.main_page_list_view);
        // Uses the Activity's own adapter rather than feed.getAdapter(), so positions leave out
        // the list's header and footer views.
        adapter = home.adapter;
        assertTrue(await(() -> adapter.getCount() > 0));
    }

    /**
     * Returns the first row of the given type, built fresh with no convertView and then laid out.
     * Throws AssertionError when the feed has no row of that type.
     */
    private View row(int type) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((IndexView) adapter.getItem(i)).getType() == type) {
                View view = adapter.getView(i, null, feed);
                // A measure spec of 0 is UNSPECIFIED with size 0, so the row takes its own
                // preferred size. The 480 x 300 layout then gives its children real bounds.
                view.measure(0, 0);
                view.layout(0, 0, 480, 300);
                return view;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    @Test
    public void feedShowsEachKindAndPagesOnScroll() throws Exception {
        launch();
        assertTrue(await(() -> BaseApplication.getInstance().isServiceConnected()));
        // Saved before paging so the later await can check for growth; the lambda needs an
        // effectively final value.
        int first = adapter.getCount();
        // the list's top spacer keeps the 48dp top bar off the banner
        TestSupport.layOut(feed);
        // 48dp converted to pixels and rounded; for example, density 1.5 gives 72 px and density
        // 1.0 gives 48 px.
        assertEquals(Math.round(48 * home.getResources().getDisplayMetrics().density), feed.getChildAt(0).getHeight());
        assertTrue(row(MainPageAdapter.TYPE_BANNER) instanceof Banner);
        assertTrue(row(MainPageAdapter.TYPE_GUESS) instanceof RecyclerView);
        TextView starName = row(MainPageAdapter.TYPE_CARD).findViewById(R.id.id_card_star_name);
        assertTrue(starName.getText().length() > 0);

        // Selects the last item and lays the list out 100000 px tall, so every row is placed
        // before loadData(false) is called directly. The adapter must then end up larger than
        // first.
        feed.setSelection(feed.getCount() - 1);
        feed.measure(0, 0);
        feed.layout(0, 0, 480, 100000);
        home.loadData(false);
        assertTrue(await(() -> adapter.getCount() > first));
    }

    @Test
    public void cardsOpenTheScreenOfTheirKindAndBannerItsPage() throws Exception {
        launch();
        boolean live = false, other = false;
        // Stops as soon as one live card and one other card have been checked.
        for (int i = 0; i < adapter.getCount() && !(live && other); i++) {
            IndexView item = (IndexView) adapter.getItem(i);
            if (item.getType() != MainPageAdapter.TYPE_CARD) {
                continue;
            }
            adapter.getView(i, null, feed).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            // extObj is sent through a JSON round trip so its "type" can be read whatever its Java
            // class is. Type 0 expects LiveChatActivity; any other value expects ChannelActivity.
            boolean isLive = com.alibaba.fastjson.JSON.parseObject(
                    com.alibaba.fastjson.JSON.toJSONString(item.getExtObj())).getIntValue("type") == 0;
            assertEquals(isLive ? LiveChatActivity.class.getName() : ChannelActivity.class.getName(),
                    next.getComponent().getClassName());
            assertNotNull(next.getStringExtra("channelId"));
            live |= isLive;
            other |= !isLive;
        }
        // Passes only if the seed data holds cards of both kinds.
        assertTrue(live && other);

        // The banner's item is bound by hand and released with ACTION_UP, the same way
        // StartExample does it.
        RecyclerView strip = row(MainPageAdapter.TYPE_BANNER).findViewById(R.id.banner_container);
        RecyclerView.ViewHolder holder = strip.getAdapter().createViewHolder(strip, 0);
        strip.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(BannerWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertNotNull(page.getStringExtra("url"));
    }

    @Test
    public void guessFollowAsksForLoginWhenLoggedOut() throws Exception {
        launch();
        // The guess row is itself a RecyclerView. Its holder for position 0 is bound by hand
        // because the strip has no layout.
        RecyclerView guess = (RecyclerView) row(MainPageAdapter.TYPE_GUESS);
        RecyclerView.ViewHolder holder = guess.getAdapter().createViewHolder(guess, 0);
        guess.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.star_attention_status).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Signed out, tapping follow must leave a dialog showing; no server change is checked
        // here.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void guessFollowReachesTheServerWhenLoggedIn() throws Exception {
        launch();
        // Signs in after launch, so the guess strip is bound while a user is set.
        TestSupport.login("10001");

        RecyclerView guess = (RecyclerView) row(MainPageAdapter.TYPE_GUESS);
        RecyclerView.ViewHolder holder = guess.getAdapter().createViewHolder(guess, 0);
        guess.getAdapter().bindViewHolder(holder, 0);
        // Channel 0 of the guess item is the one bound to holder position 0, so its id names the
        // server record the tap should change.
        IndexView guessItem = (IndexView) adapter.getItem(indexOf(MainPageAdapter.TYPE_GUESS));
        ChannelView channel = com.alibaba.fastjson.JSON.parseArray(
                com.alibaba.fastjson.JSON.toJSONString(guessItem.getMultiObj()), ChannelView.class).get(0);
        // The record is read from ApiServer.data() and polled as it is. This works only if the
        // server updates that same object when the follow request arrives.
        final JSONObject server = channelOnServer(channel.getId());
        final long before = server.getLongValue("attentionNum");
        holder.itemView.findViewById(R.id.star_attention_status).performClick();
        // Expects exactly one more follower. For example, 5 before the tap must become 6.
        assertTrue(await(() -> server.getLongValue("attentionNum") == before + 1));
    }

    private int indexOf(int type) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((IndexView) adapter.getItem(i)).getType() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the channel in the server's "channels" array by id, and throws AssertionError carrying
     * the id when none matches.
     */
    private static JSONObject channelOnServer(String id) {
        for (Object c : ApiServer.data().getJSONArray("channels")) {
            if (id.equals(((JSONObject) c).getString("id"))) {
                return (JSONObject) c;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        // Changed in the server data before launch, so the Activity starts with "2.0" already in
        // place.
        ApiServer.data().getJSONObject("app").put("appVersion", "2.0");
        launch();
        // Waiting for a dialog that contains upgrade_version picks out the update dialog from any
        // other dialog shown first.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_version) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm_on_dialog).performClick();
        Intent service = shadowOf(home).getNextStartedService();
        // Started services are queued. Entries whose class name ends in CdeService are passed over
        // until the next service is found.
        while (service.getComponent().getClassName().endsWith("CdeService")) {
            service = shadowOf(home).getNextStartedService();
        }
        assertEquals("com.letv.bigstar.platform.lib.utils.DownLoadService", service.getComponent().getClassName());
    }
}
