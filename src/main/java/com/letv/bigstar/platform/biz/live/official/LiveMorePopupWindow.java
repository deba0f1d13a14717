/*
 * Shows a full-screen popup for one dynamic (a post carrying a video, a voice clip or images). The
 * popup has a header with the author, publish time, share, comment and like buttons and the media,
 * followed by a paged comment list and an input bar. The caller sets dynamic, channelId and type,
 * then calls show(). show() saves its arguments, inflates the views, builds the header, creates
 * the share and keyboard listeners, seeds the hot comments, requests the first page and opens the
 * window. Server replies come back through doSucess, which branches on the request key to merge
 * comment pages, insert a newly posted review, refresh likes or open a channel screen. Audio
 * playback pauses the shared static VideoView, and stopAudio(true) restarts it.
 */
package com.letv.bigstar.platform.biz.live.official;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.api.ApiClient;
import com.letv.bigstar.platform.biz.api.ChannelApi;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.channel.ChannelActivityNew;
import com.letv.bigstar.platform.biz.live.official.adapter.CommentListAdapter;
import com.letv.bigstar.platform.biz.live.official.adapter.CompereExpandableAdapter;
import com.letv.bigstar.platform.biz.model.CompereResource;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.CompereDynamicView;
import com.letv.bigstar.platform.biz.model.view.CompereReviewView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.biz.service.AudioManagerService;
import com.letv.bigstar.platform.biz.share.ShareListener;
import com.letv.bigstar.platform.biz.share.ShareManager;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.utils.DateUtils;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.ImageUtils;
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

/**
 * 更多明星说、热门评论
 *
 */
public class LiveMorePopupWindow implements HttpCallBack{
    /**
     * Created once when the class loads and shared by every instance; getHandler returns this same
     * object.
     */
    public static Handler handler = new MessageHandler();

    private LinearLayout dynamicImgContainer;
    private GridLayout multiImgContainer;
    private RelativeLayout singleImgContainer;
    private ImageView singleImage;
    private ImageView singleGifFlag;
    private LinearLayout voiceContainer;
    private Button voicePlayButton;
    ImageView voiceAnimImage;
    private TextView hourText;
    private TextView hourSepText;
    private TextView minuteText;
    private TextView minuteSepText;
    private TextView secondText;
    private TextView secondSepText;
    private RelativeLayout dynamicVideoContainer;
    private SimpleDraweeView videoImage;
    private ImageButton videoPlayButton;
    private View dividerLine;
    private TextView hotCommentText;
    LinearLayout inputLayout;
    EditText sendEditText;
    private LinearLayout sendContainer;
    private Button sendButton;
    /**
     * Sent as channelId with comment, reply, share and like requests, so setChannelId must be
     * called before show.
     */
    public String channelId;
    RelativeLayout faceChooseLayout;
    private SoftKeyboardHelper keyboardHelper;
    View progressFooter;
    View anchorView;
    /**
     * Set by show; initContentView clears it after scrolling past the header and opening the
     * keyboard, and doSucess repeats the scroll only while it is still set.
     */
    private boolean pendingInputFocus;
    private boolean pendingReplyShow;
    /**
     * Pixel height given to the blank area above the popup content, which decides how much of the
     * screen stays uncovered.
     */
    private int emptyViewHeight;
    /**
     * Review to reply to when pendingReplyShow is set; initContentView passes it straight to
     * replyToReview, which dereferences it.
     */
    private CompereReviewView pendingReview;
    /**
     * User id of the review last chosen for a reply; replyToReview compares against it to decide
     * whether the typed draft must be discarded.
     */
    String replyUserId;
    /**
     * When non-empty, the next sendComment posts a reply built from these values instead of a
     * top-level comment; it is cleared after each send.
     */
    HashMap<String, String> replyParams;
    /**
     * Overwritten from every response that reaches doSucess and passed to the adapter and to the
     * header's relative publish time.
     */
    private Timestamp serverTime;
    ShareListener shareListener;
    /**
     * Static, so every popup instance shares the player fetched from LiveChatActivity in
     * saveArguments; playAudio pauses it and stopAudio(true) may restart it.
     */
    static VideoView videoView;
    /**
     * Static view whose background animation runs for the clip now playing, so stopAudio can stop
     * it and reset it to its first frame.
     */
    static ImageView playingImageView;
    MorePopupListener popupListener;
    /**
     * Set to true once the comment list is found empty or a page adds no new review.
     */
    boolean noMoreComments;
    /** 是否需要重新开始播放视频 */
    boolean resumeVideoPending;
    /**
     * True between playAudio and the next stopAudio that finds a playing image view;
     * toggleAudioPlayback reads it to choose play or stop.
     */
    private boolean audioPlaying;
    /** 内容类型：0视频，1声音，2图片 */
    public int type;
    public CompereDynamicView dynamic;
    private LayoutInflater inflater;

    String dynamicId;
    CommentListAdapter adapter;
    private PopupWindow popupWindow;
    private View contentView;
    private View emptyView;// 空白区
    private ImageView pullDownButton;
    private ListView commentList;
    /** 更多明星说、热门评论、加载更多View */
    private View headerView;
    /** 明星头像 */
    private ImageView starLogo;
    /** 明星名称 */
    private TextView starName;
    /** 发布时间 */
    private TextView publishTime;
    /** 分享按钮 */
    private ImageView shareButton;
    /** 评论按钮 */
    private ImageView commentButton;
    /** 点赞按钮 */
    private ImageView goodButton;
    /** 点赞数量 */
    private TextView goodNum;
    /** 简介 */
    private TextView contentText;
    /** 包含图片/语音/视频图片内容 */
    private LinearLayout moreContainer;
    /**
     * The three nine-slot arrays line up index by index with the 3x3 grid cells that
     * findDynamicViews looks up.
     */
    private RelativeLayout[] dynamicContainers = new RelativeLayout[9];
    private ImageView[] dynamicImages = new ImageView[9];
    private ImageView[] gifFlags = new ImageView[9];
    Context context;
    /**
     * List position of the dynamic, -1 until show stores it; it goes into the share parameters and
     * into expandableAdapter.playVideo.
     */
    int dynamicIndex = -1;
    /** 精确到秒 */
    private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /** 精确到分钟 */
    private SimpleDateFormat minuteDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /** 不含年份，精确到分钟 */
    private SimpleDateFormat monthDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /** 格式化点赞数 */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
    CompereExpandableAdapter expandableAdapter;
    /** 分页大小 */
    private final int pageSize = 20;
    /** 默认分页大小 */
    private final String defaultPageSize = "20";
    /** 评论分页大小 */
    private String commentPageSize = defaultPageSize;

