/*
 * A full-screen video playback screen. onCreate sets up the window and layout, reads the launch
 * extras into fields, then pushes those fields into the VideoView. readIntentExtras must run
 * before initVideoView, which reads every field it fills, and setContentView must come before the
 * findViewById lookup. On back, when backward is true, the player's position, like state, playing
 * state and polling position go back to the caller with RESULT_OK before playback stops. Pausing
 * stops the shared DanmakuManager instance.
 */
package com.letv.bigstar.platform.biz.player.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.lib.utils.ScreenUtil;
import com.letv.bigstar.platform.lib.widget.media.DanmakuManager;
import com.letv.bigstar.platform.lib.widget.media.VideoView;

/**
 * 视频播放Activity
 */
public class PlayActivity extends BizBaseAct {
    private int type;
    private RelativeLayout.LayoutParams layoutParams;
    /** 弹幕业务视频播放器 */
    private VideoView videoView;
    /** 视频URL */
    private String url = "";
    private Intent intent;
    /**
     * getStringExtra returns null for missing extras, so after readIntentExtras these strings, url
     * and channelId may be null despite their empty initial values.
     */
    private String title = "", loadImage = "", vtype = "", vtypes = "";
    private boolean backward;
    private boolean reverseScreen;
    /** 播放实际位置 */
    private int playPosition;
    /** 轮询实际位置 */
    private int currentPollingPosition = -1;
    /** 视频ID */
    private String resId;
    /** 节目ID */
    private String proId;

    /** 频道ID */
    private String channelId = "";
    /** 是否播放 */
    private boolean autoPlay;

    /**
     * 读取Intent参数
     */
    private void readIntentExtras() {
        intent = getIntent();
        type = intent.getIntExtra("type", 0);
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        vtype = intent.getStringExtra("vtype");
        vtypes = intent.getStringExtra("vtypes");
        loadImage = intent.getStringExtra("loadImage");
        channelId = intent.getStringExtra("channelId");
        // backward defaults to true, so a launch without this extra still returns a result on back
        // and turns on reverseScreen.
        backward = intent.getBooleanExtra("backward", true);
        playPosition = intent.getIntExtra("playposition", 0);
        resId = intent.getStringExtra("resId");
        proId = intent.getStringExtra("proId");
        autoPlay = intent.getBooleanExtra("autoPlay", false);
        currentPollingPosition = intent.getIntExtra("current_polling_position", -1);
        // reverseScreen is only ever set true here, so after this step it equals backward.
        if (backward) {
            reverseScreen = true;
        }
    }

    /**
     * 初始化VideoView
     */
    private void initVideoView() {
        videoView = (VideoView) findViewById(R.id.video_view);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getVideoHeight());
        videoView.setLayoutParams(layoutParams);
        videoView.setType(type);
        videoView.setLoadImageUrl(loadImage);
        videoView.setChannelId(channelId);
        videoView.setResId(resId);
        videoView.setProId(proId);
        videoView.setBackward(backward);
        videoView.setTitle(title);
        // Only type 1, read from the "type" extra that defaults to 0, triggers this request, and
        // it is issued before the position, URL and screen settings are passed on.
        if (type == 1) {
            videoView.requestDakaPlayerInfo("1");
        }
        videoView.setPlayPosition(playPosition);
        videoView.setCurrentPollingPosition(currentPollingPosition);
        videoView.setAutoPlay(autoPlay);
        videoView.setVtypes(vtypes);
        videoView.setUrl(url);
        videoView.reverseScreen(reverseScreen);
    }

    /** 按16:9计算播放器高度 */
    private int getVideoHeight() {
        // Integer arithmetic truncates: a 1080-pixel-wide screen gives 1080 * 9 = 9720, and 9720 /
        // 16 = 607.5, so the height is 607 pixels.
        return ScreenUtil.getScreenWidth(this) * 9 / 16;
    }

    @Override
    public void onBackPressed() {
        // When backward is false no result is set, so the caller sees RESULT_CANCELED, and the
        // video is not stopped before finish.
        if (backward) {
            Intent intent = new Intent();
            intent.putExtra("playposition", videoView.getPlayPosition());
            intent.putExtra("like", videoView.getLike());
            // isPlaying is read before stop() below, so the caller learns whether playback was
            // running. The playposition, autoPlay and current_polling_position keys match those
            // read in readIntentExtras.
            intent.putExtra("autoPlay", videoView.isPlaying());
            intent.putExtra("current_polling_position", videoView.getCurrentPollingPosition());
            setResult(RESULT_OK, intent);
            videoView.stop();
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.fullScreen(this, true);
        setContentView(R.layout.activity_play);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持亮屏
        readIntentExtras();
        initVideoView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DanmakuManager.getInstance(this).stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
