/*
 * Drives ChannelActivity under Robolectric against the local ApiServer. setUp signs in as u2
 * through the app's own HttpManager, then fetches menu/channelIndex for c1 and stores the parsed
 * index in ChannelCache, because open() starts the activity with only the channelId extra. open()
 * then waits until the adapter has posts and the channel view is set. Each test finds rows by post
 * id through rowOf and checks results both in the activity's views and in ApiServer's data through
 * post(id). tearDown takes the activity down and clears the user and cookie, so a session from one
 * test does not carry into the next.
 */
package com.letv.bigstar.platform.biz.channel;

import static com.letv.bigstar.TestSupport.await;
import static com.letv.bigstar.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.albumview.AlbumActivity;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.channel.adapter.DynamicsAdapter;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.faceview.FaceRelativeLayout;
import com.letv.bigstar.platform.biz.faceview.FaceSpanManager;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ConDynamicView;
import com.letv.bigstar.platform.biz.model.view.ConReviewView;
import com.letv.bigstar.platform.biz.product.ProductWebViewActivity;
import com.letv.bigstar.platform.biz.product.ProductsActivity;
import com.letv.bigstar.platform.biz.service.AudioManagerService;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.utils.FileUtils;
import com.letv.bigstar.stub.api.ApiServer;
import com.lidroid.xutils.exception.HttpException;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The channel page from its cached index: header, posts, likes, paging, post detail, voice, album, products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChannelActivityTest {

    /**
     * Set by open(). tearDown only takes down a controller that was built, and the voice test
     * destroys and nulls it itself.
     */
    private ActivityController<ChannelActivity> controller;
    private ChannelActivity activity;

    @Before
    public void setUp() throws Exception {
        // reset runs before every test, which matters because tests change ApiServer's data:
        // paging adds 25 posts and the review test adds one.
        ApiServer.start();
        ApiServer.reset();
        // Both base addresses point at the local ApiServer. Request paths such as user/login and
        // menu/channelIndex are relative to the /api/ prefix.
        SystemConfig.SERVER_IP = ApiServer.base();
        SystemConfig.SERVER_URL = ApiServer.base() + "/api/";
        // The cookie and user a sign-in leaves behind (user/login answers the session cookie).
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", "u2");
        params.put("psd", "pw");
        final JSONObject[] login = new JSONObject[1];
        // post answers asynchronously into login[0]. The await result is asserted, so setUp fails
        // if no answer arrives, including on an HTTP failure that leaves the slot null.
        post("user/login", params, login);
        assertTrue(await(() -> login[0] != null));
        // The answer's user field is itself a JSON string; it is parsed to User and made current.
        UserManager.getInstance().setUser(MyJSON.parseObject(login[0].getString("user"), User.class));
        // The hot page, history and messages cache "menu/channelIndex" before opening the channel.
        params = new HashMap<String, String>();
        params.put("channelId", "c1");
        final JSONObject[] index = new JSONObject[1];
        post("menu/channelIndex", params, index);
        assertTrue(await(() -> index[0] != null));
        // The answer is reserialized and parsed to ChannelIndexView under key c1, the same id that
        // open() passes. Any other id finds nothing in the cache.
        ChannelCache.getInstance().getChannelIndexMap().put("c1", MyJSON.parseObject(index[0].toJSONString(), ChannelIndexView.class));
    }

    @After
    public void tearDown() {
        // Only a built activity is taken down, stepping through pause, stop and destroy in
        // lifecycle order.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // User and cookie live in singletons that outlast the test, so both are reset here.
        UserManager.getInstance().setUser(null);
        HttpManager.clearCookie();
    }

    private void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class).putExtra("channelId", "c1");
        // setup() runs create, start, resume and visible, so the activity starts loading during
        // this call.
        controller = Robolectric.buildActivity(ChannelActivity.class, intent).setup();
        activity = controller.get();
        // Loading finishes asynchronously. open returns only once the adapter holds at least one
        // post and getChannelView is non-null, so tests can read both without waiting.
        assertTrue(await(() -> activity.adapter.getCount() > 0 && activity.getChannelView() != null));
    }

    @Test
    public void headerAndPostsLoadFromTheCachedIndex() throws Exception {
        open();
        // header() builds row 0 of the list view's own adapter, which holds the channel header.
        assertEquals("星光现场", ((TextView) header().findViewById(R.id.id_channel_star_name)).getText().toString());
        assertEquals(0, activity.getChannelView().getFocus());
        assertEquals(7, activity.adapter.getCount());
        // Seven posts fit the first page of 20: paging ends there.
        assertTrue(activity.loadComplete);
        // With paging over, the footer's progress view is hidden.
        assertEquals(View.GONE, activity.progressFooter.getVisibility());
    }

    @Test
    public void tenThousandsShowOneDecimalUnderACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // The German locale's decimal separator is a comma, yet the text must read 1.3: 12860 /
        // 10000 = 1.286, shown to one decimal.
        Locale.setDefault(Locale.GERMANY);
        try {
            open(); // c1 has 12860 followers
            assertEquals("1.3万人关注", ((TextView) header().findViewById(R.id.id_channel_star_focus_num)).getText().toString());
        } finally {
            // The default locale is JVM-wide, so it is restored in finally even if the assert
            // fails; otherwise later tests would format under German rules.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void pagingLoadsTheNextPageThenEnds() throws Exception {
        JSONArray posts = ApiServer.data().getJSONArray("posts");
        // Adds 25 c1 posts, each an hour older than the one before (1 h to 25 h ago). With the
        // seven existing posts that makes 32: 20 on the first page and 12 on the second.
        for (int i = 0; i < 25; i++) {
            posts.add(new JSONObject().fluentPut("id", "x" + i).fluentPut("channelId", "c1").fluentPut("userId", "u1")
                    .fluentPut("content", "第" + i + "条").fluentPut("publishTime", System.currentTimeMillis() - 3600000L * (i + 1)));
        }
        open();
        assertEquals(20, activity.adapter.getCount());
        // The first page came back full with 20 posts, so paging is not yet marked complete.
        assertFalse(activity.loadComplete);
        // The second page brings the remaining 12. A page shorter than 20 ends paging, as with the
        // seven posts in the header test.
        activity.loadMoreReviews();
        assertTrue(await(() -> activity.loadComplete));
        assertEquals(32, activity.adapter.getCount());
    }

    @Test
    public void likeAndUnlikeChangeTheCount() throws Exception {
        open();
        int row = rowOf("d2");
        View item = activity.adapter.getView(row, null, activity.listView);
        // The first click on d2's like icon makes the server's likeNum 19 and the row's up flag 0.
        item.findViewById(R.id.dynamic_good_img).performClick();
        assertTrue(await(() -> post("d2").getIntValue("likeNum") == 19));
        assertEquals(0, activity.adapter.getDynamic(row).getUp());
        // getView is called again without a convertView, so the row is rebuilt from the adapter's
        // model and shows like_number formatted with 19.
        item = activity.adapter.getView(row, null, activity.listView);
        assertEquals(activity.getString(R.string.like_number, 19), ((TextView) item.findViewById(R.id.dynamic_good_num)).getText().toString());
        // The second click on the rebuilt row brings both the server and the adapter's model back
        // to 18.
        item.findViewById(R.id.dynamic_good_img).performClick();
        assertTrue(await(() -> post("d2").getIntValue("likeNum") == 18));
        assertEquals(18, activity.adapter.getDynamic(row).getLikeNum());
    }

    @Test
    public void postedReviewIsInTheNextListAndAnEmptyOneIsRefused() throws Exception {
        if (FaceSpanManager.getInstance().pages.isEmpty()) { // the home screen loads the faces at start
            FaceSpanManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        }
        open();
        View item = activity.adapter.getView(rowOf("d1"), null, activity.listView);
        // Clicking the row opens the post's detail popup, which the adapter keeps and getPopup
        // returns.
        item.performClick();
        final ChannelDetailPopupWindow popup = activity.adapter.getPopup();
        // Hot reviews first, then the latest page: rv1 and rv2 are hot, rv3 and rv4 latest.
        assertTrue(await(() -> popup.reviewAdapter.getAllReviews().size() == 4));
        // The server's review count before any send, the baseline for both the refused and the
        // accepted send.
        int reviews = ApiServer.data().getJSONArray("reviews").size();

        EditText box = popup.sendEditText;
        // Three spaces count as empty: after settle the server has no new review and the popup
        // still lists 4.
        box.setText("   ");
        popup.sendComment();
        settle();
        assertEquals(reviews, ApiServer.data().getJSONArray("reviews").size());
        assertEquals(4, popup.reviewAdapter.getAllReviews().size());

        // two emoji from the comment bar's chooser go into the box as pictures, and so show in the sent review
        box.setText("好听");
        View bar = box.getRootView();
        // The face button shows the chooser. Its pager has two more pages than FaceSpanManager has
        // face pages.
        bar.findViewById(R.id.btn_face).performClick();
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ll_facechoose).getVisibility());
        ViewPager pages = bar.findViewById(R.id.vp_contains);
        assertEquals(FaceSpanManager.getInstance().pages.size() + 2, pages.getAdapter().getCount());
        FaceRelativeLayout faces = bar.findViewById(R.id.FaceRelativeLayout); // what each face grid tells of a tap
        box.setText("a]"); // a "]" with no "[" before it: the delete cell takes one character
        box.setSelection(2);
        // onItemClick is called directly with position and id 20, the delete cell. With the cursor
        // after "a]", it leaves "a".
        faces.onItemClick(null, null, 20, 20);
        assertEquals("a", box.getText().toString());
        box.setText("好听");
        // Cells 0 and 1 each insert a face as an ImageSpan, so the box ends up with two spans
        // after the text.
        faces.onItemClick(null, null, 0, 0);
        faces.onItemClick(null, null, 1, 1);
        assertEquals(2, box.getText().getSpans(0, box.length(), ImageSpan.class).length);
        // The box's plain text is kept, to find the sent review by its content later.
        String sent = box.getText().toString();
        popup.sendComment();
        // Sending adds one review on the server, and the popup's list grows from 4 to 5.
        assertTrue(await(() -> ApiServer.data().getJSONArray("reviews").size() == reviews + 1));
        assertTrue(await(() -> popup.reviewAdapter.getAllReviews().size() == 5));
        // The new review's position is not fixed, so it is found by content. If nothing matched,
        // get would throw once the index passed the end.
        int mine = 0;
        while (!sent.equals(popup.reviewAdapter.getAllReviews().get(mine).getContent())) {
            mine++;
        }
        // The review row renders the same text back with two ImageSpans.
        TextView shown = popup.reviewAdapter.getView(mine, null, popup.listView).findViewById(R.id.detail_content);
        assertEquals(2, ((Spanned) shown.getText()).getSpans(0, shown.length(), ImageSpan.class).length);

        // Dismissing the popup and idling the main looper lets the close finish before d1 is
        // clicked again.
        popup.dismissPopup();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000); // the next list's first page holds the reviews from before its "now", to the second
        // Reopening d1 fetches the list again. The sent review must be among the 5 with isLocal
        // false, and d1's reviewNum in the channel list reads 5.
        activity.adapter.getView(rowOf("d1"), null, activity.listView).performClick();
        assertTrue(await(() -> popup.reviewAdapter.getAllReviews().size() == 5));
        boolean fromServer = false;
        for (ConReviewView review : popup.reviewAdapter.getAllReviews()) {
            fromServer |= sent.equals(review.getContent()) && !review.isLocal();
        }
        assertTrue(fromServer);
        assertEquals(5, activity.adapter.getDynamic(rowOf("d1")).getReviewNum());
    }

    @Test
    public void voicePlaysThroughTheServiceAndStopsTheRowAnimation() throws Exception {
        open();
        String url = ApiServer.base() + "/audio/d2.mp3";
        // ShadowMediaPlayer plays only sources registered with addMediaInfo. This clip is 1000 ms
        // long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of whichever player the service creates, for checking its source and
        // state.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);

        View item = activity.adapter.getView(rowOf("d2"), null, activity.listView);
        // Tapping the voice bubble starts the row's frame animation at once, before anything
        // plays.
        item.findViewById(R.id.id_voice_pao_button).performClick();
        AnimationDrawable anim = (AnimationDrawable) ((ImageView) item.findViewById(R.id.id_voice_pao_anim)).getDrawable();
        assertTrue(anim.isRunning());
        Intent play;
        // Other services may have been started first, so started services are drained until the
        // AudioManagerService one. If none matched, play would become null and the loop would
        // throw.
        do {
            play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!AudioManagerService.class.getName().equals(play.getComponent().getClassName()));
        assertEquals(url, play.getStringExtra("url"));

        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and its startCommand is run by hand.
        Robolectric.buildService(AudioManagerService.class, play).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(player[0]);
        assertEquals(DataSource.toDataSource(url), player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        // At the end of the clip the service tells the adapter's handler, which stops the animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(anim.isRunning());
        // leaving the page lets the row go
        controller.pause().stop().destroy();
        // Nulled so tearDown does not take down the destroyed activity a second time.
        controller = null;
        assertNull(DynamicsAdapter.playingImageView);
    }

    @Test
    public void picturesOpenTheAlbumAtTheirPageAndALongPressSavesOne() throws Exception {
        open();
        View item = activity.adapter.getView(rowOf("d4"), null, activity.listView);
        // dynamic_second is d4's second picture, so the album opens at index 1 of 3 and shows 2/3.
        item.findViewById(R.id.dynamic_second).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        TextView count = (TextView) album.findViewById(R.id.text_count);
        assertEquals("2/3", count.getText().toString());
        ((android.support.v4.view.ViewPager) album.findViewById(R.id.pager)).setCurrentItem(2);
        assertEquals("3/3", count.getText().toString());

        // a long press offers to save the picture to the sdcard folder
        settle();
        // Counts the files in the sdcard root before and after. The save must add exactly one.
        File saved = new File(FileUtils.getSdcardRootDir());
        int before = saved.list().length;
        View page = ((android.support.v4.view.ViewPager) album.findViewById(R.id.pager)).getChildAt(0);
        page.findViewById(R.id.pic).performLongClick();
        // The long press shows a PopupWindow, the latest one the application has shown; its save
        // item does the writing.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.text_save).performClick();
        assertEquals(album.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, saved.list().length);
    }

    @Test
    public void productsListOpensTheWebViewWhoseMp4LinksPlay() throws Exception {
        open();
        // The header's product button starts ProductsActivity, whose list loads two products from
        // ApiServer asynchronously.
        header().findViewById(R.id.id_channel_action_product).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class, intent).setup().get();
        final ListView list = (ListView) products.findViewById(R.id.product_list_view);
        assertTrue(await(() -> list.getAdapter().getCount() == 2));
        // Item 0 opens ProductWebViewActivity with the first product's page as its playerUrl
        // extra.
        list.performItemClick(null, 0, 0);
        Intent web = shadowOf(products).getNextStartedActivity();
        assertEquals(ProductWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ApiServer.base() + "/page/product/h1.html", web.getStringExtra("playerUrl"));

        // the page's mp4 link goes to a video player
        ProductWebViewActivity page = Robolectric.buildActivity(ProductWebViewActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.product_web_view);
        String video = ApiServer.base() + "/media/p.mp4?vtype=mp4";
        // The page's WebViewClient is called directly, as WebView would call it for a link. A URL
        // with vtype=mp4 leads to an ACTION_VIEW intent typed video/mp4, with the URL as its data.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, video);
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("video/mp4", player.getType());
        assertEquals(video, player.getDataString());
    }

    /** The list's header row: channel logo, name, follow, share and product buttons, video. */
    private View header() {
        return activity.listView.getAdapter().getView(0, null, activity.listView);
    }

    /**
     * Returns the position in activity.adapter of the post with this id. It fails with the id if
     * the post is not listed.
     */
    private int rowOf(String id) {
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            ConDynamicView dynamic = activity.adapter.getDynamic(i);
            if (id.equals(dynamic.getId())) {
                return i;
            }
        }
        throw new AssertionError(id);
    }

    /**
     * Reads the post from ApiServer's data, so tests see the server's counts rather than the app's
     * copy. It fails with the id if the post is absent.
     */
    private static JSONObject post(String id) {
        for (Object o : ApiServer.data().getJSONArray("posts")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(id);
    }

    /** Posts through the app's HttpManager; the answer's data lands in out[0]. */
    private static void post(String path, HashMap<String, String> params, final JSONObject[] out) {
        CSDRequestData request = new CSDRequestData();
        request.setParams(params);
        request.setUrl(path);
        HttpManager.requestPost(request, new HttpCallBack() {
            public boolean httpCallBackPreFilter(CSDResponse r, String biz) {
                return false;
            }

            public boolean doSucess(CSDResponse r, String msg, String biz) {
                // The response data is a JSON string, parsed here into an object. Failure and
                // exception paths leave out[0] null, so the caller's await fails.
                out[0] = MyJSON.parseObject((String) r.getData());
                return true;
            }

            public boolean doFailure(HttpException e, String msg, String biz) {
                return true;
            }

            public boolean doException(CSDResponse r, String biz) {
                return true;
            }
        });
    }
}
