/*
 * Exercises VideoView inside PlayActivity or a plain BaseActivity against ApiServer, which serves
 * programs, comments, likes and playlists. ShadowMediaPlayer reports a 60-second length for every
 * source. setUp points SystemConfig at the server, turns off Wi-Fi-only and waits until the
 * application has bound its service. tearDown stops danmaku and the proxy client, clears the
 * CdeHelper singleton, the current user and the server data, so no state reaches the next test.
 * surface() hands the view its surface and waits for the media player, and private popups,
 * listeners and lists are read through ReflectionHelpers.
 */
package com.letv.bigstar.platform.lib.widget.media;

import static com.letv.bigstar.TestSupport.settle;
import static com.letv.bigstar.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ConProView;
import com.letv.bigstar.platform.biz.model.view.ConReviewView;
import com.letv.bigstar.platform.biz.player.activity.PlayActivity;
import com.letv.bigstar.platform.biz.player.adapter.VerticalCommentsAdapter;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;
import com.letv.bigstar.platform.lib.utils.SettingSwichUtil;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.bigstar.stub.api.ApiServer;
import com.lidroid.xutils.exception.HttpException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {
    static {
        // The application binds the app's own CDE stand-in service when it starts.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /**
     * The running application, cast to reach its network type, proxy client and service state.
     */
    private BaseApplication app;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        SystemConfig.SERVER_IP = ApiServer.base();
        SystemConfig.SERVER_URL = ApiServer.base() + "/api/";
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        SettingSwichUtil.setOnlyWifi(app, false);
        // Every data source reports a 60000 ms length with no preparation delay, so a 30000 ms
        // seek is in range.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Tests that play through the local proxy need the bound service, so none starts before it
        // is connected.
        waitFor(() -> app.isServiceConnected());
    }

    @After
    public void tearDown() throws Exception {
        DanmakuManager.getInstance(app).stop();
        app.getPpClient().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the singleton so the next test's helper is created for that test's application.
        ReflectionHelpers.setStaticField(com.letv.pp.cde.CdeHelper.class, "instance", null);
        UserManager.getInstance().setUser(null);
        ApiServer.reset();
    }

    @Test
    public void liveUrlPlaysThroughTheCdeProxy() throws Exception {
        // A live source; it must reach the player rewritten through the local proxy.
        String source = ApiServer.base() + "/live/p1?stream_id=720p";
        VideoView view = open(play(0, source)).findViewById(R.id.video_view);
        surface(view);

        assertTrue(view.isPlaying());
        String uri = ReflectionHelpers.getField(shadowOf(view.mMediaPlayer).getDataSource(), "dataSource");
        // The player gets a localhost URL on the proxy client's port, not the source itself.
        assertTrue(uri, uri.startsWith("http://127.0.0.1:" + app.getPpClient().getServicePort() + "/play?"));
        HttpURLConnection proxy = (HttpURLConnection) new URL(uri).openConnection();
        proxy.setInstanceFollowRedirects(false);
        // Redirects are not followed, so the 302 and its Location can be checked: the original
        // source with format=0&expect=2 appended, plus an lstm parameter.
        assertEquals(302, proxy.getResponseCode());
        String location = proxy.getHeaderField("Location");
        assertTrue(location, location.startsWith(source + "&format=0&expect=2"));
        assertTrue(location, location.contains("&lstm="));
    }

    @Test
    public void onMobileDataTheOnlyWifiDialogsKeepWatchingPlays() throws Exception {
        // Only-Wi-Fi on and a mobile network make the view hold playback and ask first.
        SettingSwichUtil.setOnlyWifi(app, true);
        app.setNetworkType(NetworkUtil.TYPE_MOBILE);
        DialogManager.getInstance().setmCustomDialog(null); // the manager, and an earlier test's dialog, outlive a test
        VideoView view = open(play(1, "vod-p2").putExtra("proId", "p2")).findViewById(R.id.video_view);
        view.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.isPlaying());
        // The dialog's cancel button is the one labelled keep_watching.
        View dialog = DialogManager.getInstance().getCustomDialog().findViewById(R.id.btn_cancle_on_dialog);
        assertEquals(app.getString(R.string.keep_watching), ((TextView) dialog).getText().toString());

        dialog.performClick();
        waitFor(() -> view.isPlaying());
        // Choosing keep watching starts playback and is remembered in the "KeepWatching"
        // preference.
        assertTrue(SharedPreferencesUtil.getBooleanValue(app, "KeepWatching", false));
    }

    @Test
    public void aCommentFromTheFullScreenInputIsStored() throws Exception {
        login("u3");
        VideoView view = open(play(1, "vod-p2").putExtra("proId", "p2").putExtra("channelId", "c2")).findViewById(R.id.video_view);
        // Captured first, so the check is relative to reviews that already exist.
        int reviews = ApiServer.data().getJSONArray("reviews").size();
        view.findViewById(R.id.comment).performClick();
        // The comment button creates mCommentPopupWindow, and popupView fails if it was not
        // created.
        View input = popupView(view, "mCommentPopupWindow");
        ((TextView) input.findViewById(R.id.et_sendmessage)).setText("横屏评论");
        input.findViewById(R.id.btn_send).performClick();
        waitFor(() -> ApiServer.data().getJSONArray("reviews").size() == reviews + 1);
    }

    @Test
    public void aPortraitCommentIsSentAfterTheFullScreenInputWasOpened() throws Exception {
        login("u3");
        VideoView view = portraitVod();
        view.findViewById(R.id.menu).performClick();
        popupView(view, "mMenuPopupWindow").findViewById(R.id.pop_comments).performClick();
        // Opens the full-screen input between opening the portrait comments and sending, so the
        // portrait send must still reach the server.
        view.showCommentPopupWindow();
        int reviews = ApiServer.data().getJSONArray("reviews").size();
        View comments = view.getCommentPopupWindowPortrait().getContentView();
        ((TextView) comments.findViewById(R.id.et_sendmessage)).setText("竖屏评论");
        comments.findViewById(R.id.btn_send).performClick();
        waitFor(() -> ApiServer.data().getJSONArray("reviews").size() == reviews + 1);
    }

    @Test
    public void aSeekWhilePausedIsWherePlayResumes() throws Exception {
        VideoView view = portraitVod();
        waitFor(() -> view.isPlaying());
        view.pause();
        // Calling start and stop tracking around setProgress acts like a user's drag. A
        // setProgress alone may not be treated as a seek.
        android.widget.SeekBar.OnSeekBarChangeListener drag = ReflectionHelpers.getField(view, "mSeekBarChangeListener");
        drag.onStartTrackingTouch(view.mVodSeekBar);
        view.mVodSeekBar.setProgress(30000);
        drag.onStopTrackingTouch(view.mVodSeekBar);
        view.start();
        shadowOf(Looper.getMainLooper()).idle();
        // 30000 of the 60000 ms length; play must resume there, not where it paused.
        assertTrue(view.mMediaPlayer.getCurrentPosition() >= 30000);
    }

    @Test
    public void backFromFullScreenReturnsPositionLikeAndAutoPlay() throws Exception {
        // Starts 5000 ms in, so the returned position must be at least that.
        Intent intent = play(1, "vod-p2").putExtra("playposition", 5000).putExtra("proId", "p2");
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        VideoView view = controller.get().findViewById(R.id.video_view);
        surface(view);
        waitFor(() -> view.isPlaying());

        controller.get().onBackPressed();

        Intent result = shadowOf(controller.get()).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertTrue(result.getIntExtra("playposition", 0) >= 5000);
        assertTrue(result.getBooleanExtra("autoPlay", false));
        // false is checked against a default of true, so it passes only if "like" was written into
        // the result.
        assertFalse(result.getBooleanExtra("like", true));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void playlistPagesToTheEndAndATapPlaysThatProgram() throws Exception {
        VideoView view = portraitVod();
        view.findViewById(R.id.menu).performClick();
        popupView(view, "mMenuPopupWindow").findViewById(R.id.pop_playlist).performClick();
        // Opening the playlist loads channel c2's two programs.
        waitFor(() -> view.mPlayList.size() == 2);
        ListView list = view.mListView;
        // Header, the two programs of channel c2 (p2, then the older p9).
        assertEquals(3, list.getAdapter().getCount());

        // The ListView lays out no children until measured and laid out, so the scroll listener
        // has no visible items to judge.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        // Going idle at the end starts loading the next page; it ends with still two programs and
        // no footer, so there is nothing more to page.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(view.isLoadingData);
        waitFor(() -> !view.isLoadingData);
        assertEquals(2, view.mPlayList.size());
        assertEquals(0, list.getFooterViewsCount());

        // Position 2, past the header and p2, is the older program p9, and its title must become
        // the view's title.
        list.performItemClick(null, 2, 2);
        waitFor(() -> view.isPlaying());
        assertEquals("小鱼的周末vlog 第11期", view.mTitle);
        String uri = ReflectionHelpers.getField(shadowOf(view.mMediaPlayer).getDataSource(), "dataSource");
        assertTrue(uri, uri.contains("/play?"));
    }

    @Test
    public void pollingNextPlaysTheLastProgramThenWrapsToTheFirst() throws Exception {
        VideoView view = portraitVod();
        // Three entries are added after the list, starting at index 1, so next() goes 1 → 2, then
        // wraps 2 → 0 and plays the first entry, "vod-p9".
        for (String url : new String[]{"vod-p9", "vod-p2", "vod-p2"}) {
            ConProView program = new ConProView();
            program.setTitle(url);
            program.setPlayerUrl(url);
            view.mPlayList.add(program);
        }
        view.current_polling_position = 1;
        view.next();
        assertEquals(2, view.current_polling_position);
        view.next();
        assertEquals(0, view.current_polling_position);
        assertEquals("vod-p9", view.mTitle);
    }

    @Test
    public void commentsLoadSendRefusesEmptyAndTheLikeToggles() throws Exception {
        login("u3");
        VideoView view = portraitVod();
        // Loads the program's info, including its like count of 88.
        view.requestPlayListInfo();
        waitFor(() -> "88".equals(likeNumber(view)));

        // Each click toggles the like: 88 → 89 with getLike true, then back to 88 with it false.
        view.findViewById(R.id.like).performClick();
        waitFor(() -> "89".equals(likeNumber(view)));
        assertTrue(view.getLike());
        view.findViewById(R.id.like).performClick();
        waitFor(() -> "88".equals(likeNumber(view)));
        assertFalse(view.getLike());

        view.findViewById(R.id.menu).performClick();
        popupView(view, "mMenuPopupWindow").findViewById(R.id.pop_comments).performClick();
        // Hot (rv6, upNum 3), then the latest (rv6, rv7).
        waitFor(() -> view.mCommentsAdapter.getCount() == 3);
        int reviews = ApiServer.data().getJSONArray("reviews").size();

        View comments = view.getCommentPopupWindowPortrait().getContentView();
        // With the input empty, send must add nothing.
        comments.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reviews, ApiServer.data().getJSONArray("reviews").size());

        ((TextView) comments.findViewById(R.id.et_sendmessage)).setText("好看");
        comments.findViewById(R.id.btn_send).performClick();
        waitFor(() -> view.mCommentsAdapter.getCount() == 4);
        // The new comment shows at index 1, just after the hot entry at index 0, and the server
        // stores it under resId p2 and userId u3.
        assertEquals("好看", ((ConReviewView) view.mCommentsAdapter.getItem(1)).getContent());
        JSONObject sent = ApiServer.data().getJSONArray("reviews").getJSONObject(reviews);
        assertEquals("p2", sent.getString("resId"));
        assertEquals("u3", sent.getString("userId"));
    }

    @Test
    public void commentAgeShowsTheLargestUnitWithWholeDaysAsHours() {
        Activity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        List<ConReviewView> reviews = new ArrayList<ConReviewView>();
        long now = System.currentTimeMillis();
        // Ages of 25 hours 5 seconds, 90 seconds and 0. Per the test name they show as 25 hours
        // (not one day), 1 minute (1.5 rounded down) and 1 second, never 0.
        for (long ago : new long[]{25 * 3600 * 1000L + 5000, 90 * 1000L, 0}) {
            ConReviewView review = new ConReviewView();
            review.setCreateTime(new Timestamp(now - ago));
            review.setContent("");
            reviews.add(review);
        }
        VerticalCommentsAdapter adapter = new VerticalCommentsAdapter(host, reviews, null);

        assertEquals("25小时前", createTime(adapter, 0));
        assertEquals("1分前", createTime(adapter, 1));
        assertEquals("1秒前", createTime(adapter, 2));
    }

    @Test
    public void barrageButtonFeedsTheDanmakuViewAndStopsIt() throws Exception {
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class,
                play(1, "vod-p2").putExtra("proId", "p2").putExtra("channelId", "c2")).setup();
        VideoView view = controller.get().findViewById(R.id.video_view);
        // The danmaku view's own list, so items fed and cleared can be counted.
        List<?> items = ReflectionHelpers.getField(view.mDanmakuView, "items");

        view.findViewById(R.id.video_barrage).performClick();
        waitFor(() -> !items.isEmpty());
        assertTrue(view.mShowDanmaku);
        // each of p2's two reviews shows once: the next page starts before the last one, and the paging ends
        settle();
        settle();
        assertEquals(2, items.size());

        // The second click turns danmaku off and empties the items.
        view.findViewById(R.id.video_barrage).performClick();
        assertFalse(view.mShowDanmaku);
        assertTrue(items.isEmpty());
    }

    @Test
    public void multiAngleOpensTheLiveRoomOfTheChannel() throws Exception {
        login("u3");
        Activity host = open(play(0, ApiServer.base() + "/live/p1?stream_id=720p").putExtra("channelId", "c1"));

        host.findViewById(R.id.multi_angle).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c1", started.getStringExtra("channelId"));
        // Opening the live room also finishes the player.
        assertTrue(host.isFinishing());
    }

    /**
     * The tests pass type 0 with live URLs and 1 with on-demand ones; autoPlay is always set.
     */
    private Intent play(int type, String url) {
        return new Intent(app, PlayActivity.class).putExtra("type", type).putExtra("url", url)
                .putExtra("title", "t").putExtra("autoPlay", true);
    }

    private Activity open(Intent intent) {
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    /** Robolectric draws no TextureView, so the host hands the view its surface. */
    private void surface(VideoView view) throws Exception {
        // Robolectric draws no TextureView, so the surface callback is called directly. The player
        // is created only afterwards, hence the wait before idling the main looper.
        view.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        waitFor(() -> view.mMediaPlayer != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A portrait on-demand player of program p2 (channel c2) in a plain activity. */
    private VideoView portraitVod() throws Exception {
        // Used by tests that need a VideoView outside PlayActivity. It is built as type VOD with
        // autoPlay on, so it starts once surface() runs.
        Activity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        VideoView view = new VideoView(host);
        host.setContentView(view);
        view.setChannelId("c2");
        view.setProId("p2");
        view.setType(VideoView.TYPE_VOD);
        view.setAutoPlay(true);
        view.setUrl("vod-p2");
        surface(view);
        return view;
    }

    private static View popupView(VideoView view, String field) {
        android.widget.PopupWindow popup = ReflectionHelpers.getField(view, field);
        // Fails if the click meant to create this popup did not.
        assertNotNull(popup);
        return popup.getContentView();
    }

    private static String likeNumber(VideoView view) {
        return ((TextView) view.findViewById(R.id.like_number)).getText().toString();
    }

    private static String createTime(VerticalCommentsAdapter adapter, int position) {
        View row = adapter.getView(position, null, null);
        return ((TextView) row.findViewById(R.id.create_time)).getText().toString();
    }

    /** Signs in to the API stand-in as the app does after the passport login (user/login). */
    private void login(String userId) throws Exception {
        UserManager.getInstance().autoLogin(app, null);
        // On success, the "user" field of the response data is parsed into User and set as the
        // current user. The other callbacks return false, and the waitFor below blocks until the
        // user is set.
        UserManager.getInstance().login(userId, userId, "token", "letv", null, new HttpCallBack() {
            public boolean httpCallBackPreFilter(CSDResponse response, String biz) {
                return false;
            }

            public boolean doSucess(CSDResponse response, String msg, String biz) {
                String user = MyJSON.parseObject((String) response.getData()).getString("user");
                UserManager.getInstance().setUser(MyJSON.parseObject(user, User.class));
                return true;
            }

            public boolean doFailure(HttpException error, String msg, String biz) {
                return false;
            }

            public boolean doException(CSDResponse response, String biz) {
                return false;
            }
        });
        waitFor(() -> UserManager.getInstance().getUser() != null);
    }
}
