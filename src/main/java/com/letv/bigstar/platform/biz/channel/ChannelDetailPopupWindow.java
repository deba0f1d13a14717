/*
 * Shows one channel post in a full-screen popup: an action row with close, like and share counts,
 * a content row with author, time, text and images, a voice clip or a video, then hot and paged
 * normal reviews and a comment box. The caller sets dynamic, channelId and contentType before
 * show(), which builds the views, dims the host window, animates in and requests hot reviews.
 * Every server reply comes back through doSucess, which branches on the api path; a hot-review
 * reply triggers the first normal-review page. Voice playback runs through AudioManagerService
 * intents, and the playing icon is kept in a static field.
 */
package com.letv.bigstar.platform.biz.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.channel.adapter.ReviewAdapter;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.model.ConRes;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.ConDynamicView;
import com.letv.bigstar.platform.biz.model.view.ConReviewView;
import com.letv.bigstar.platform.biz.model.view.HotReviewListView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.biz.model.view.ReviewListView;
import com.letv.bigstar.platform.biz.service.AudioManagerService;
import com.letv.bigstar.platform.lib.constant.Constant;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.ImageUtils;
import com.letv.bigstar.platform.lib.utils.ScreenUtil;
import com.letv.bigstar.platform.lib.utils.SoftKeyboardHelper;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.media.VideoView;
import com.lidroid.xutils.exception.HttpException;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Acts as its own HttpCallBack, so the like, hot-review and review-list requests all report back
 * into doSucess; posting a comment uses a wrapper callback that first hands over the pending local
 * review.
 */
public class ChannelDetailPopupWindow implements HttpCallBack {

    /**
     * Shared by every instance; getMessageHandler hands it out.
     */
    public static Handler messageHandler=new ImageAnimationHandler();
    /**
     * Static, so the icon animated by the last playAudio call is shared across instances;
     * stopAudio reads it to stop and rewind that animation.
     */
    static ImageView currentAudioView;

    /**
     * Set to true when the loading footer is hidden because no further reviews came back; a
     * non-200 review-list reply hides the footer without setting it.
     */
    boolean footerDismissed;
    ImageView topView;
    View anchorView;
    View rootView;
    EditText sendEditText;
    /**
     * Review built by sendComment and stored here only when its post succeeds, just before
     * doSucess handles the "player/review" reply and inserts it at the top.
     */
    private ConReviewView localReview;
    View mainLayout;
    private View whiteView;
    View mainView;

    private SoftKeyboardHelper keyboardHelper;
    String extraTag;
    /**
     * Its hot and latest id maps are what doSucess checks to skip reviews that are already listed.
     */
    ReviewAdapter reviewAdapter;
    /**
     * One-shot flag from show(): when set, the first review-list reply that brings reviews jumps
     * the list to the first row below the headers, then the flag is cleared.
     */
    private boolean scrollToHeader;
    /**
     * Resolved avatar URL of the post's author, with the server prefix added when needed; stays
     * empty when the post has no avatar.
     */
    String userHeadUrl = "";
    View footerProgress;
    /**
     * Reply parameters read by sendComment (resId, reviewId, rootId, pUserId, pUserName,
     * pUserHead, parentId); when it holds entries the comment is sent as a reply, and it is
     * cleared after each send.
     */
    HashMap<String, String> replyTarget;
    /**
     * Cached from dynamic in initViews and used as resId for top-level comments.
     */
    private String dynamicId;
    ListView listView;

    public int contentType;
    public String channelId;
    public ConDynamicView dynamic;
    public ChannelView channel;
    /**
     * Recorded by show(); stays -1 until then.
     */
    int popupType = -1;

    Context context;
    DynamicCallback callback;