    /**
     * 初始化
     *
     * @param context
     */
    public LiveMorePopupWindow(Context context, CompereExpandableAdapter expandableAdapter) {
        // The context is later cast to LiveChatActivity in saveArguments and to BaseActivity in
        // the click handlers, so show() needs an activity of that type.
        this.context = context;
        this.expandableAdapter = expandableAdapter;
    }

    /**
     * Created once per instance and attached to each new PopupWindow in showPopup.
     */
    PopupWindow.OnDismissListener dismissListener = new DismissListener(this);

    /**
     * Type 0 opens LiveChatActivity and any other value opens ChannelActivityNew; both receive the
     * channel id as the "channelId" extra.
     */
    private void startChannelActivity(int productionType, String channelId) {
        Intent intent;

        if (productionType == 0) {// 0 直播, 1 点播
            intent = new Intent(context, LiveChatActivity.class);
        } else {
            intent = new Intent(context, ChannelActivityNew.class);
        }
        intent.putExtra("channelId", channelId);
        context.startActivity(intent);
    }

    /**
     * 动态切换图片大小
     */
    private void setImageSize(ImageView imageView, String[] sizeAttr) {
        // The image must sit in a RelativeLayout; sizeAttr holds width then height as decimal
        // strings, and Integer.valueOf throws on anything else.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int scaleLength = DeviceInfo.dip2px(context, 200.0F);
        int minLength = DeviceInfo.dip2px(context, 50.0F);
        // All scaling below is integer arithmetic, so the scaled side is truncated before it is
        // compared with the floor.
        int width = Integer.valueOf(sizeAttr[0]);
        int height = Integer.valueOf(sizeAttr[1]);

        // One side is set to 200dp and the other is scaled by the ratio, with a floor of 50dp.
        // Example with 200dp = 400px and 50dp = 100px: 300x600 gives height 400 and width 200.
        // 100x2000 gives width 20, which is raised to 100.
        if (height > width) {
            layoutParams.height = scaleLength;
            layoutParams.width = (width * scaleLength / height) >= minLength ? (width * scaleLength / height) : minLength;
        } else {
            layoutParams.width = scaleLength;
            layoutParams.height = (height * scaleLength / width) >= minLength ? (height * scaleLength / width) : minLength;
        }
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 切换声音播放状态
     */
    private void toggleAudioPlayback(CompereResource resource, ImageView imageView) {
        String url = resource.getUrl();
        // Any URL without the substring "http" is treated as a server-relative path and gets
        // SystemConfig.SERVER_IP in front.
        if (!url.contains("http")) {
            url = SystemConfig.SERVER_IP + url;
        }
        // The same button toggles: a second tap while playing stops the clip and, through
        // close=true, lets a paused video resume.
        if (audioPlaying) {
            stopAudio(true);
        } else {
            playAudio(imageView, url);
        }
    }

    /**
     * Does nothing for a logged-out user or when the review is the user's own; otherwise it points
     * the input bar at that review and opens the keyboard.
     */
    private void replyToReview(CompereReviewView review) {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            if (!user.getUserId().equals(review.getUserId())) {// 不是自己回复自己
                sendEditText.requestFocus();
                sendEditText.setFocusable(true);
                // Switching to another review author discards the typed draft, and earlier reply
                // parameters are dropped so only the new target is kept.
                if (!StringUtil.isNullOrEmpty(replyUserId)) {// 回复另一个人
                    if (!replyUserId.equals(review.getUserId())) {// 回复的不是同一个人
                        sendEditText.getText().clear();
                    }
                    if (!StringUtil.isNullOrEmpty(replyParams)) {// 回复的不是同一条评论
                        replyParams.clear();
                    }
                }
                replyUserId = review.getUserId();
                sendEditText.setHint(context.getString(R.string.reply_comment, review.getUserName()));

                // Null review fields become empty strings, so sendComment can copy these values
                // straight into the request map.
                params.put("proId", review.getProId() == null ? "" : review.getProId());
                params.put("resId", review.getDynamicId() == null ? "" : review.getDynamicId());
                params.put("reviewId", review.getId() == null ? "" : review.getId());
                // A top-level review becomes the root of its own thread, while a reply to a reply
                // keeps the original root, so every reply is grouped under the first review.
                if (StringUtil.isNullOrEmpty(review.getRootId())) {
                    params.put("rootId", review.getId());
                } else {
                    params.put("rootId", review.getRootId());
                }
                params.put("pUserId", review.getUserId() == null ? "" : review.getUserId());
                params.put("pUserName", review.getUserName() == null ? "" : review.getUserName());
                params.put("pUserHead", review.getUserHead() == null ? "" : review.getUserHead());
                params.put("parentId", review.getId() == null? "" : review.getId());
                replyParams = params;
                inputLayout.setVisibility(View.VISIBLE);
                InputMethodManager manager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is toggled and then shown explicitly for the edit text, both with
                // SHOW_FORCED.
                manager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                manager.showSoftInput(sendEditText, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    private void requestComments(String dynamicId, String flag, String queryType, String currTime, String pageSize) {
        // Only null is replaced with the current time; an empty string, as passed by
        // loadHotComments, is sent unchanged.
        if (currTime == null) {
            Date date = new Date();
            currTime = fullDateFormat.format(date);
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("channelId", channelId);
        params.put("resId", dynamicId);
        params.put("type", flag);
        params.put("currentTime", currTime);
        // Every request here sends type "0" and direction "1"; the page cursor is the currentTime
        // value.
        params.put("direction", queryType);
        params.put("size", pageSize);
        // The reply is delivered to this object through the HttpCallBack methods and handled in
        // doSucess.
        ApiClient.getInstance().requestCommentList(params, this);
    }

    /**
     * 构建头部信息
     *
     * @param contentType 内容类型:0视频，1声音，2图片
     */
    private void buildHeaderView(final int contentType) {
        // Inflated with the list as parent only for layout parameters; it is attached later by
        // addHeaderView at the end of bindResources.
        headerView = inflater.inflate(R.layout.live_more_content_layout, commentList, false);
        starLogo = (SimpleDraweeView) headerView.findViewById(R.id.live_more_star_logo);
        if (!StringUtil.isNullOrEmpty(dynamic.getUserHead())) {
            // userHead holds a JSON string parsed into ImageUrlView; getS gives the small variant,
            // and relative paths are prefixed with the server address.
            ImageUrlView imageUrlView = JSON.parseObject(dynamic.getUserHead(), ImageUrlView.class);
            String url = imageUrlView.getS();
            Uri uri = url.contains("http") ? Uri.parse(url) : Uri.parse(SystemConfig.SERVER_IP + url);
            starLogo.setImageURI(uri);
        }
        starLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Reads only the top task, and requests the channel index only when the top
                // activity is neither ChannelActivityNew nor LiveChatActivity, so tapping the
                // avatar never opens a second copy of a channel screen on top of itself.
                if(!StringUtil.isNullOrEmpty(am.getRunningTasks(1))){
                    ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
                    if(!cn.getClassName().equals(ChannelActivityNew.class.getName())
                            && !cn.getClassName().equals(LiveChatActivity.class.getName()))
                        ChannelApi.getInstance().requestChannelIndex(dynamic.getChannelId(), LiveMorePopupWindow.this);
                }
            }
        });
        starName = (TextView) headerView.findViewById(R.id.live_more_star_name);
        starName.setTypeface(BaseApplication.typeface);
        starName.setText(dynamic.getUserName());
        publishTime = (TextView) headerView.findViewById(R.id.live_more_publish_time);
        if (!StringUtil.isNullOrEmpty(dynamic.getPublishTime())) {
            // Formatted against serverTime, which is still null on an instance's first show
            // because no response has arrived yet.
            String formatTime = DateUtils.formatReqTime(dynamic.getPublishTime(), serverTime, true);
            publishTime.setText(formatTime);
        }
        shareButton = (ImageView) headerView.findViewById(R.id.live_share_img);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.getInstance().setShareListener(shareListener);
                HashMap<String, String> params = new HashMap<String, String>();
                if(!TextUtils.isEmpty(dynamic.getTitle())) {
                    params.put("title", dynamic.getTitle());
                }
                params.put("channelId", channelId);
                params.put("resId", dynamicId);
                params.put("type", "0");
                // The share request identifies the device by IMEI, falling back to the device UUID
                // when no IMEI is available.
                String imei = DeviceInfo.getIMEI(context);
                if (!StringUtil.isNullOrEmpty(imei)) {
                    params.put("userId", imei);
                } else {
                    params.put("userId", DeviceInfo.getDeviceUUID(context));
                }
                params.put("dynamicPostion", String.valueOf(dynamicIndex));
                params.put("shareUrl", "http://mobile.example/share/html/index.html?id=" + channelId);
                ImageUrlView imageUrlView;
                // Picks the share thumbnail by content type: a video uses its cover and falls back
                // to the avatar, voice uses the avatar, and images use the first image when its
                // URL is set and the avatar otherwise.
                switch (contentType) {
                    case 0:
                        if (!StringUtil.isNullOrEmpty(dynamic.getImgBack())) {
                            imageUrlView = JSON.parseObject(dynamic.getImgBack(), ImageUrlView.class);
                        } else {
                            imageUrlView = JSON.parseObject(dynamic.getUserHead(), ImageUrlView.class);
                        }
                        break;
                    case 1:
                        imageUrlView = JSON.parseObject(dynamic.getUserHead(), ImageUrlView.class);
                        break;
                    case 2:
                        if (dynamic.getResList() != null && dynamic.getResList().size() >= 1
                            && !StringUtil.isNullOrEmpty(((CompereResource) dynamic.getResList().get(0)).getUrl())) {
                            imageUrlView = JSON.parseObject(((CompereResource) dynamic.getResList().get(0)).getUrl(), ImageUrlView.class);
                        } else {
                            imageUrlView = JSON.parseObject(dynamic.getUserHead(), ImageUrlView.class);
                        }
                        break;
                    default:
                        imageUrlView = JSON.parseObject(dynamic.getUserHead(), ImageUrlView.class);
                }
                // Whichever JSON was chosen, its small variant is used and made absolute before it
                // goes into imageUrl.
                String smallImageUrl = imageUrlView.getS();
                smallImageUrl = smallImageUrl.contains("http") ? smallImageUrl : SystemConfig.SERVER_IP + smallImageUrl;
                params.put("imageUrl", smallImageUrl);

                ShareManager.getInstance().showSharePanel(context, anchorView, params);
            }
        });
        commentButton = (ImageView) headerView.findViewById(R.id.live_comment_img);
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLogin gates the action; only a logged-in user gets the input bar and the
                // forced keyboard.
                if (((BaseActivity) context).isLogin(false, true)) {
                    sendEditText.requestFocus();
                    sendEditText.setFocusable(true);
                    inputLayout.setVisibility(View.VISIBLE);
                    InputMethodManager manager = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                    manager.showSoftInput(sendEditText, InputMethodManager.SHOW_FORCED);
                }
            }
        });
        goodButton = (ImageView) headerView.findViewById(R.id.live_good_img);
        goodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) context).isLogin(false, true)) {
                    toggleLike(dynamic);
                }
            }
        });
        goodNum = (TextView) headerView.findViewById(R.id.live_good_num);
        goodNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) context).isLogin(false, true)) {
                    toggleLike(dynamic);
                }
            }
        });
        // Must follow the goodButton and goodNum lookups, because refreshLikeState writes to both
        // views.
        refreshLikeState();
        contentText = (TextView) headerView.findViewById(R.id.live_more_content);
        contentText.setText(dynamic.getContent());

        // Fills the media area and adds the finished header to the comment list.
        bindResources(contentType);
    }

    /**
     * 保存参数
     */
    private void saveArguments(View anchorView, int position, boolean pendingInputFocus, boolean replyShow, int emptyViewHeight,
            CompereReviewView pendingReview) {
        this.anchorView = anchorView;
        this.dynamicIndex = position;// 记录位置
        this.pendingInputFocus = pendingInputFocus;
        this.pendingReplyShow = replyShow;
        this.emptyViewHeight = emptyViewHeight;
        this.pendingReview = pendingReview;
        // Casts to LiveChatActivity and overwrites the static videoView on each show, so every
        // instance controls the player of the latest activity.
        videoView = ((LiveChatActivity) context).getVideoView();
    }

    /**
     * 喜欢点赞
     *
     * @param dynamic
     */
    private void toggleLike(CompereDynamicView dynamic) {
        // Sends the request and then flips the local up flag and adjusts likeNum by one, without
        // waiting for the reply; an up value other than 0 or 1 changes nothing.
        if (dynamic.getUp() == 0) {
            ApiClient.getInstance().requestUp(channelId, String.valueOf(dynamic.getId()), "1", this);
            dynamic.setUp(1);
            dynamic.setLikeNum(dynamic.getLikeNum() - 1);
        } else if (dynamic.getUp() == 1) {
            ApiClient.getInstance().requestUp(channelId, String.valueOf(dynamic.getId()), "0", this);
            dynamic.setUp(0);
            dynamic.setLikeNum(dynamic.getLikeNum() + 1);
        }
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * 显示图片/录音/视频
     */
    private void bindResources(int contentType) {
        // 图片/录音/视频三者只占其中之一
        moreContainer = (LinearLayout) headerView.findViewById(R.id.live_more_container);
        // Must run after moreContainer is assigned, because every lookup in findDynamicViews
        // searches inside it.
        findDynamicViews();
        final List<CompereResource> resources = dynamic.getResList();
        // At most one of the image, voice and video containers is shown, chosen by contentType;
        // without resources the whole media area is hidden.
        if (resources != null && resources.size() > 0) {
            moreContainer.setVisibility(View.VISIBLE);
            dynamicImgContainer.setVisibility(contentType == 2 && resources.size() > 0 ? View.VISIBLE : View.GONE);
            voiceContainer.setVisibility(contentType == 1 && resources.size() > 0 ? View.VISIBLE : View.GONE);
            dynamicVideoContainer.setVisibility(contentType == 0 && resources.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            moreContainer.setVisibility(View.GONE);
        }
        if (contentType == 2) {
            if (resources.size() == 1) {
                singleImgContainer.setVisibility(View.VISIBLE);
                multiImgContainer.setVisibility(View.GONE);
                // A single image is shown from its medium variant, and the original variant
                // decides whether it is a GIF.
                ImageUrlView imageUrlView = JSON.parseObject(resources.get(0).getUrl(), ImageUrlView.class);
                String smallUrl = imageUrlView.getM();
                String originUrl = imageUrlView.getO();
                // The display size comes from the image URL; when no size can be read, the
                // single-image container is hidden and nothing is loaded.
                String[] sizeAttrs = ImageUtils.getImageSize(smallUrl);
                if (sizeAttrs != null) {
                    smallUrl = smallUrl.contains("http") ? smallUrl : SystemConfig.SERVER_IP + smallUrl;
                    setImageSize(singleImage, sizeAttrs);
                    // The viewer receives position 1 for the single image; grid cells pass i + 1 -
                    // num, so positions start at 1.
                    singleImage.setOnClickListener(new PictureViewListener(this, resources, 1));

                    boolean isGif = ImageUtils.isGif(originUrl);
                    if (isGif && DeviceInfo.isWifi(context)) {// 只有是Wifi的情况下才显示Gif动图
                        originUrl = originUrl.contains("http") ? originUrl : SystemConfig.SERVER_IP + originUrl;
                        // The GIF flag is hidden when the animated original is loaded over Wi-Fi
                        // and shown on other networks, where a static frame is loaded instead.
                        singleGifFlag.setVisibility(View.GONE);
                        ImageUtils.loadGifImage(singleImage, originUrl, R.color.color_e0e0e0, R.color.color_e0e0e0);
                    } else {
                        singleGifFlag.setVisibility(isGif ? View.VISIBLE : View.GONE);
                        ImageUtils.loadImage(singleImage, smallUrl, R.color.color_e0e0e0, R.color.color_e0e0e0);
                    }
                } else {
                    singleImgContainer.setVisibility(View.GONE);
                }
            } else if (resources.size() > 1) {// 大于1张图，显示多图布局
                singleImgContainer.setVisibility(View.GONE);
                multiImgContainer.setVisibility(View.VISIBLE);
                try {
                    // Fills the nine grid cells; with exactly four images the third cell is
                    // skipped so the pictures form a 2x2 block. Example with four: cells 0 and 1
                    // take images 0 and 1, cell 2 is hidden, cells 3 and 4 take images 2 and 3
                    // (num = 1), and cell 5 is hidden because 4 <= 5 - 1.
                    for (int i = 0; i < dynamicImages.length; i++) {
                        int num = 0;
                        if (resources.size() == 4 && i > 2) {
                            num = 1;
                        }
                        if (resources.size() <= i - num || (resources.size() == 4 && i == 2)) {
                            dynamicContainers[i].setVisibility(View.GONE);
                            continue;
                        }
                        ImageUrlView imageUrlView = JSON.parseObject(resources.get(i - num).getUrl(), ImageUrlView.class);
                        String smallUrl = imageUrlView.getS();
                        // Images the helper reports as long pictures are fitted whole; other
                        // images are center-cropped to fill the cell.
                        dynamicImages[i].setScaleType(ImageUtils.isLongPic(smallUrl) ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);

                        boolean isGif = ImageUtils.isGif(imageUrlView.getO());
                        gifFlags[i].setVisibility(isGif ? View.VISIBLE : View.GONE);// 显示Gif标记

                        smallUrl = smallUrl.contains("http") ? smallUrl : SystemConfig.SERVER_IP + smallUrl;
                        ImageUtils.loadImage(dynamicImages[i], smallUrl, R.color.color_e0e0e0,
                                R.color.color_e0e0e0);
                        dynamicImages[i].setOnClickListener(new PictureViewListener(this, resources, i + 1 - num));
                        dynamicContainers[i].setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    multiImgContainer.setVisibility(View.GONE);
                }
            }
        } else if (contentType == 1) {// 1是声音
            // Only the first resource is used for voice.
            final CompereResource resource = resources.get(0);
            if (!StringUtil.isNullOrEmpty(resource)) {
                // Hour, minute and second are shown with their separators only when formatDuration
                // returns non-empty text for them.
                HashMap<String, String> intervalTime = formatDuration(resource.getDuration());
                String hour = intervalTime.get("hour");
                String minute = intervalTime.get("minute");
                String second = intervalTime.get("second");

                if (!StringUtil.isNullOrEmpty(hour)) {
                    hourText.setVisibility(View.VISIBLE);
                    hourText.setText(hour);
                    hourSepText.setVisibility(View.VISIBLE);
                } else {
                    hourText.setVisibility(View.GONE);
                    hourSepText.setVisibility(View.GONE);
                }
                if (!StringUtil.isNullOrEmpty(minute)) {
                    minuteText.setVisibility(View.VISIBLE);
                    minuteText.setText(minute);
                    minuteSepText.setVisibility(View.VISIBLE);
                } else {
                    minuteText.setVisibility(View.GONE);
                    minuteSepText.setVisibility(View.GONE);
                }
                if (!StringUtil.isNullOrEmpty(second)) {
                    secondText.setVisibility(View.VISIBLE);
                    secondText.setText(second);
                    secondSepText.setVisibility(View.VISIBLE);
                } else {
                    secondText.setVisibility(View.GONE);
                    secondSepText.setVisibility(View.GONE);
                }
                voicePlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click handler captures the resource and voiceAnimImage as they were
                        // when the header was built.
                        toggleAudioPlayback(resource, voiceAnimImage);
                    }
                });
            }
        } else if (contentType == 0) {// 0是视频
            // The video cover uses the large variant of imgBack; without imgBack the cover keeps
            // its default image.
            if (!StringUtil.isNullOrEmpty(dynamic.getImgBack())) {
                ImageUrlView imageUrlView = JSON.parseObject(dynamic.getImgBack(), ImageUrlView.class);
                String imageUrl = imageUrlView.getL();
                Uri uri = imageUrl.contains("http") ? Uri.parse(imageUrl) : Uri.parse(SystemConfig.SERVER_IP + imageUrl);
                videoImage.setImageURI(uri);
            }
            videoImage.setVisibility(View.VISIBLE);
            videoPlayButton.setVisibility(View.VISIBLE);
            videoPlayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 播放视频
                    expandableAdapter.playVideo(dynamicIndex);
                }
            });
        }
        dividerLine = headerView.findViewById(R.id.live_divider_line);
        hotCommentText = (TextView) headerView.findViewById(R.id.live_hot_comment);
        // The header is added here, before initContentView calls setAdapter, because older
        // ListView versions reject headers added after an adapter is set.
        commentList.addHeaderView(headerView);
    }

    /**
     * 格式化播放时间
     *
     * @param duration 总播放时长
     */
    private HashMap<String, String> formatDuration(int duration) {
        // Returns hour, minute and second texts, with hours counted modulo one day. Examples: 3725
        // s gives "1", "02", "05"; 65 s gives "", "1", "05"; 45 s gives "", "", "45"; 90000 s
        // gives "1", "00", "00".
        HashMap<String, String> intervalTime = new HashMap<String, String>();
        long hour = duration % (60 * 60 * 24) / (60 * 60);
        long minute = (duration % (60 * 60)) / 60;
        long second = duration % 60;

        String hourStr = hour + "";
        String minuteStr = minute + "";
        String secondStr = second + "";

        if (hour == 0) {
            if (minute == 0) {
                hourStr = "";
                minuteStr = "";
            } else {
                hourStr = "";
                if (secondStr.equals("") || secondStr.length() != 1){

                }else{
                    secondStr = "0" + secondStr;
                }
            }
        } else {
            if (minuteStr.equals("") || minuteStr.length() != 1){

            }else {
                minuteStr = "0" + minuteStr;
            }
            if (secondStr.equals("") || secondStr.length() != 1){

            }else {
                secondStr = "0" + secondStr;
            }
        }
        intervalTime.put("hour", hourStr);
        intervalTime.put("minute", minuteStr);
        intervalTime.put("second", secondStr);
        return intervalTime;
    }

    /**
     * 关闭弹窗
     */
    private void dismissPopup() {
        // popupWindow exists only after showPopup has run, so this method must not be reached
        // before show.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 初始化界面及相关View
     */
    private void initContentView() {
        // Runs inside show after saveArguments; dynamic must already be set, since the id, type,
        // author and media are all read from it.
        dynamicId = dynamic.getId();
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.live_more_layout, null);

        /* 利用RelativeLayout高度计算弹窗实际高度 */
        emptyView = contentView.findViewById(R.id.empty_view);
        // The empty view's height decides how much of the screen stays above the content, and a
        // tap there closes the popup like the pull-down button.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
        layoutParams.height = emptyViewHeight;
        emptyView.setLayoutParams(layoutParams);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCacheAndDismiss();
            }
        });

        pullDownButton = (ImageView) contentView.findViewById(R.id.pull_down);
        pullDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCacheAndDismiss();
            }
        });
        commentList = (ListView) contentView.findViewById(R.id.comment_list);
        // These listener objects are field initializers created with the instance, so the same
        // ones are reused on every show.
        commentList.setOnItemClickListener(itemClickListener);
        commentList.setOnScrollListener(scrollListener);
        commentList.setOnTouchListener(new TouchListener(this));
        //为了加载更多明星说、热门评论
        buildHeaderView(type);
        // 发送消息
        inputLayout = (LinearLayout) contentView.findViewById(R.id.input_layout);
        sendEditText = (EditText) contentView.findViewById(R.id.et_sendmessage);
        sendEditText.setOnFocusChangeListener(focusListener);
        sendContainer = (LinearLayout) contentView.findViewById(R.id.btn_send_container);
        sendButton = (Button) contentView.findViewById(R.id.btn_send);
        sendContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                sendComment();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                sendComment();
            }
        });
        faceChooseLayout = (RelativeLayout) contentView.findViewById(R.id.ll_facechoose);

        // 加载进度
        progressFooter = inflater.inflate(R.layout.listview_progressbar, null);
        // Starts with zero padding; when paging ends, its top padding is set to minus its height
        // so the blank row collapses.
        progressFooter.setPadding(0, 0, 0, 0);
        commentList.addFooterView(progressFooter);

        adapter = new CommentListAdapter(context, this);
        // The adapter learns the dynamic's type before it is attached to the list.
        adapter.setDynamicType(dynamic.getType());
        commentList.setAdapter(adapter);
        // At most one pending action runs: opening the comment input wins over replying to
        // pendingReview, and each flag is cleared once used.
        if (pendingInputFocus) {
            pendingInputFocus = false;
            // Selecting the header count scrolls the first comment row to the top, just below the
            // header.
            commentList.setSelection(commentList.getHeaderViewsCount());

            // 点击评论
            inputLayout.setVisibility(View.VISIBLE);
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            manager.showSoftInput(sendEditText, InputMethodManager.SHOW_FORCED);
        } else if (pendingReplyShow) {
            pendingReplyShow = false;
            replyToReview(pendingReview);
        }
    }

    /**
     * 创建分享回调
     */
    private void initShareListener() {
        shareListener = new ShareListenerImpl(this);
    }

    private void initKeyboardListener() {
        // Keyboard show and hide events are watched on the anchor view through
        // KeyboardStateListener.
        keyboardHelper = new SoftKeyboardHelper(anchorView);
        keyboardHelper.addSoftKeyboardStateListener(new KeyboardStateListener(this));
    }

    private void loadHotComments() {
        if (!StringUtil.isNullOrEmpty(dynamic.getHotCommentList())) {
            adapter.setHotCommentList(dynamic.getHotCommentList());

            // Every hot comment is also stored in the adapter's hot map, keyed by review id.
            for (CompereReviewView review : dynamic.getHotCommentList()) {// 生成热门评论Map，用于防止重复数据
                adapter.getHotCommentMap().put(review.getId(), review);
            }
        }
        // The first page is requested with an empty currentTime, which requestComments sends as
        // is.
        requestComments(dynamic.getId(), "0", "1", "", commentPageSize);
    }

    /**
     * 显示评论弹窗
     */
    private void showPopup() {
        // -1 makes the window match the parent in both directions, and focusable=true lets the
        // edit text inside receive typed input.
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable is set, which PopupWindow needs on older platforms so that outside
        // touches and the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹窗入场退场动画
        popupWindow.setAnimationStyle(R.style.playlist_popup_anim_style);
        popupWindow.setOnDismissListener(dismissListener);
        // Anchored to the bottom of the anchor view's window, with no offset.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    private void findDynamicViews() {
        dynamicImgContainer = (LinearLayout) moreContainer.findViewById(R.id.dynamic_img_container);
        multiImgContainer = (GridLayout) moreContainer.findViewById(R.id.dynamic_multi_img_container);
        singleImgContainer = (RelativeLayout) moreContainer.findViewById(R.id.dynamic_single_img_container);
        singleImage = (ImageView) moreContainer.findViewById(R.id.dynamic_img_single);
        singleGifFlag = (ImageView) moreContainer.findViewById(R.id.id_gif_flag_single);

        dynamicImages[0] = (ImageView) moreContainer.findViewById(R.id.dynamic_first);
        dynamicImages[1] = (ImageView) moreContainer.findViewById(R.id.dynamic_second);
        dynamicImages[2] = (ImageView) moreContainer.findViewById(R.id.dynamic_third);
        dynamicImages[3] = (ImageView) moreContainer.findViewById(R.id.dynamic_fourth);
        dynamicImages[4] = (ImageView) moreContainer.findViewById(R.id.dynamic_fifth);
        dynamicImages[5] = (ImageView) moreContainer.findViewById(R.id.dynamic_sixth);
        dynamicImages[6] = (ImageView) moreContainer.findViewById(R.id.dynamic_seventh);
        dynamicImages[7] = (ImageView) moreContainer.findViewById(R.id.dynamic_eighth);
        dynamicImages[8] = (ImageView) moreContainer.findViewById(R.id.dynamic_ninth);

        gifFlags[0] = (ImageView) moreContainer.findViewById(R.id.id_gif_flag_first);
        gifFlags[1] = (ImageView) moreContainer.findViewById(R.id.id_gif_flag_second);
        gifFlags[2] = (ImageView) moreContainer.findViewById(R.id.id_gif_flag_third);
        gifFlags[3] = (ImageView) moreContainer.findViewById(R.id.id_gif_flag_fourth);
        gifFlags[4] = (ImageView) moreContainer.findViewById(R.id.id_gif_flag_fifth);
        gifFlags[5] = (ImageView) moreContainer.findViewById(R.id.id_gif_flag_sixth);
        gifFlags[6] = (ImageView) moreContainer.findViewById(R.id.id_gif_flag_seventh);
        gifFlags[7] = (ImageView) moreContainer.findViewById(R.id.id_gif_flag_eighth);
        gifFlags[8] = (ImageView) moreContainer.findViewById(R.id.id_gif_flag_ninth);

        dynamicContainers[0] = (RelativeLayout) moreContainer.findViewById(R.id.dynamic_first_container);
        dynamicContainers[1] = (RelativeLayout) moreContainer.findViewById(R.id.dynamic_second_container);
        dynamicContainers[2] = (RelativeLayout) moreContainer.findViewById(R.id.dynamic_third_container);
        dynamicContainers[3] = (RelativeLayout) moreContainer.findViewById(R.id.dynamic_fourth_container);
        dynamicContainers[4] = (RelativeLayout) moreContainer.findViewById(R.id.dynamic_fifth_container);
        dynamicContainers[5] = (RelativeLayout) moreContainer.findViewById(R.id.dynamic_sixth_container);
        dynamicContainers[6] = (RelativeLayout) moreContainer.findViewById(R.id.dynamic_seventh_container);
        dynamicContainers[7] = (RelativeLayout) moreContainer.findViewById(R.id.dynamic_eighth_container);
        dynamicContainers[8] = (RelativeLayout) moreContainer.findViewById(R.id.dynamic_ninth_container);

        voiceContainer = (LinearLayout) moreContainer.findViewById(R.id.dynamic_voice_container);//声音
        voicePlayButton = (Button) moreContainer.findViewById(R.id.id_voice_pao_button);
        voiceAnimImage = (ImageView) moreContainer.findViewById(R.id.id_voice_pao_anim);
        hourText = (TextView) moreContainer.findViewById(R.id.id_voice_duration_hour);
        hourSepText = (TextView) moreContainer.findViewById(R.id.id_voice_duration_hour_sep);
        minuteText = (TextView) moreContainer.findViewById(R.id.id_voice_duration_minute);
        minuteSepText = (TextView) moreContainer.findViewById(R.id.id_voice_duration_minute_sep);
        secondText = (TextView) moreContainer.findViewById(R.id.id_voice_duration_second);
        secondSepText = (TextView) moreContainer.findViewById(R.id.id_voice_duration_second_sep);

        dynamicVideoContainer = (RelativeLayout) moreContainer.findViewById(R.id.dynamic_video_container);// 视频

        videoImage = (SimpleDraweeView) moreContainer.findViewById(R.id.dynamic_video_image);
        videoPlayButton = (ImageButton) moreContainer.findViewById(R.id.dynamic_video_play);
    }

    /**
     * 发送新评论
     */
    final void sendComment() {
        // Trimmed text is checked, so input of only spaces counts as empty and no request is sent.
        String sendString = sendEditText.getText().toString().trim();
        if (TextUtils.isEmpty(sendString)) {
            com.sina.weibo.sdk.b.p.a(context, R.string.please_input_comment, 1000);
        } else {
            if (((BaseActivity) context).isLogin(false, true)) {
                HashMap<String, String> comment = new HashMap<String, String>();
                // A non-empty replyParams makes the post a reply carrying the saved review, root
                // and parent-user fields; otherwise a top-level comment on dynamicId is sent with
                // those fields blank.
                if (replyParams != null && replyParams.size() != 0) {
                    comment.put("id", "");
                    comment.put("channelId", channelId);
                    comment.put("proId", replyParams.get("proId"));
                    comment.put("resId", replyParams.get("resId"));
                    comment.put("reviewId", replyParams.get("reviewId"));
                    comment.put("rootId", replyParams.get("rootId"));
                    comment.put("content", sendString);
                    comment.put("type", "0");
                    comment.put("pUserId", replyParams.get("pUserId"));
                    comment.put("pUserName", replyParams.get("pUserName"));
                    comment.put("pUserHead", replyParams.get("pUserHead"));
                    replyParams.clear();
                } else {
                    comment.put("id", "");
                    comment.put("channelId", channelId);
                    comment.put("proId", "");
                    comment.put("resId", dynamicId == null ? "" : dynamicId);
                    comment.put("reviewId", "");
                    comment.put("rootId", "");
                    comment.put("content", sendString);
                    comment.put("type", "0");
                    comment.put("pUserId", "");
                    comment.put("pUserName", "");
                    comment.put("pUserHead", "");
                }
                ApiClient.getInstance().sendReview(comment, this);
            }
            // The input bar is hidden, the keyboard closed, the draft and reply target cleared and
            // the default hint restored, even when the login check failed.
            if (inputLayout.getVisibility() == View.VISIBLE) {
                inputLayout.setVisibility(View.GONE);
            }
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(sendEditText.getWindowToken(), 0);
            sendEditText.getText().clear();
            sendEditText.setHint(context.getString(R.string.send_comment));
            if (!StringUtil.isNullOrEmpty(replyParams)) {
                replyParams.clear();
            }
        }
    }

    /**
     * 加载显示更多评论
     */
    final void loadMoreComments() {
        // Pages by time: the last review's createTime becomes the next currentTime cursor, and an
        // empty list marks the end and hides the progress footer.
        List<CompereReviewView> reviewList = adapter.getCommentList();
        if (null == reviewList || reviewList.size() == 0) {
            // 加载到底了,隐藏掉进度条
            if (progressFooter.getVisibility() == View.VISIBLE) {
                progressFooter.setVisibility(View.GONE);
                noMoreComments = true;
            }
        } else {
            CompereReviewView review = reviewList.get(reviewList.size() - 1);// 以最后一条评论的时间继续分页
            requestComments(dynamic.getId(), "0", "1", fullDateFormat.format(review.getCreateTime()), commentPageSize);
        }
    }

    /**
     * 消除缓存数据，关闭弹窗
     */
    final void clearCacheAndDismiss() {
        // The adapter cache is emptied before closing so the next show starts without stale rows.
        adapter.getCache().clear();
        dismissPopup();
    }

    /**
     * The like count is shown in units of ten thousand from 10000 up. Example: 12345 becomes
     * 1.2345, is formatted as "1.2" and is parsed back to 1.2 for num_wan; zero or negative counts
     * show 0.
     */
    public void refreshLikeState() {
        if (dynamic.getUp() == 0) {
            goodButton.setImageResource(R.drawable.compere_dynamic_good);
        } else {
            goodButton.setImageResource(R.drawable.compere_dynamic_good_default);
        }
        int count = dynamic.getLikeNum();
        if (count <= 0) {
            goodNum.setText(String.valueOf(0));
        } else if (count < 10000) {
            goodNum.setText(String.valueOf(count));
        } else {
            String likeNum = decimalFormat.format(count / 10000.0);
            goodNum.setText(context.getString(R.string.num_wan, Double.valueOf(likeNum)));
        }
    }

    /**
     * 内容类型：0视频，1声音，2图片
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 显示弹窗
     *
     */
    public void show(View anchorView, int position, boolean pendingInputFocus, boolean pendingReplyShow, int emptyViewHeight,
            CompereReviewView pendingReview) {
        // Ignored while the popup is showing. The steps are ordered: views must exist before the
        // listeners, the adapter before the hot comments, and the window opens last.
        if (popupWindow == null || !popupWindow.isShowing()) {
            // 保存参数
            saveArguments(anchorView, position, pendingInputFocus, pendingReplyShow, emptyViewHeight, pendingReview);
            initContentView();
            initShareListener();
            initKeyboardListener();
            loadHotComments();
            showPopup();
        }
    }

    /**
     * 播放音频
     */
    public void playAudio(ImageView imageView, String resPath) {
        // A playing video is paused and resumeVideoPending is set, so stopAudio(true) can restart
        // it later.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            resumeVideoPending = true;
        }

        // The image's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable voiceDrawable = (AnimationDrawable) imageView.getBackground();
        voiceDrawable.start();
        // Playback goes through AudioManagerService with action 0, the clip URL, and this class
        // named in the "from" extra.
        Intent intent = new Intent(context, AudioManagerService.class);
        intent.putExtra("action", 0);
        intent.putExtra("type", "audio");
        intent.putExtra("url", resPath);
        intent.putExtra("from", "LiveMorePopupWindow");
        context.startService(intent);
        playingImageView = imageView;
        audioPlaying = true;
    }

    public void setPopupListener(MorePopupListener popupListener) {
        this.popupListener = popupListener;
    }

    public void setDynamic(CompereDynamicView dynamic) {
        this.dynamic = dynamic;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Stops the animation and the service only while a clip is playing; close=true also restarts a
     * video paused by playAudio, once, then clears the flag.
     */
    public void stopAudio(boolean close) {
        if (playingImageView != null && audioPlaying) {
            AnimationDrawable animationDrawable = (AnimationDrawable) playingImageView.getBackground();
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
            Intent intent = new Intent(context, AudioManagerService.class);
            intent.putExtra("action", 3);
            intent.putExtra("from", "LiveMorePopupWindow");
            context.startService(intent);
            audioPlaying = false;
        }
        if (close) {
            //是否重新恢复视频播放
            if (resumeVideoPending && videoView != null && !videoView.isPlaying()) {
                videoView.start();
                resumeVideoPending = false;
            }
        }
    }

    public boolean isAudioPlaying() {
        return audioPlaying;
    }

    AdapterView.OnItemClickListener itemClickListener = new CommentItemClickListener(this);

    AbsListView.OnScrollListener scrollListener = new ScrollListener(this);

    private View.OnFocusChangeListener focusListener = new FocusListener(this);

    @Override
    public boolean doSucess(CSDResponse resp, String method, String channelId_status) {
        // Null input returns at once. Every other response first updates serverTime, then is
        // handled by the branch matching its request key.
        if (resp == null || channelId_status == null)
            return false;
        serverTime = resp.getServerTime();
        if ("compere/commentList".equals(channelId_status)) {// 请求评论列表
            if ("200".equals(resp.getCode())) {
                List<CompereReviewView> list = JSONArray.parseArray(String.valueOf(resp.getData()), CompereReviewView.class);
                List<CompereReviewView> addedList = new ArrayList<CompereReviewView>();
                if (!StringUtil.isNullOrEmpty(list)) {
                    //去重检测
                    List<CompereReviewView> originList = adapter.getCommentList();
                    // When the list holds only one locally inserted review, its server copy is
                    // dropped from the page; breaking right after the removal avoids a
                    // ConcurrentModificationException from the for-each loop.
                    if (originList != null && originList.size() == 1 && originList.get(0).isLocal()) {
                        for (CompereReviewView tmp : list) {
                            if (tmp.getId().equals(originList.get(0).getId())) {
                                list.remove(tmp);
                                break;
                            }
                        }
                    }
                    // Only reviews whose id is not yet in the adapter's comment map are added, so
                    // overlapping pages never duplicate rows.
                    HashMap<String, CompereReviewView> checkMap = adapter.getCommentMap();
                    for (CompereReviewView review : list) {
                        if (!checkMap.containsKey(review.getId())) {
                            addedList.add(review);
                            adapter.getCommentMap().put(review.getId(), review);
                        }
                    }
                    // A page with no new reviews ends paging: the footer is hidden, its space
                    // collapsed by negative top padding, and noMoreComments set.
                    if (addedList.size() == 0) {
                        if (progressFooter.getVisibility() == View.VISIBLE) {
                            progressFooter.setVisibility(View.GONE);
                            noMoreComments = true;
                            if (progressFooter.getHeight() != 0) {
                                progressFooter.setPadding(0, -progressFooter.getHeight(), 0, 0);
                            }
                        }
                    }
                    // The divider and hot-comment title appear only when this page adds at least
                    // 10 reviews and hot comments exist; otherwise the hot list and its map are
                    // emptied.
                    if (addedList.size() >= 10 && !StringUtil.isNullOrEmpty(adapter.getHotCommentList())) {
                        dividerLine.setVisibility(View.VISIBLE);
                        hotCommentText.setVisibility(View.VISIBLE);
                    } else {
                        dividerLine.setVisibility(View.GONE);
                        hotCommentText.setVisibility(View.GONE);
                        adapter.getHotCommentList().clear();
                        adapter.getHotCommentMap().clear();
                    }
                    adapter.setServerTime(serverTime);
                    // New reviews are appended, then the cache is cleared and the rows rebuilt
                    // before notifying, so the list shows the merged data.
                    adapter.getCommentList().addAll(addedList);
                    // 清除指定的缓存
                    adapter.getCache().clear();
                    adapter.rebuildItems();
                    adapter.notifyDataSetChanged();
                    if (pendingInputFocus) {// 点击评论按钮或者回复操作显示键盘
                        pendingInputFocus = false;
                        int position = commentList.getHeaderViewsCount();
                        commentList.setSelection(position);
                    }
                } else {
                    if (progressFooter.getVisibility() == View.VISIBLE) {
                        progressFooter.setVisibility(View.GONE);
                        noMoreComments = true;
                        if (progressFooter.getHeight() != 0) {
                            progressFooter.setPadding(0, -progressFooter.getHeight(), 0, 0);
                        }
                    }
                }
            } else {
                // A non-200 reply also hides and collapses the footer, but leaves noMoreComments
                // unchanged.
                if (progressFooter.getVisibility() == View.VISIBLE) {
                    progressFooter.setVisibility(View.GONE);
                    if (progressFooter.getHeight() != 0) {
                        progressFooter.setPadding(0, -progressFooter.getHeight(), 0, 0);
                    }
                }
            }
        } else if ("compere/review".equals(channelId_status)) {// 对明星说进行评论
            if ("200".equals(resp.getCode())) {
                if (!StringUtil.isNullOrEmpty(resp.getData())) {
                    com.sina.weibo.sdk.b.p.a(context, R.string.comment_success, 1000);
                    CompereReviewView newReview = JSON.parseObject(String.valueOf(resp.getData()), CompereReviewView.class);
                    // Marked local so that a later page holding the same review is filtered out by
                    // the check on a single local item.
                    newReview.setIsLocal(true);
                    adapter.getCommentList().add(0, newReview);
                    // The new review is placed at the top of the list and the dynamic's review
                    // count is raised by one.
                    dynamic.setReviewNum(dynamic.getReviewNum() + 1);
                    adapter.setServerTime(serverTime);
                    adapter.getCache().clear();
                    adapter.rebuildItems();
                    adapter.notifyDataSetChanged();
                }
            } else {
                com.sina.weibo.sdk.b.p.a(context, R.string.send_failed, 1000);
            }
        } else if ("compere/up".equals(channelId_status)) {// 明星说点赞
            if ("200".equals(resp.getCode())) {
                adapter.setServerTime(serverTime);
                adapter.notifyDataSetChanged();
            }
        } else if("player/share".equals(channelId_status)) {
            if ("200".equals(resp.getCode())) {

            }
        } else if ("menu/channelIndex".equals(channelId_status)) {
            if ("200".equals(resp.getCode()) && !StringUtil.isNullOrEmpty(resp.getData())) {
                // When the reply cannot be parsed, the dynamic's own channel is opened with type
                // 1.
                ChannelIndexView channelIndexView = MyJSON.parseObject(resp.getData().toString(), ChannelIndexView.class);
                if (channelIndexView != null) {
                    startChannelActivity(channelIndexView.getType(), channelIndexView.getChannelId());
                } else {
                    startChannelActivity(1, this.dynamic.getChannelId());
                }
            }
        } else if ("compere/like".equals(channelId_status)) {//直播点赞
            if ("200".equals(resp.getCode())) {
                refreshLikeState();
            }
        } else if("compere/share".equals(channelId_status)) {//直播分享
            if ("200".equals(resp.getCode())) {

            }
        }

        // Returns false for every handled response.
        return false;
    }

    @Override
    public boolean doFailure(HttpException e, String msg, String channelId_status) {
        return false;
    }

    @Override
    public boolean doException(CSDResponse resultString, String ssoToken) {

        return false;
    }

    @Override
    public boolean httpCallBackPreFilter(CSDResponse resp, String channelId_type) {
        // The pre-filter is left to the hosting BaseActivity; any other context returns false.
        return context instanceof BaseActivity ? ((BaseActivity) context).httpCallBackPreFilter(resp, channelId_type) : false;
    }

}