    private LayoutInflater inflater;
    private View contentView;
    private RelativeLayout faceChooseLayout;
    private Button sendButton;
    private View headerView;
    private LinearLayout goodContainer;
    private TextView createTimeText;
    private LinearLayout mediaContainer;
    private LinearLayout hotReviewContainer;
    private ImageView topIcon;
    private TextView contentText;
    private TextView starNameText;
    private ImageView starLogo;
    private ImageView closeImage;
    private TextView goodCountText;
    private ImageView shareImage;
    private TextView shareCountText;
    private VideoView videoView;
    private PopupWindow popupWindow;
    private LinearLayout voiceLayout;
    private Button voiceButton;
    private TextView voiceDurationText;
    ImageView voiceAnimView;
    /**
     * Server time format, used for the review-list paging cursor.
     */
    private SimpleDateFormat fullDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    // 时间格式化
    private SimpleDateFormat shortDateFormat = new SimpleDateFormat(
            "MM-dd HH:mm");
    // 保留小数点一位
    private DecimalFormat wanFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));

    private final int pageSize = 20;
    /**
     * Size for the first review page, sent after hot reviews load; loadMoreReviews uses
     * pageSizeString for later pages.
     */
    private final String pageSizeText = "20";
    private String pageSizeString = "20";

    /**
     * True between playAudio and stopAudio for this instance; toggleAudio chooses play or stop
     * from it.
     */
    private boolean audioPlaying;

    /**
     * Only stores the context; dynamic, channelId and contentType must be set through the setters
     * before show().
     */
    public ChannelDetailPopupWindow(Context context) {
        this.context = context;
    }

    public static Handler getMessageHandler(){
        return messageHandler;
    }

    /**
     * Elapsed whole seconds are split into hours and the minutes within the hour: 125 s gives 0 h
     * and 2 min, so minute_ago with 2; 3725 s gives 1 h, so hour_ago with 1, ignoring the minutes;
     * under 60 s gives just_now.
     */
    private String formatRelativeTime(Timestamp time) {
        int seconds = (int) ((System.currentTimeMillis() - time.getTime()) / 1000);
        int minutes = ((seconds - seconds % 60) / 60) % 60;
        int hours = (seconds - seconds % 3600) / 3600;
        if (hours == 0) {
            if (minutes == 0) {
                return context.getString(R.string.just_now);
            }
            return context.getString(R.string.minute_ago, minutes);
        } else if (hours <= 24) {
            return context.getString(R.string.hour_ago, hours);
        }

        // Reached from 25 full hours on, since hours is floored, and falls back to the short MM-dd
        // HH:mm date.
        return shortDateFormat.format(time);
    }

    /**
     * Changes the host activity window's own alpha (0.2f in show), so context must be an Activity
     * or the cast throws.
     */
    void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Needs dynamic set and, for the keyboard helper, anchorView already assigned by show().
     */
    private void initViews(View view) {
        dynamicId = dynamic.getId();

        rootView = view.findViewById(R.id.id_root_view);
        mainLayout = view.findViewById(R.id.id_main_layout);
        whiteView = view.findViewById(R.id.id_white_view);
        mainView = view.findViewById(R.id.id_main_view);

        listView = (ListView) view.findViewById(R.id.id_channel_detail);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(scrollListener);
        listView.setOnTouchListener(new SwipeTouchListener(this));

        // Must run here: buildHeader creates the inflater used for the footer below and adds both
        // header rows before the adapter is set.
        buildHeader(contentType);

        sendEditText = (EditText) view.findViewById(R.id.et_sendmessage);
        sendEditText.setOnFocusChangeListener(focusListener);
        faceChooseLayout = (RelativeLayout) view
                .findViewById(R.id.ll_facechoose);
        sendButton = (Button) view.findViewById(R.id.btn_send);

        // Gives initial focus to the send button instead of the text field.
        sendButton.requestFocus();
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendComment();
            }
        });

        // Watches keyboard state relative to the anchor view, so show() must assign anchorView
        // before it calls initViews.
        keyboardHelper = new SoftKeyboardHelper(anchorView);
        keyboardHelper
                .addSoftKeyboardStateListener(new KeyboardStateListener(this));

        topView = (ImageView) view.findViewById(R.id.id_channel_detail_top);
        topView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (topView.isShown()) {
                    topView.setVisibility(View.GONE);
                    // Position 0 is the action row and 1 the post content, so this scrolls back to
                    // the content row after hiding the button.
                    listView.smoothScrollToPosition(1);
                }

            }
        });

        // Loading indicator at the list end; its padding is zeroed here and later set to minus its
        // height to collapse it once it is hidden.
        footerProgress = inflater.inflate(R.layout.listview_progressbar, null);
        footerProgress.setPadding(0, 0, 0, 0);
        listView.addFooterView(footerProgress);

        // The adapter is set only after both headers and the footer are added.
        reviewAdapter=new ReviewAdapter(context,this);
        listView.setAdapter(reviewAdapter);
    }

    private View.OnFocusChangeListener focusListener = new CommentFocusListener(this);

    AbsListView.OnScrollListener scrollListener = new CommentScrollListener(this);

    /**
     * Relative resource paths get SystemConfig.SERVER_IP prepended, e.g. "/a.mp3" becomes
     * SERVER_IP + "/a.mp3"; a URL containing "http" is used as is. A press while playing stops
     * playback instead.
     */
    void toggleAudio(ConRes conRes, ImageView animView) {
        String url = conRes.getUrl();
        if (!url.contains("http")) {
            url = SystemConfig.SERVER_IP + url;
        }
        if (audioPlaying) {
            stopAudio();
        } else {

            playAudio(animView, url);
        }
    }

    /**
     * Updates the local model at once, before the server answers: when up is 0 the request sends
     * "1", up becomes 1 and likeNum drops by one; when up is 1 it sends "0", up becomes 0 and
     * likeNum rises by one. Other up values send nothing. The "player/like" reply then repaints
     * icon and count from the model.
     */
    void likeDynamic(ConDynamicView dynamic, String contentType) {
        if (dynamic.getUp() == 0) {
            MenuReviewApi.getInstance().requestLike(channelId,
                    String.valueOf(dynamic.getId()), contentType, "1", this);
            dynamic.setUp(1);
            dynamic.setLikeNum(dynamic.getLikeNum() - 1);
        } else if (dynamic.getUp() == 1) {
            MenuReviewApi.getInstance().requestLike(channelId,
                    String.valueOf(dynamic.getId()), contentType, "0", this);

            dynamic.setUp(0);
            dynamic.setLikeNum(dynamic.getLikeNum() + 1);
        }
    }

    /**
     * Requests the hot review list; its 200 reply in doSucess then asks for the first
     * normal-review page.
     */
    private void loadDynamicDetail(String dynamicId, String contentType) {
        MenuReviewApi.getInstance().requestHotReviewList(channelId, dynamicId,
                contentType, this);
    }

    /**
     * Reviews are paged by time: a null currentTime means now, formatted as yyyy-MM-dd HH:mm:ss,
     * while loadMoreReviews passes the create time of the last loaded review.
     */
    private void loadReviewList(String resId, String type, String direction,
                                String currentTime, String size) {
        if (currentTime == null) {
            Date date = new Date();
            currentTime = fullDateFormat.format(date);
        }

        HashMap<String, String> kv = new HashMap<String, String>();
        kv.put("channelId", channelId);
        kv.put("resId", resId);
        kv.put("type", type);
        kv.put("currentTime", currentTime);
        kv.put("direction", direction);
        kv.put("size", size);
        MenuReviewApi.getInstance().requestReviewListWithParams(kv, this);
    }

    /**
     * One random UUID serves as both the server id and the local copy's id, which lets a later
     * review-list reply recognise the comment already shown locally.
     */
    private String generateId() {
        String id = UUID.randomUUID().toString();
        return id;
    }

    /**
     * Does nothing until some instance has played audio, or while this instance is not playing.
     */
    public void stopAudio() {
        if(currentAudioView==null)
            return;
        if (audioPlaying) {
            // Stops the frame animation and shows frame 0 so the icon rests in its idle state,
            // then asks AudioManagerService to stop.
            AnimationDrawable animationDrawable = (AnimationDrawable)
                    currentAudioView.getDrawable();
            animationDrawable.stop();
            animationDrawable
                    .selectDrawable(0);

            Intent intent = new Intent(context,
                    AudioManagerService.class);
            intent.putExtra("action", Constant.MSG_AUDIO_STOP);
            intent.putExtra("from", "ChannelDetailPopupWindow");
            context.startService(intent);
            audioPlaying = false;
        }
    }

    /**
     * Builds the two list headers, an action row (close, like, share) and the content row with
     * author, time, pin icon, text, media and the hot-review label; the contentType parameter
     * picks the media layout: 2 images, 1 voice, 0 video.
     */
    private void buildHeader(int contentType) {
        // Stored in the field because initViews reuses it for the footer after this returns.
        inflater = LayoutInflater.from(context);

        // Inflated against listView without attaching, so the root gets AbsListView layout params.
        headerView = inflater.inflate(
                R.layout.channel_detail_header_layout, listView,
                false);
        closeImage = (ImageView) headerView
                .findViewById(R.id.detail_close_img);
        closeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        goodContainer = (LinearLayout) headerView
                .findViewById(R.id.channel_detail_good_container);
        goodImage = (ImageView) headerView
                .findViewById(R.id.detail_good_img);
        // Up 0 shows the selected icon and any other value the default one; doSucess uses the same
        // mapping.
        if (dynamic.getUp() == 0) {
            goodImage
                    .setImageResource(R.drawable.channel_detail_good_selected);
        } else {
            goodImage
                    .setImageResource(R.drawable.channel_detail_good_default);
        }
        goodContainer.setOnClickListener(new PopupLikeClickListener(this));

        goodCountText = (TextView) headerView.findViewById(R.id.detail_good_num);

        int likeNum = dynamic.getLikeNum();

        // Counts up to 9999 show as is, 0 or negative ones as 0, and larger ones in units of ten
        // thousand with one decimal: 12345 / 10000 = 1.2345, formatted "1.2", then parsed back to
        // 1.2 for the num_wan string.
        if (likeNum <= 0) {
            goodCountText.setText(String.valueOf(0));
        } else if (likeNum < 10000) {
            goodCountText.setText(String.valueOf(likeNum));
        } else {
            String likeNumText = wanFormat.format((double) likeNum / 10000);
            goodCountText.setText(context.getString(R.string.num_wan,
                    Double.parseDouble(likeNumText)));
        }


        shareImage = (ImageView) headerView.findViewById(R.id.detail_share_img);
        shareImage.setOnClickListener(new PopupShareClickListener(this));

        shareCountText = (TextView) headerView.findViewById(R.id.detail_share_num);
        int shareNum = dynamic.getShareNum();
        if (shareNum <= 0) {
            shareCountText.setText(String.valueOf(0));
        } else if (shareNum < 10000) {
            shareCountText.setText(String.valueOf(shareNum));
        } else {
            // Same rules as the like count, e.g. 25000 becomes "2.5" for num_wan.
            String shareNumText = wanFormat.format((double) shareNum / 10000);
            shareCountText.setText(context.getString(R.string.num_wan,
                    Double.parseDouble(shareNumText)));
        }


        contentView = inflater.inflate(
                R.layout.channel_detail_content_layout, listView, false);
        starLogo = (SimpleDraweeView) contentView
                .findViewById(R.id.detail_star_logo);

        if (!StringUtil.isNullOrEmpty(dynamic.getUserHead())) {
            Uri url;
            // The avatar field holds JSON; its S-size url is used, prefixed with the server
            // address unless it contains "http", and the final url is also kept in userHeadUrl.
            String userHead = JSON.parseObject(dynamic.getUserHead(), ImageUrlView.class).getS();
            if (userHead.contains("http")) {
                url = Uri.parse(userHead);
                userHeadUrl = userHead;
            } else {
                url = Uri.parse(SystemConfig.SERVER_IP
                        + userHead);
                userHeadUrl = SystemConfig.SERVER_IP
                        + userHead;
            }
            starLogo.setImageURI(url);
        }

        starNameText = (TextView) contentView
                .findViewById(R.id.detail_star_name);
        starNameText.setTypeface(BaseApplication.contentTypeface);
        starNameText.setText(dynamic.getUserName());

        createTimeText = (TextView) contentView
                .findViewById(R.id.id_channel_dynamic_create_time);
        // The time label is left unset when publishTime is null or empty.
        if (!StringUtil.isNullOrEmpty(dynamic.getPublishTime())) {
            String time = formatRelativeTime(dynamic
                    .getPublishTime());
            createTimeText.setText(String.valueOf(time));
        }

        topIcon = (ImageView) contentView.findViewById(R.id.detail_top);
        // The pin icon shows only when top is exactly 1.
        if (dynamic.getTop() == 1) {
            topIcon.setVisibility(View.VISIBLE);
        } else {
            topIcon.setVisibility(View.GONE);
        }
        contentText = (TextView) contentView
                .findViewById(R.id.id_channel_detail_content);
        contentText.setText(dynamic.getContent());

        mediaContainer = (LinearLayout) contentView
                .findViewById(R.id.id_channel_detail_container);
        List<ConRes> resList = dynamic.getResList();
        // No resources hides the media area, whatever contentType says.
        if (StringUtil.isNullOrEmpty(resList)) {
            mediaContainer.setVisibility(View.GONE);
        } else {

            if (contentType == 2) {
                // One full-width ImageView per resource, loaded from the L-size url in that
                // resource's JSON, with the color_e0e0e0 resource as placeholder and error image.
                ImageView[] icons = new ImageView[resList.size()];
                for (int i = 0; i < icons.length; i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setAdjustViewBounds(true);
                    setImageLayoutParams(imageView);

                    icons[i] = imageView;

                    String url = JSON.parseObject(resList.get(i).getUrl(), ImageUrlView.class).getL();
                    if (url.contains("http")) {
                        ImageUtils.loadImage(imageView, url,
                                R.color.color_e0e0e0,
                                R.color.color_e0e0e0);
                    } else {
                        ImageUtils.loadImage(imageView, SystemConfig.SERVER_IP
                                + url, R.color.color_e0e0e0,
                                R.color.color_e0e0e0);
                    }
                    mediaContainer.addView(imageView);
                }
            } else if (contentType == 1) {
                // Only the first resource is used as the voice clip; its duration label comes from
                // formatDuration, and the button toggles playback with the clip's animation view.
                ConRes res = resList.get(0);
                if (!StringUtil.isNullOrEmpty(res)) {
                    voiceLayout = (LinearLayout) LayoutInflater.from(context)
                            .inflate(
                                    R.layout.channel_detail_voice_layout,
                                    null);
                    setVoiceLayoutParams(voiceLayout);
                    voiceDurationText = (TextView) voiceLayout
                            .findViewById(R.id.channel_detail_voice_duration);
                    voiceDurationText.setText(formatDuration(res.getDuration()));
                    voiceButton = (Button) voiceLayout
                            .findViewById(R.id.channel_detail_voice_pao_button);
                    voiceAnimView = (ImageView) voiceLayout
                            .findViewById(R.id.channel_detail_voice_pao_anim);
                    voiceButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            toggleAudio(res, voiceAnimView);

                        }
                    });
                    mediaContainer.addView(voiceLayout);
                }
            } else if (contentType == 0) {
                // The video view sits in a 16:9 box; its cover image is the L-size url from the
                // post's player url JSON, and playback ids, pay data and url come from the first
                // resource.
                RelativeLayout layout = (RelativeLayout) LayoutInflater
                        .from(context).inflate(
                                R.layout.activity_play, null);
                videoView = ((VideoView) layout
                        .findViewById(R.id.video_view));
                setVideoLayoutParams(layout);
                videoView.hideTopPanel();
                videoView.setType(VideoView.TYPE_VOD);

                if(!StringUtil.isNullOrEmpty(dynamic.getPlayerUrl())) {
                    String loadImg = JSON.parseObject(dynamic.getPlayerUrl(), ImageUrlView.class).getL();
                    if (loadImg.contains("http")) {
                        videoView.setLoadImage(loadImg);
                    }else{
                        videoView.setLoadImage(SystemConfig.SERVER_IP + loadImg);
                    }
                }
                if(dynamic.getResList().size()!=0){
                    videoView.setPid(dynamic.getResList().get(0).getPid());
                    videoView.setVid(dynamic.getResList().get(0).getVid());
                    videoView.setVtp(dynamic.getResList().get(0).getVtp());
                    videoView.setPayType(dynamic.getResList().get(0).getPayType());
                    videoView.setPay(dynamic.getResList().get(0).getPay());
                    videoView.setVtypes(dynamic.getResList().get(0).getRemark1());
                    videoView.setUrl(dynamic.getResList().get(0).getUrl());
                    videoView.setProId(dynamic.getResList().get(0).getResId());
                }
                videoView.setBackward(true);    // 在视频播放窗口出现回退键
                videoView.setTitle(dynamic.getContent());

                mediaContainer.addView(layout);
            }
        }

        hotReviewContainer = (LinearLayout) contentView
                .findViewById(R.id.hot_line);

        // The content row goes straight into the list as a header, so it needs AbsListView params.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(params);

        // Header order fixes positions: 0 is the action row and 1 the content row, which the top
        // button's scroll target relies on.
        listView.addHeaderView(headerView);
        listView.addHeaderView(contentView);

    }

    /**
     * Full width with 15dp left and right margins and 10dp above.
     */
    private void setImageLayoutParams(View view) {
        int padding = DeviceInfo.dip2px(context, 10);
        int margin = DeviceInfo.dip2px(context, 15);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                width, height);
        lp.setMargins(margin, padding, margin, 0);
        view.setLayoutParams(lp);
    }

    /**
     * Formats seconds as h:m'ss" without padding, skipping zero parts and whole days: 3725 gives
     * 1:2'5", 90 gives 1'30", 3605 gives 1:5", 86460 gives 1', and 0 gives 0".
     */
    private String formatDuration(int totalSeconds) {
        long hours = (totalSeconds % (3600 * 24)) / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = (totalSeconds % 60);

        String hText = hours == 0 ? "" : hours + ":";
        String mText = minutes == 0 ? "" : minutes + "'";
        String sText = seconds == 0 ? "" : seconds + "\"";
        if (hText.equals("") && mText.equals("") && sText.equals("")) {
            return "0\"";
        }
        return hText + mText + sText;
    }

    /**
     * Like setImageLayoutParams but with only a 15dp left margin, plus 10dp above.
     */
    private void setVoiceLayoutParams(View view) {
        int padding = DeviceInfo.dip2px(context, 10);
        int margin = DeviceInfo.dip2px(context, 15);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                width, height);
        lp.setMargins(margin, padding, 0, 0);
        view.setLayoutParams(lp);
    }

    /**
     * Only valid after show() has created the popup.
     */
    final void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /*
     * 设置视频界面的尺寸
     */
    private void setVideoLayoutParams(View view) {
        int padding = DeviceInfo.dip2px(context, 10);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        int videoHeight = screenWidth * 9 / 16;
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = videoHeight;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                width, height);
        lp.setMargins(0, padding, 0, 0);
        view.setLayoutParams(lp);
    }

    /**
     * Estimates the scroll distance by assuming every row is as tall as the first visible one:
     * with first position 2, row height 300 and a top of -50 it returns 50 + 2 * 300 = 650.
     * Returns 0 while the list has no children.
     */
    final int getScrollOffset() {
        View view = listView.getChildAt(0);
        if (view == null) {
            return 0;
        }
        int pos = listView.getFirstVisiblePosition();
        int top = -view.getTop();
        return (top + pos * view.getHeight());
    }

    AdapterView.OnItemClickListener itemClickListener = new ReplyItemClickListener(this);

    /**
     * Whitespace-only input is rejected with the please_input_comment message. Otherwise, for a
     * logged-in user, the comment is posted and a local copy is prepared for the list; the input
     * is cleared either way, even when the login check fails.
     */
    final void sendComment() {
        String content = sendEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            com.sina.weibo.sdk.b.l
                    .a(
                            context, R.string.please_input_comment,
                            1000);
        } else {
            // Casts context to BaseActivity, so the popup must be shown from one.
            if (((BaseActivity) context).checkLogin(false, true)) {

                HashMap<String, String> kv = new HashMap<String, String>();
                // The review is a normal one or a comment of another review?
                final ConReviewView localReview = new ConReviewView();
                String localReviewId = generateId();
                // A non-empty replyTarget makes this a reply: target ids and the replied user's
                // data come from the map, and parentId is kept only on the local copy.
                if (replyTarget != null && replyTarget.size() != 0) {
                    kv.put("id", localReviewId);
                    kv.put("channelId", channelId);
                    kv.put("resId", replyTarget.get("resId"));
                    kv.put("reviewId", replyTarget.get("reviewId"));
                    kv.put("rootId", replyTarget.get("rootId"));
                    kv.put("content", content);
                    kv.put("type", "1");
                    kv.put("pUserId", replyTarget.get("pUserId"));
                    kv.put("pUserName", replyTarget.get("pUserName"));
                    kv.put("pUserHead", replyTarget.get("pUserHead"));

                    // Attributes for the local one.
                    localReview.setId(localReviewId);
                    localReview.setResId(replyTarget.get("resId"));
                    localReview.setPUserId(replyTarget.get("pUserId"));
                    localReview.setPUserName(replyTarget.get("pUserName"));
                    localReview.setPUserHead(replyTarget.get("pUserHead"));
                    localReview.setParentId(replyTarget.get("parentId"));

                    replyTarget.clear();
                } else {
                    kv.put("id", localReviewId);
                    kv.put("channelId", channelId);
                    // A top-level comment hangs off the post itself, sending an empty resId when
                    // dynamicId is null.
                    kv.put("resId", dynamicId == null ? "" : dynamicId);
                    kv.put("reviewId", "");
                    kv.put("rootId", "");
                    kv.put("content", content);
                    kv.put("type", "1");
                    kv.put("pUserId", "");
                    kv.put("pUserName", "");
                    kv.put("pUserHead", "");

                    // Attributes for the local one.
                    localReview.setId(localReviewId);
                    localReview.setResId(dynamicId);
                    localReview.setPUserId("");
                    localReview.setPUserName("");
                    localReview.setPUserHead("");
                    localReview.setParentId("");
                }

                // Request server to upload the review then.
                MenuReviewApi.getInstance().postReview(kv, new HttpCallBack() {
                    @Override
                    public boolean doException(CSDResponse arg0, String arg1) {
                        return ChannelDetailPopupWindow.this.doException(arg0, arg1);
                    }

                    @Override
                    public boolean doFailure(HttpException arg0, String arg1, String arg2) {
                        return ChannelDetailPopupWindow.this.doFailure(arg0, arg1, arg2);
                    }

                    @Override
                    public boolean doSucess(CSDResponse response, String dataString, String api) {
                        ChannelDetailPopupWindow.this.localReview = localReview;
                        return ChannelDetailPopupWindow.this.doSucess(response, dataString, api);
                    }

                    @Override
                    public boolean httpCallBackPreFilter(CSDResponse response, String dataString) {
                        return ChannelDetailPopupWindow.this.httpCallBackPreFilter(response, dataString);
                    }
                });

                // 显示到评论列表的最前面
                localReview.setCreateTime(new Timestamp(System
                        .currentTimeMillis()));
                localReview.setContent(content);
                localReview.setChannelId(channelId);
                localReview.setUpNum(0);
                localReview.setType(1);

                User user = UserManager.getInstance()
                        .getUser();
                localReview.setUserHead(user.getHead());
                localReview.setUserName(user.getNickname());
                localReview.setUserId(user.getUserId());
                // Marked local so the next review-list reply can drop the server's copy with the
                // same id.
                localReview.setUp(1);
                localReview.setIsLocal(true);

            }

            // Closes the face chooser panel and keyboard and resets the input, whether or not the
            // comment was sent.
            if (faceChooseLayout.getVisibility() == View.VISIBLE) {
                faceChooseLayout.setVisibility(View.GONE);
            }
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    sendEditText.getWindowToken(), 0);
            sendEditText.getText().clear();
            sendEditText.setHint(context.getString(R.string.send_comment));
            // Drops any reply target, also when the login check failed and nothing was sent.
            if (!StringUtil.isNullOrEmpty(replyTarget)) {
                replyTarget.clear();
            }
        }
    }

    /**
     * Requests the next page after the last loaded normal review, using its create time as cursor;
     * with no reviews loaded, the footer is hidden and marked dismissed instead.
     */
    final void loadMoreReviews() {
        List<ConReviewView> reviews = reviewAdapter
                .getLatestReviews();
        if (reviews != null && reviews.size() != 0) {
            ConReviewView review = reviews.get(reviews.size() - 1);
            loadReviewList(dynamic.getId(), "1", "1", fullDateFormat.format(review.getCreateTime()), pageSizeString);
        } else {
            if (footerProgress.getVisibility() == View.VISIBLE) {
                footerProgress.setVisibility(View.GONE);
                footerDismissed = true;
            }
        }
    }

    /**
     * Attached to the popup in show() and run when it is dismissed.
     */
    PopupWindow.OnDismissListener dismissListener = new CommentDismissListener(
            this);

    private ImageView goodImage;


    public void setChannel(ChannelView channel) {
        this.channel = channel;
    }

    public void setDynamic(ConDynamicView dynamic) {
        this.dynamic = dynamic;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }


    /**
     * Starts the icon's frame animation (its drawable must be an AnimationDrawable) and asks
     * AudioManagerService to play url; the icon is remembered in the static field so stopAudio can
     * reset it later.
     */
    public void playAudio(ImageView animView, String url) {

            AnimationDrawable animationDrawable = (AnimationDrawable) animView.getDrawable();
            animationDrawable.start();

            Intent intent = new Intent(context, AudioManagerService.class);
            intent.putExtra("action", Constant.MSG_AUDIO_PLAY);
            intent.putExtra("type", "audio");
            intent.putExtra("url", url);
            intent.putExtra("from", "ChannelDetailPopupWindow");
            context.startService(intent);
            currentAudioView = animView;
            audioPlaying = true;
    }

    @Override
    public boolean doException(CSDResponse arg0, String arg1) {
        return false;
    }

    @Override
    public boolean doFailure(HttpException arg0, String arg1, String arg2) {
        return false;
    }

    @Override
    public boolean doSucess(CSDResponse response, String dataString, String api) {
        if ("player/like".equals(api)) {
            if ("200".equals(response.getCode())) {
                // Repaints from the model already flipped by likeDynamic; the count is written raw
                // here, without the ten-thousand format used in the header, and a negative count
                // as 0.
                if (dynamic.getUp() == 0) {
                        goodImage.setImageResource(R.drawable.channel_detail_good_selected);
                }else {
                        goodImage.setImageResource(R.drawable.channel_detail_good_default);
                }

                if (dynamic.getLikeNum() < 0) {
                    goodCountText.setText("0");
                } else {
                    goodCountText.setText(String.valueOf(dynamic.getLikeNum()));
                }
            }
        } else if ("player/hotReviewList".equals(api)) {
            if ("200".equals(response.getCode())) {// 获取某一动态的热点评论
                // Hot reviews whose id is already in the adapter's hot map are skipped, so a
                // repeated reply adds nothing twice; the section label shows only when the reply
                // has reviews.
                HotReviewListView hotReviewListView =
                        JSON.parseObject((String) response.getData(), HotReviewListView.class);
                if (!StringUtil.isNullOrEmpty(hotReviewListView)) {
                    List<ConReviewView> hotReviews = hotReviewListView.getReviewList();
                    List<ConReviewView> set = new ArrayList<ConReviewView>();
                    if (!StringUtil.isNullOrEmpty(hotReviews)) {
                        HashMap<String, ConReviewView> map = reviewAdapter.getHotReviewsById();
                        for (ConReviewView h : hotReviews) {
                            if (!map.containsKey(h.getId())) {
                                set.add(h);
                                reviewAdapter.getHotReviewsById().put(h.getId(), h);
                            }
                        }
                        hotReviewContainer.setVisibility(View.VISIBLE);
                        reviewAdapter.setHotReviews(set);
                    } else {
                        hotReviewContainer.setVisibility(View.GONE);
                    }
                }
                // Runs for every 200 reply, even an empty one, loading the first page from now.
                loadReviewList(dynamic.getId(), "1", "1", null, pageSizeText);
            }
        } else if ("player/reviewList".equals(api)) {
            if ("200".equals(response.getCode())) {// 获取动态的普通评论列表
                ReviewListView reviewListView = JSON.parseObject((String) response.getData(), ReviewListView.class);
                if (!StringUtil.isNullOrEmpty(reviewListView)) {
                    List<ConReviewView> reviews = reviewListView.getReviewList();
                    List<ConReviewView> set = new ArrayList<ConReviewView>();
                    if (!StringUtil.isNullOrEmpty(reviews)) {
                        List<ConReviewView> lReviews = reviewAdapter.getLatestReviews();
                        // Remove these reviews that has been uploaded successfully
                        if (lReviews != null && lReviews.size() == 1 && lReviews.get(0).isLocal()) {
                            for (ConReviewView toSend : reviews) {
                                if (toSend.getId().equals(lReviews.get(0).getId())) {
                                    reviews.remove(toSend);
                                    break;
                                }
                            }
                        }
                        HashMap<String, ConReviewView> map = reviewAdapter.getHotReviewsById();
                        HashMap<String, ConReviewView> latestMap = reviewAdapter.getLatestReviewsById();
                        // A review is added only when its id is in neither the hot nor the latest
                        // map, so a reply overlapping earlier pages adds just the new ones.
                        for (ConReviewView r : reviews) {
                            if (!map.containsKey(r.getId()) && !latestMap.containsKey(r.getId())) {
                                set.add(r);
                                reviewAdapter.getLatestReviewsById().put(r.getId(), r);
                            }
                        }

                        // No new reviews means the end was reached: the footer is hidden and
                        // collapsed by a negative top padding equal to its measured height,
                        // skipped while that height is still 0.
                        if (set.size() == 0 && footerProgress.getVisibility() == View.VISIBLE) {
                            footerProgress.setVisibility(View.GONE);
                            footerDismissed = true;
                            if (footerProgress.getHeight() != 0) {
                                footerProgress.setPadding(0, -footerProgress.getHeight(), 0, 0);
                            }
                        }

                        // The all-reviews list is cleared before mergeReviews runs and the list is
                        // redrawn.
                        reviewAdapter.getLatestReviews().addAll(set);
                        reviewAdapter.getAllReviews().clear();
                        reviewAdapter.mergeReviews();
                        reviewAdapter.notifyDataSetChanged();
                        if (scrollToHeader) {
                            scrollToHeader = false;
                            // Selects the first row after the two headers, i.e. position 2.
                            listView.setSelection(listView.getHeaderViewsCount());
                        }
                    } else {
                        if (footerProgress.getVisibility() == View.VISIBLE) {
                            footerProgress.setVisibility(View.GONE);
                            footerDismissed = true;
                            if (footerProgress.getHeight() != 0) {
                                footerProgress.setPadding(0, -footerProgress.getHeight(), 0, 0);
                            }
                        }
                    }
                } else {
                    if (footerProgress.getVisibility() == View.VISIBLE) {
                        footerProgress.setVisibility(View.GONE);
                        footerDismissed = true;
                        if (footerProgress.getHeight() != 0) {
                            footerProgress.setPadding(0, -footerProgress.getHeight(), 0, 0);
                        }
                    }
                }
            } else if (footerProgress.getVisibility() == View.VISIBLE) {
                footerProgress.setVisibility(View.GONE);
                if (footerProgress.getHeight() != 0) {
                    footerProgress.setPadding(0, -footerProgress.getHeight(), 0, 0);
                }
            }
        } else if ("player/review".equals(api)) {
            if ("200".equals(response.getCode())) {// 发送评论成功
                // The local review is put first among the latest reviews and the post's review
                // count rises by one.
                if (!StringUtil.isNullOrEmpty(localReview)) {
                    com.sina.weibo.sdk.b.l.a(context, R.string.comment_success, 1000);

                    reviewAdapter.getLatestReviews().add(0, localReview);
                    dynamic.setReviewNum(dynamic.getReviewNum() + 1);

                    reviewAdapter.getAllReviews().clear();
                    reviewAdapter.mergeReviews();
                    reviewAdapter.notifyDataSetChanged();
                }
            } else {
                com.sina.weibo.sdk.b.l.a(context, R.string.send_failed, 1000);
            }
        } else if ("player/up".equals(api)) {//点赞评论
            if ("200".equals(response.getCode())) {
                reviewAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    @Override
    public boolean httpCallBackPreFilter(CSDResponse response, String dataString) {

        // Replies are pre-filtered by the host activity when it is a BaseActivity; otherwise false
        // is returned.
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).httpCallBackPreFilter(response,
                    dataString);
        } else {
            return false;
        }
    }

    public void show(View anchor, boolean anim, int popupType) {
        // A second call while the popup is showing is ignored.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        this.popupType = popupType;
        // anim only decides whether the first loaded review page jumps to the reviews.
        this.scrollToHeader = anim;
        anchorView = anchor;

        View view = LayoutInflater.from(context).inflate(R.layout.channel_detail_layout,
                null);

        // Order matters: anchorView must be set before initViews, and dynamic before both
        // initViews and the request below.
        initViews(view);

        loadDynamicDetail(dynamic.getId(), "1");

        // Full screen and focusable, so the comment field can take keyboard input; with
        // adjustResize the layout shrinks above the keyboard.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background lets the back key dismiss the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.DynamicDetailAnimation);
        popupWindow.setOnDismissListener(dismissListener);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);


        // Fades the host activity's window to 20% opacity while the popup is up.
        setWindowAlpha(0.2f);
        Rect rect = new Rect();
        ((BaseActivity) context).getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(rect);

        // The white view starts squeezed to the anchor's height and grows to full size. With a
        // visible frame H px tall and a 50dp bottom margin m, fromY is anchorHeight / (H - m) and
        // the pivot fraction is (anchorY - m) / (H - anchorHeight - m), which for a view H - m
        // tall puts the squeezed strip's top at anchorY - m. E.g. H 1800, density 3 (m 150),
        // anchor 330 tall at y 800: fromY 0.2, pivot 650 / 1320 ≈ 0.49.
        float density = context.getResources().getDisplayMetrics().density;
        float marginBottom = 50 * density;
        float pivotY = anchor.getHeight()
                / (rect.bottom - rect.top - marginBottom);
        // A zero denominator falls back to pivot 0, scaling from the top edge.
        float factorY = (rect.bottom - rect.top
                - anchor.getHeight() - marginBottom)
                != 0 ? (anchor.getY() - marginBottom) / (rect.bottom
                - rect.top
                - anchor.getHeight()
                - marginBottom) : 0f;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, pivotY, 1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                factorY);
        // Starts 300 ms after being triggered and lasts 200 ms.
        scaleAnimation.setStartOffset(300);
        scaleAnimation.setDuration(200);
        scaleAnimation.setAnimationListener(new AnimationEndListener(this));
        whiteView.startAnimation(scaleAnimation);
    }

    public void setCallback(DynamicCallback callback) {
        this.callback = callback;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

}
