/*
 * Plays video with MediaPlayer onto the Surface of a TextureView and wraps it in player controls
 * for three modes: live, on-demand and polling. setUrl turns a source URL into the playable mUri,
 * synchronously for live and through a "player/vodInfo" request for the other two modes. play()
 * starts only once both mUri and the surface exist, so whichever arrives last with mAutoPlay set
 * triggers playback, and prepareAsync finishes in onMediaPlayerPrepared. The same view is the
 * HttpCallBack for playlist, comment, like and program-info requests, and doSucess routes each
 * reply by apiPath into shared state such as mPlayList, mConProView and the comment adapter.
 * mHandler serialises the delayed UI work: controller fade-out, seek-bar ticks and the live title
 * slide-out.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.ServiceListener;
import com.letv.bigstar.platform.base.ScreenObserver;
import com.letv.bigstar.platform.base.ScreenStateListener;
import com.letv.bigstar.platform.biz.api.LiveChatApi;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.api.PlayerInfoApi;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.biz.chat.adapter.LiveFullChatAdapter;
import com.letv.bigstar.platform.biz.chat.session.ChatSession;
import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.UserVedioView;
import com.letv.bigstar.platform.biz.model.view.ConDynamicView;
import com.letv.bigstar.platform.biz.model.view.ConProView;
import com.letv.bigstar.platform.biz.model.view.ConReviewView;
import com.letv.bigstar.platform.biz.model.view.HotReviewListView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.biz.model.view.ReviewListView;
import com.letv.bigstar.platform.biz.player.activity.PlayActivity;
import com.letv.bigstar.platform.biz.player.adapter.HorizontalProListAdapter;
import com.letv.bigstar.platform.biz.player.adapter.VerticalCommentsAdapter;
import com.letv.bigstar.platform.biz.player.adapter.VerticalProListAdapter;
import com.letv.bigstar.platform.biz.player.cache.ReviewCache;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.DateUtils;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.ImageUtils;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;
import com.letv.bigstar.platform.lib.utils.ScreenUtil;
import com.letv.bigstar.platform.lib.utils.SettingSwichUtil;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.favourite.FavouriteView;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;
import com.lidroid.xutils.exception.HttpException;
import com.sina.weibo.sdk.b.l;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import master.flame.danmaku.a.aa;

import org.json.JSONArray;
import org.json.JSONTokener;

/**
 * The interfaces split the inputs: the TextureView callbacks supply and withdraw the Surface,
 * ServiceListener resumes setUrl once the player client's service connects, and HttpCallBack
 * receives every API reply that the view's own requests pass `this` for. Controllers are swapped
 * in and out of mControllerView rather than rebuilt, so most view fields point into whichever
 * layout was installed last.
 */
public class VideoView extends FrameLayout implements
        TextureView.SurfaceTextureListener, ServiceListener, HttpCallBack{

    /**
     * The state values are ordered and compared as numbers: pause() treats anything below
     * STATE_STARTED as not yet playing, start() resumes only from STATE_PREPARED through
     * STATE_PAUSED, and setPlayState rejects anything outside 0 to 8.
     */
    public static final int STATE_IDLE = 0;// 空闲
    public static final int STATE_INITIALIZED = 1;// 初始化
    public static final int STATE_PREPARING = 2;// 准备中
    public static final int STATE_PREPARED = 3;// 准备完毕
    public static final int STATE_STARTED = 4;// 开始播放
    public static final int STATE_PAUSED = 5;// 暂停
    public static final int STATE_COMPLETED = 6;// 播放完毕
    public static final int STATE_STOPPED = 7;// 停止
    public static final int STATE_ERROR = 8;// 错误

    /**
     * mType holds one of these values. It chooses the controller layouts in setControllerViews,
     * how setUrl resolves a URL, and what completion does: polling moves on with next(), while the
     * other types stop and show the controls.
     */
    public static final int TYPE_LIVE = 0;// 直播
    public static final int TYPE_VOD = 1;// 点播
    public static final int TYPE_POLLING = 2;// 轮询

    private static final String DEFAULT_PAGE_SIZE = "10";
    /**
     * Milliseconds before the controls fade out. showControllerView() passes this to the FADE_OUT
     * message.
     */
    private static final int DEFAULT_TIMEOUT = 6000;
    private static final String DIRECTION_LARGE = "0";
    private static final String DIRECTION_SMALL = "1";
    /**
     * FADE_OUT, UPDATE_PROGRESS and LIVE_FULL_TITLE_SLIDE_OUT are the message codes handled by
     * mHandler and must stay distinct.
     */
    private static final int FADE_OUT = 1;
    /*直播跑马灯滑动停止*/
    private static final int LIVE_FULL_TITLE_SLIDE_OUT = 3;
    /**
     * Request code used when reverseScreen asks ChannelActivity to open PlayActivity for result.
     */
    public static final int REQUEST_FULL_SCREEN = 10001;
    public static final String TAG = "VideoView";
    private static final int UPDATE_PROGRESS = 2;
    EditText LiveEtMsgFull;
    private Button btnSend;
    TextView comment_num;
    private UserVedioView entity;
    EditText etMessage;
    /**
     * Holds the last value produced by initTimestamp(), which is sent as the time cursor for
     * program-list and review requests.
     */
    private String initTimestamp;
    /**
     * True when the current program is liked. setLike mirrors it into mConProView as up 0 for
     * liked and 1 for not liked, and the like request sends "1" while it is true.
     */
    boolean isLike;
    /**
     * Guards paging so that only one playlist page request is in flight. The scroll listeners set
     * it; the programList reply or reopening a playlist popup clears it.
     */
    boolean isLoadingData;
    /**
     * True from requestVodInfo until the vodInfo reply is handled. play() does nothing while it is
     * set, so a stale mUri cannot start.
     */
    private boolean isLoadingUrl;
    private RadioButton m1080PButton;
    private AudioManager mAudioManager;
    /**
     * Decides whether play() runs as soon as the URL and the surface are both ready.
     * onSurfaceTextureDestroyed stores the current isPlaying() here so playback resumes when the
     * surface returns.
     */
    private boolean mAutoPlay;
    /**
     * Chooses the reverseScreen path. When true, going full screen from portrait opens
     * PlayActivity; when false, the current activity is rotated.
     */
    boolean mBackward;
    private LiveFullChatAdapter mChatFullAdapter;
    PopupWindow mCommentPopupWindow;
    private PopupWindow mCommentPopupWindowPortrait;
    VerticalCommentsAdapter mCommentsAdapter;
    private ConDynamicView mConProView;
    Context mContext;
    RelativeLayout mControllerView;
    /**
     * Found in the layout by initDanmaKuView, and set to null again by release() and
     * onSurfaceTextureDestroyed. Callers null-check it before calling its methods.
     */
    aa mDanmakuView;
    private RadioGroup mDefinitionGroup;
    RelativeLayout mFaceChoose;
    FavouriteView mFullFavouriteView;
    RelativeLayout mFullLiveChatLayout;
    private ListView mFullLiveChatView;
    private TextView mFullLiveQualityButton;
    private ImageButton mFullVodBackButton;
    private ImageButton mFullVodCommentButton;
    private ImageButton mFullVodLikeFullButton;
    private ImageButton mFullVodMenuButton;
    private ImageButton mFullVodPlaylistButton;
    private TextView mFullVodQualityButton;
    private ImageButton mFullVodShareButton;
    private ImageButton mFullVodTvButton;
    ImageButton mFullVodVideoBarrageButton;
    private GestureDetector mGestureDetector;
    private RadioButton mHighDButton;
    private HorizontalProListAdapter mHorizontalProListAdapter;
    private LayoutInflater mInflater;
    /**
     * Set by pause() while the player is still preparing. onMediaPlayerPrepared then skips the
     * automatic start once and clears it; release() clears it too.
     */
    boolean mInterrupt;
    /**
     * Full-screen mode. It selects which controller setControllerViews installs and which playlist
     * or comment popup opens.
     */
    boolean mIsFull;
    /**
     * Gate for the UPDATE_PROGRESS tick. It is cleared while pausing, seeking or after an error,
     * so timer ticks stop moving the seek bar without the timer itself being cancelled.
     */
    boolean mIsUpdateSeekBar;

    private ImageButton mLandscapeLiveExitFullScreenButton;
    private ImageButton mLandscapeLiveImageButton;
    private ImageButton mLandscapeLiveLikeButton;
    private ImageButton mLandscapeLiveMultiAngleButton;
    private ImageButton mLandscapeLiveShareButton;
    private TextView mLandscapeLiveTitle;

    private ImageButton mLandscapeLiveVideoBarrageButton;
    LinearLayout mLandscapeTitleTimeLayout;
    private ImageButton mLikeButton;
    private LinearLayoutManager mLinearLayoutManager;
    ListView mListView;
    private View mLiveController;
    private View mLiveFullController;
    private ImageView mLoadingImage;
    RelativeLayout mLoadingView;
    /**
     * Upper bound of the music stream. onVolumeSlide scales the gesture fraction by it.
     */
    private int mMaxVolume;
    MediaPlayer mMediaPlayer;
    private PopupWindow mMenuPopupWindow;
    private ImageButton mPlayPauseButton;
    /**
     * Playback position in milliseconds. It is the seek target on prepare, is saved by release(),
     * and is refreshed by every progress tick and seek-bar drag.
     */
    int mPlayPosition;
    /**
     * One of the STATE_ constants, kept by this class because MediaPlayer does not expose its
     * state.
     */
    int mPlayState;
    ProgressBar mPlaylistLoading;
    View mPlaylistLoadingView;
    private PopupWindow mPlaylistPopupWindow;
    private PopupWindow mPlaylistPopupWindowPortrait;
    private RelativeLayout mPollilngPlaylistRl;
    private ImageButton mPollingBackButton;
    private View mPollingController;
    private ImageButton mPollingFullBackButton;
    private View mPollingFullController;
    private TextView mPollingFullPlaylistButton;
    private TextView mPollingFullQualityButton;
    private ImageButton mPollingFullScreenButton;
    private ImageButton mPollingFullShareButton;
    private TextView mPollingFullTitleTextView;
    private TextView mPollingPlaylistButton;
    private TextView mPollingTitleTextView;
    private ImageButton mPopComment;
    TextView mPopCommentNum;
    private ImageButton mPopPlaylist;
    private ImageButton mPopShare;

    private ImageButton mPortraitLiveBackButton;
    private ImageButton mPortraitLiveFullScreenButton;
    private ImageButton mPortraitLiveMultiAngleButton;
    private ImageButton mPortraitLiveShareButton;
    private TextView mPortraitLiveTitle;

    /**
     * Non-null while seek-bar updates are scheduled. start() and onMediaPlayerPrepared create a
     * timer only when this is null, so two timers do not tick together.
     */
    Timer mProgressTimer;
    private TimerTask mProgressTimerTask;
    private PopupWindow mQualityPopupWindow;
    RecyclerView mRecyclerView;
    /**
     * Reply target captured when a comment row is clicked. sendComment uses it to send a reply
     * instead of a top-level comment and then clears it.
     */
    private HashMap<String, String> mReqCommentMap;
    private Resources mResource;
    private View mRoot;
    private ScreenObserver mScreenObserver;
    boolean mShowDanmaku;
    boolean mShowing;
    private RadioButton mStandardDButton;
    private RadioButton mSuperDButton;
    private Surface mSurface;
    private SurfaceHolder mSurfaceHolder;
    private SurfaceView mSurfaceView;
    private TextureView mTextureView;
    /**
     * mVideoHeight and mVideoWidth come from onVideoSizeChanged, and setVideoViewSize uses them
     * for aspect fitting. Both are 0 until the first size report.
     */
    int mVideoHeight;
    VideoViewListener mVideoViewListener;
    int mVideoWidth;
    private ImageButton mVodBackButton;
    private View mVodController;
    private TextView mVodCurrentTextView;
    private TextView mVodEndTextView;
    private View mVodFullController;
    private ImageButton mVodFullScreenButton;
    private TextView mVodLikeNumberTextView;
    private ImageButton mVodMenuButton;
    SeekBar mVodSeekBar;
    private TextView mVodTitleTextView;
    WindowManager mWindowManager;
    LiveChatHistory newMessage;
    private String pay;
    private int payType;
    private String pid;
    String type;
    private ListView vCommentListView;
    private VerticalProListAdapter verticalProListAdapter;
    private String vid;
    private String vtp;
    int mType = TYPE_LIVE;
    /**
     * Holds the resolution codes parsed from the vtypes string by setVtypes. Each of standardDef,
     * highDef, superDef and p1080Def is null when that level is not offered.
     */
    Definition mDefinition = new Definition(this);
    /**
     * Current resolution code. For live streams it replaces the stream_id query value; for
     * on-demand it is sent with requestVodInfo.
     */
    String mVtype = "";
    private String mVtypes = "";
    String mTitle = "";
    // URI
    private String mUri = "";
    String mLinkshellUrl = "";
    String loadImageUrl = "";
    /**
     * Formatted duration and position texts shown in the on-demand controllers.
     */
    private String mDuration = "00:00";
    private String mCurrent = "00:00";
    List<ConProView> mPlayList = new ArrayList<ConProView>();
    private List<ConReviewView> mCommentsDataList = new ArrayList<ConReviewView>();
    /**
     * Page counter kept as text and increased by parse, add and format, so "1" becomes "2".
     */
    private String mCurrentPage = "1";
    private String mPageSize = "10";
    String direction = "1";
    String channelId = "";
    private String resId = "";
    String proId = "";
    /**
     * Index of the playing playlist entry, or -1 when none is chosen yet. In that case
     * initListView and initRecyclerView look up the entry whose id equals proId.
     */
    int current_polling_position = -1;
    String mCommentContent = "";
    String mCurrentResId = "";
    String mCurrentReviewId = "";
    String mCurrentRootId = "";
    String mCurrentPUserId = "";
    String mCurrentPUserName = "";
    String mCurrentPUserHead = "";
    /**
     * mCurrentVolume and mCurrentBrightness use -1 to mean "read at the start of the next
     * gesture". Each slide then moves relative to that starting value, and endGesture restores -1
     * on ACTION_UP.
     */
    private int mCurrentVolume = -1;
    private float mCurrentBrightness = -1.0f;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, normally
     * the main thread, so every case below touches views on that thread even when a Timer posts
     * the message.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FADE_OUT:
                    hideControllerView();
                    break;
                case UPDATE_PROGRESS:
                    // The tick is ignored unless a player exists, is playing and updates are
                    // enabled. Pausing, erroring or seeking therefore freeze the bar without the
                    // timer being cancelled.
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying() && mIsUpdateSeekBar) {
                        setCurrent(mMediaPlayer.getCurrentPosition());
                    }
                    break;
                case LIVE_FULL_TITLE_SLIDE_OUT:
                    slideOut();
                    break;
            }
        }

    };

    /**
     * Registered through initScreenObserver when play() creates a player, and removed in
     * release(). Only screen-off acts, and it pauses playback only in polling mode.
     */
    private ScreenStateListener mScreenStateListener = new ScreenStateListener() {

        @Override
        public void onScreenOn() {

        }

        @Override
        public void onScreenOff() {
            // In polling mode playback pauses when the screen goes off; the other modes keep
            // playing.
            if (mType == TYPE_POLLING && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                pause();
            }
        }

        @Override
        public void onUserPresent() {

        }
    };

    /**
     * 播放节目单监听
     */
    private View.OnClickListener mPlaylistClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mIsFull) {
                showPlaylistPopupWindow();
            } else {

                showPlaylistPopupWindowPortrait();
            }
        }
    };

    /**
     * Loads the next playlist page when the horizontal strip comes to rest with its last item
     * fully visible. isLoadingData keeps repeated idle events from sending duplicate requests.
     */
    private RecyclerView.OnScrollListener mRecyclerScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // For example, with 10 items loaded the request fires only when item 9 is
                // completely visible.
                if (mLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                        == mLinearLayoutManager.getItemCount() - 1) {
                    if (!isLoadingData) {
                        isLoadingData = true;
                        if (mHorizontalProListAdapter != null) {
                            // The page increases only while an adapter exists. The reply in
                            // doSucess appends rather than replaces because isLoadingData is still
                            // set.
                            mCurrentPage = (Integer.parseInt(mCurrentPage) + 1) + "";
                            requestPlayListInfo(resId);
                        }
                    }
                }
            }
        }
    };

    /**
     * Each constructor delegates to init, so the view works the same whether it is built in code
     * or inflated from XML.
     */
    public VideoView(Context context) {
        super(context);
        init(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Switches resolution while keeping the playback spot. The position is read before stop(),
     * which zeroes the progress display and releases the player, and is restored afterwards, so
     * onMediaPlayerPrepared seeks back to it. For example, a switch at 42000 ms resumes the new
     * stream at 42000 ms.
     */
    final void changeDefinition() {
        int position = getPlayPosition();
        stop();
        this.mPlayPosition = position;
        setQualityButtonText();
        closeQualityPopupWindow();

        switch (mType) {
            case TYPE_LIVE:
                // Only live URLs are rewritten here. On-demand and polling send the new mVtype
                // with the next requestVodInfo call made by setUrl.
                basicUrl = rebuildLiveUrlByResolution(basicUrl, mVtype);
                break;
            default:
                break;
        }

        // setUrl must play without waiting for a tap: for live it calls play() directly, and
        // otherwise the vodInfo reply does.
        setAutoPlay(true);
        setUrl(basicUrl);
    }

    /**
     * Only updates mIsFull and the layout size. onConfigurationChanged then rebuilds the
     * controllers and refits the video.
     */
    private void changeToLandscape() {
        mIsFull = true;

        this.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    private void changeToPortrait() {
        mIsFull = false;

        // Portrait height is 9/16 of the screen width, in integer arithmetic: a 1080 px width
        // gives 607 px.
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getDefaultHeight()));
    }

    /**
     * The keyboard is closed only when the host is a BaseActivity; other contexts are ignored.
     */
    final void closeKeyboard() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideKeyboard();
        }
    }

    private void closeQualityPopupWindow() {
        if (null != mQualityPopupWindow && mQualityPopupWindow.isShowing()) {
            mQualityPopupWindow.dismiss();
        }
    }

    /**
     * Resetting to -1 makes the next volume or brightness slide read the system value again
     * instead of continuing from the previous gesture.
     */
    private void endGesture() {
        mCurrentVolume = -1;
        mCurrentBrightness = -1.0f;
    }

    /**
     * The controller is marked VISIBLE only in onAnimationEnd, 500 ms after the alpha animation
     * starts. fadeOut works the other way round and leaves the view shown until its fade ends,
     * then sets it GONE.
     */
    private void fadeIn() {
        if (mControllerView != null) {
            AlphaAnimation anim = new AlphaAnimation(0f, 1.0f);
            anim.setDuration(500);

            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    mControllerView.setVisibility(View.VISIBLE);
                }
            });
            mControllerView.startAnimation(anim);
        }
    }

    private void fadeOut() {
        if (mControllerView != null) {
            AlphaAnimation anim = new AlphaAnimation(1.0f, 0f);
            anim.setDuration(500);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    mControllerView.setVisibility(View.GONE);
                }
            });
            mControllerView.startAnimation(anim);
        }
    }

    /**
     * The id is generated on the client so that the request and the local optimistic copy in
     * sendComment carry the same value.
     */
    final String generateUUID() {
        String s = UUID.randomUUID().toString();
        return s;
    }

    /**
     * Completes a live URL by appending fixed query parameters. Every parameter starts with "&",
     * so the input must already contain a query string. pay is 1 when payType is above 0, and uid
     * is added only when a user is logged in. For example "x?a=1" becomes
     * "x?a=1&format=0&expect=2…".
     */
    private String getCompleteUrl(String url) {
        StringBuffer playUrl = new StringBuffer();
        playUrl.append(url);
        playUrl.append("&format=0");
        playUrl.append("&expect=2");
        playUrl.append("&scheme=http");
        playUrl.append("&termid=1");
        playUrl.append("&pay=");
        if (payType > 0) {
            playUrl.append(1);
        } else {
            playUrl.append(0);
        }
        User user = UserManager.getInstance().getUser();
        if (!StringUtil.isNullOrEmpty(user)) {
            playUrl.append("&uid=").append(user.getUserId());
        }
        playUrl.append("&ostype=android");
        playUrl.append("&hwtype=un");
        playUrl.append("&platid=10");
        playUrl.append("&splatid=1050827004");
        playUrl.append("&playid=1");
        return playUrl.toString();
    }

    /**
     * On-demand variant of getCompleteUrl. It uses its own fixed parameters and never adds uid.
     */
    private String getCompleteVodUrl(String url) {
        StringBuffer playUrl = new StringBuffer();
        playUrl.append(url);
        playUrl.append("&format=0");
        playUrl.append("&termid=2");
        playUrl.append("&pay=");
        if (payType > 0) {
            playUrl.append(1);
        } else {
            playUrl.append(0);
        }
        playUrl.append("&ostype=android");
        playUrl.append("&hwtype=un");
        playUrl.append("&expect=2");
        playUrl.append("&playid=0");
        return playUrl.toString();
    }

    /**
     * Keeps the portrait player at a 16:9 box the width of the screen.
     */
    private int getDefaultHeight() {

        return ScreenUtil.getScreenWidth(mContext) * 9 / 16;
    }

    /**
     * Half the screen width, used for the full-screen live chat list; a 1920 px screen gives 960
     * px.
     */
    private int getDefaultWidth() {

        return ScreenUtil.getScreenWidth(mContext) / 2;
    }

    /**
     * Inflates a new footer on each call, so callers keep it in mPlaylistLoadingView and reuse it.
     */
    final View getLoadingView() {

        return mInflater.inflate(R.layout.playlist_portrait_footer, null);
    }

    /**
     * Builds the header row of a playlist, showing the day of the week from DateUtils. The layout
     * depends on whether the list is horizontal or vertical.
     */
    private View getTimestampView(boolean isHorizontal) {
        View rootView;

        if (isHorizontal) {

            rootView = mInflater.inflate(
                    R.layout.horizontal_playlist_timestamp_view, null);
        } else {

            rootView = mInflater.inflate(
                    R.layout.vertical_playlist_timestamp_view, null);
        }

        TextView titleTextView = (TextView) rootView
                .findViewById(R.id.timestamp);
        titleTextView.setText(DateUtils.getDayOfWeek());

        return rootView;
    }

    /**
     * Does nothing when the controls are already hidden. For on-demand it also dismisses the
     * quality popup so that it does not outlive the controls.
     */
    final void hideControllerView() {
        if (mShowing) {
            fadeOut();
            switch (mType) {
                case TYPE_VOD:
                    if (null != mQualityPopupWindow
                            && mQualityPopupWindow.isShowing()) {
                        mQualityPopupWindow.dismiss();
                    }
            }
            mShowing = false;
        }
    }

    /**
     * mFullLiveChatLayout stays null until initFullLiveChatViews has run, hence the check.
     */
    final void hideFullLiveChatView() {
        if (mFullLiveChatLayout != null) {
            mFullLiveChatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once per instance. All six controller layouts are inflated here and reused by
     * setControllerViews. mRoot is added before its children are looked up, and the TextureView
     * listener is registered last so that onSurfaceTextureAvailable can start playback once a URL
     * exists.
     */
    private void init(Context context) {
        entity = new UserVedioView();
        mContext = context;
        mResource = mContext.getResources();
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mAudioManager = (AudioManager) mContext
                .getSystemService(Context.AUDIO_SERVICE);
        // Read once; onVolumeSlide scales the slide fraction by this value.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mGestureDetector = new GestureDetector(mContext,
                new GestureListener(this));
        mRoot = mInflater.inflate(R.layout.video_layout, null);
        mLiveController = mInflater.inflate(R.layout.controller_live, null);
        mLiveFullController = mInflater.inflate(R.layout.controller_live_full,
                null);
        mVodController = mInflater.inflate(R.layout.controller_vod, null);
        mVodFullController = mInflater.inflate(R.layout.controller_vod_full,
                null);
        mPollingController = mInflater
                .inflate(R.layout.controller_polling, null);
        mPollingFullController = mInflater.inflate(
                R.layout.controller_polling_full, null);

        addView(mRoot);
        initMainViews();
        initDanmaKuView();
        initSurfaceTexture();

        setFocusable(true);
        setFocusableInTouchMode(true);

        // A tap anywhere on the view toggles the controls through mShowControllerClickListener.
        setOnClickListener(mShowControllerClickListener);
    }

    /**
     * Creates the portrait comment adapter over mCommentsDataList. Clicking a row stores that
     * comment as the reply target in mReqCommentMap and opens the keyboard, so the next
     * sendComment posts a reply. The cast to Activity requires an activity context.
     */
    private void initCommentListView() {
        //评论
        mCommentsAdapter = new VerticalCommentsAdapter(mContext,
                mCommentsDataList, this);
        vCommentListView.setAdapter(mCommentsAdapter);
        // 点击评论中某一项item，弹出窗口；触发回复某人的评论；
        vCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Guards against clicks on positions beyond the loaded data.
                if (mCommentsDataList != null
                        && mCommentsDataList.size() > position) {
                    ConReviewView review = mCommentsDataList.get(position);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("resId", review.getResId());
                    map.put("reviewId", review.getId());
                    map.put("rootId", review.getRootId());
                    map.put("pUserId", review.getUserId());
                    map.put("pUserName", review.getUserName());
                    map.put("pUserHead", review.getUserHead());
                    map.put("parentId", review.getParentId());
                    ((Activity) mContext).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            openKeyboard();
                        }
                    });
                    // The map is stored after the keyboard runnable is queued; both happen on the
                    // UI thread before the user can type.
                    mReqCommentMap = map;

                }
            }
        });

    }

    /**
     * 只需实例化 DanmukuView ，剩下的交给DanmukuManager就可以了
     */
    private void initDanmaKuView() {
        //弹幕
        mDanmakuView = (aa) mRoot.findViewById(R.id.danmaku_view);
    }

    /**
     * Builds the full-screen live chat. The list takes half the screen width and sits above the
     * input box, and touching or flinging it hides the keyboard. The adapter reads ChatSession's
     * shared history, and changeLiveData later refreshes it.
     */
    private void initFullLiveChatViews() {
        //聊天和弹幕
        mFullLiveChatLayout = (RelativeLayout) mRoot
                .findViewById(R.id.full_live_chat_layout);
        mFullLiveChatView = (ListView) mRoot
                .findViewById(R.id.live_chat_view_full);
        // For example, a 1920 px wide screen gives a 960 px list whose height follows its content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                getDefaultWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ABOVE, R.id.live_et_body_full);
        mFullLiveChatView.setLayoutParams(params);
        mFullLiveChatView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeKeyboard();

                return false;
            }
        });
        mFullLiveChatView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING: // 滚动时关闭键盘
                        closeKeyboard();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
        mChatFullAdapter = new LiveFullChatAdapter(mContext,
                ChatSession.getInstance().getHistory());
        mFullLiveChatView.setAdapter(mChatFullAdapter);
        LiveEtMsgFull = (EditText) mRoot.findViewById(R.id.live_et_body_full);
        LiveEtMsgFull.setTypeface(BaseApplication.contentTypeface);
        LiveEtMsgFull.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        // The cast requires the input's background to be a shape drawable; another drawable type
        // would throw ClassCastException.
        GradientDrawable bg = (GradientDrawable) LiveEtMsgFull.getBackground();
        bg.setColor(Color.parseColor("#55FFFFFF"));
        LiveEtMsgFull
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Accepts either the IME Done action or an Enter key release. Non-empty
                        // text is cleared and sent, and returning false leaves the event to
                        // default handling.
                        if (actionId == EditorInfo.IME_ACTION_DONE
                                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event
                                .getAction() == KeyEvent.ACTION_UP)) {
                            String message = v.getText().toString();
                            if (message.length() > 0) {
                                v.setText("");
                                requestChatMessage(message);
                            }
                        }
                        return false;
                    }
                });
        LiveEtMsgFull.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input while not logged in closes the keyboard. Returning false
                // still lets the EditText handle the touch.
                if (mContext instanceof BaseActivity && !((BaseActivity) mContext).checkLogin(false, true)) {
                    closeKeyboard();
                }
                return false;
            }
        });
    }

    /**
     * mPlayPauseButton is a single shared field. Each init*Views method points it at the button of
     * the controller being installed, so updatePlayPause always changes the visible button.
     */
    private void initFullLiveViews() {
        mLandscapeLiveMultiAngleButton = (ImageButton) mLiveFullController
                .findViewById(R.id.multi_angle);
        mLandscapeLiveShareButton = (ImageButton) mLiveFullController
                .findViewById(R.id.share);
        mLandscapeLiveExitFullScreenButton = (ImageButton) mLiveFullController
                .findViewById(R.id.exit_full_screen);
        mLandscapeLiveLikeButton = (ImageButton) mLiveFullController
                .findViewById(R.id.like);
        mLandscapeLiveVideoBarrageButton = (ImageButton) mLiveFullController
                .findViewById(R.id.video_barrage);
        mPlayPauseButton = (ImageButton) mLiveFullController
                .findViewById(R.id.play_pause);
        mLandscapeLiveTitle = (TextView) mLiveFullController
                .findViewById(R.id.title_full);
        mLandscapeLiveTitle.setTypeface(BaseApplication.contentTypeface);
        mLandscapeLiveImageButton = (ImageButton) mLiveFullController
                .findViewById(R.id.live);
        mLandscapeTitleTimeLayout = (LinearLayout) mLiveFullController
                .findViewById(R.id.title_time_layout);

        mFullLiveQualityButton = (TextView) mLiveFullController
                .findViewById(R.id.quality);
        mFullLiveQualityButton.setTypeface(BaseApplication.contentTypeface);

        mFullFavouriteView = (FavouriteView) mLiveFullController.findViewById(R.id.full_favourite_view);

        // Sets the label from the current mVtype because this controller may have been built after
        // the resolution changed.
        setQualityButtonText();
    }

    private void initFullLiveViewsListener() {
        mLandscapeLiveMultiAngleButton
                .setOnClickListener(mLiveMultiAngleClickListener);
        mLandscapeLiveShareButton.setOnClickListener(new VideoViewShareClick(this));
        mLandscapeLiveExitFullScreenButton.setOnClickListener(new VideoViewBackClick(this));
        // The toggle flips mShowDanmaku and swaps the icon between the closed and open drawables.
        // mDanmakuView is called only when it exists.
        mLandscapeLiveVideoBarrageButton
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (mShowDanmaku) {
                            if (mDanmakuView != null) {
                                mDanmakuView.e();
                            }
                            mLandscapeLiveVideoBarrageButton
                                    .setImageResource(R.drawable.play_full_danmu_close);
                            mShowDanmaku = false;
                        } else {
                            if (mDanmakuView != null) {
                                mDanmakuView.f();
                            }
                            mLandscapeLiveVideoBarrageButton
                                    .setImageResource(R.drawable.play_full_danmu);
                            mShowDanmaku = true;
                        }
                    }
                });
        mLandscapeLiveLikeButton.setOnClickListener(new VideoViewFavouriteClick(this));
        mPlayPauseButton.setOnClickListener(mPlayPauseClickListener);
        mPlayPauseButton.requestFocus();

        // After one tap this button stays unclickable; nothing in setControllerViews enables it
        // again.
        if (mLandscapeLiveImageButton != null) {
            mLandscapeLiveImageButton
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mLandscapeLiveImageButton
                                    .setClickable(false);
                        }
                    });
        }
        mFullLiveQualityButton.setOnClickListener(mQualityClickListener);
    }

    /**
     * Listeners are wired only after initFullPollingViews has assigned the buttons, which
     * setControllerViews guarantees.
     */
    private void initFullPollingListeners() {
        mPollingFullPlaylistButton.setOnClickListener(mPlaylistClickListener);
        mPollingFullQualityButton.setOnClickListener(mQualityClickListener);
        mPollingFullBackButton.setOnClickListener(new VideoViewBackClick(this));
        mPollingFullShareButton.setOnClickListener(new VideoViewShareClick(this));
        mPlayPauseButton.setOnClickListener(mPlayPauseClickListener);
        mPlayPauseButton.requestFocus();
    }

    /**
     * Looks up the full-screen polling controller views and refreshes the quality label for the
     * current mVtype.
     */
    private void initFullPollingViews() {
        mPollingFullBackButton = (ImageButton) mPollingFullController
                .findViewById(R.id.back);
        mPollingFullShareButton = (ImageButton) mPollingFullController
                .findViewById(R.id.share);
        mPlayPauseButton = (ImageButton) mPollingFullController
                .findViewById(R.id.play_pause);
        mPollingFullTitleTextView = (TextView) mPollingFullController
                .findViewById(R.id.title);
        mPollingFullTitleTextView.setTypeface(BaseApplication.contentTypeface);
        mPollingFullQualityButton = (TextView) mPollingFullController
                .findViewById(R.id.quality);
        mPollingFullQualityButton.setTypeface(BaseApplication.contentTypeface);
        mPollingFullPlaylistButton = (TextView) mPollingFullController
                .findViewById(R.id.polling_playlist);
        mPollingFullPlaylistButton.setTypeface(BaseApplication.contentTypeface);
        setQualityButtonText();
    }

    /**
     * Wires the full-screen on-demand controller. The seek bar and mPlayPauseButton were just
     * reassigned by initFullVodViews to this layout's widgets.
     */
    private void initFullVodListeners() {
        mFullVodCommentButton.setOnClickListener(mCommentClickListener);
        mFullVodLikeFullButton.setOnClickListener(new VideoViewLikeClick(this));
        mFullVodQualityButton.setOnClickListener(mQualityClickListener);
        mFullVodVideoBarrageButton.setOnClickListener(new VideoViewBarrageClick(this));

        mFullVodBackButton.setOnClickListener(new VideoViewBackClick(this));
        mFullVodShareButton.setOnClickListener(new VideoViewShareClick(this));
        mFullVodTvButton.setOnClickListener(mTvClickListener);

        mFullVodMenuButton.setOnClickListener(mVodMenuClickListener);

        mVodSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mPlayPauseButton.setOnClickListener(mPlayPauseClickListener);
        mPlayPauseButton.requestFocus();
    }

    /**
     * The full-screen on-demand controller rebinds mVodSeekBar, the time texts and the title, so
     * setCurrent and setDuration then update this layout instead of the portrait one.
     */
    private void initFullVodViews() {
        mFullVodBackButton = (ImageButton) mVodFullController
                .findViewById(R.id.back);
        mVodTitleTextView = (TextView) mVodFullController
                .findViewById(R.id.title);
        mVodTitleTextView.setTypeface(BaseApplication.contentTypeface);

        mFullVodVideoBarrageButton = (ImageButton) mVodFullController
                .findViewById(R.id.video_barrage);
        mFullVodShareButton = (ImageButton) mVodFullController
                .findViewById(R.id.share);
        mFullVodLikeFullButton = (ImageButton) mVodFullController.findViewById(R.id.like_full);
        mFullVodCommentButton = (ImageButton) mVodFullController.findViewById(R.id.comment);
        mFullVodQualityButton = (TextView) mVodFullController.findViewById(R.id.quality);
        mFullVodQualityButton.setTypeface(BaseApplication.contentTypeface);
        mVodCurrentTextView = (TextView) mVodFullController.findViewById(R.id.current_time);
        mVodCurrentTextView.setTypeface(BaseApplication.contentTypeface);
        mVodEndTextView = (TextView) mVodFullController.findViewById(R.id.end_time);
        mVodEndTextView.setTypeface(BaseApplication.contentTypeface);
        mVodSeekBar = (SeekBar) mVodFullController.findViewById(R.id.progress);
        mFullVodMenuButton = (ImageButton) mVodFullController.findViewById(R.id.menu);
        mFullVodTvButton = (ImageButton) mVodFullController.findViewById(R.id.tv);
        mPlayPauseButton = (ImageButton) mVodFullController.findViewById(R.id.play_pause);
        setQualityButtonText();
    }

    /**
     * Builds the portrait playlist. The header is added before setAdapter, which older ListView
     * versions require. Because of that header, row positions are shifted by one relative to
     * mPlayList.
     */
    private void initListView() {
        View headView = getTimestampView(false);

        mListView.addHeaderView(headView);
        verticalProListAdapter = new VerticalProListAdapter(mContext, mPlayList);
        mListView.setAdapter(verticalProListAdapter);
        mListView.setOnScrollListener(new PlaylistScrollListener(this));
        mListView.setOnItemClickListener(new PlaylistItemClickListener(this));

        // With no stored index, the first entry whose id equals proId is marked as playing; when
        // none matches, nothing is selected.
        if (current_polling_position == -1) {
            for (int i = 0; i < mPlayList.size(); i++) {
                ConProView entity = mPlayList.get(i);
                if (!StringUtil.isNull(proId)
                        && entity != null && proId.equals(entity.getId())) {
                    setPlaylistCurrentPlay(i);
                    break;
                }
            }
        } else {
            setPlaylistCurrentPlay(current_polling_position);
        }
    }

    /**
     * Looks up the portrait live controller views and points mPlayPauseButton at its button.
     */
    private void initLiveViews() {
        mPortraitLiveBackButton = (ImageButton) mLiveController
                .findViewById(R.id.back);
        mPortraitLiveMultiAngleButton = (ImageButton) mLiveController
                .findViewById(R.id.multi_angle);
        mPortraitLiveShareButton = (ImageButton) mLiveController
                .findViewById(R.id.share);
        mPortraitLiveFullScreenButton = (ImageButton) mLiveController
                .findViewById(R.id.full_screen);
        mPlayPauseButton = (ImageButton) mLiveController
                .findViewById(R.id.play_pause);
        mPortraitLiveTitle = (TextView) mLiveController
                .findViewById(R.id.title);
        mPortraitLiveTitle.setTypeface(BaseApplication.contentTypeface);
    }

    /**
     * The portrait back button runs mBackClickListener, which finishes the activity while not full
     * screen.
     */
    private void initLiveViewsListener() {
        mPortraitLiveBackButton.setOnClickListener(mBackClickListener);
        mPortraitLiveMultiAngleButton
                .setOnClickListener(mLiveMultiAngleClickListener);
        mPortraitLiveShareButton.setOnClickListener(new VideoViewShareClick(this));
        mPortraitLiveFullScreenButton.setOnClickListener(mFullClickListener);
        mPlayPauseButton.setOnClickListener(mPlayPauseClickListener);
        mPlayPauseButton.requestFocus();
    }

    /**
     * These four views belong to mRoot and persist across controller swaps.
     */
    private void initMainViews() {
        mTextureView = (TextureView) mRoot.findViewById(R.id.texture_view);
        mLoadingView = (RelativeLayout) mRoot.findViewById(R.id.loading_view);
        mLoadingImage = (ImageView) mRoot.findViewById(R.id.loading_img);
        mControllerView = (RelativeLayout) mRoot.findViewById(R.id.controller_view);
    }

    /**
     * In portrait polling, the playlist row opens the vertical playlist popup.
     */
    private void initPollingListeners() {
        mPollingBackButton.setOnClickListener(mBackClickListener);
        mPollilngPlaylistRl.setOnClickListener(mPopPlaylistClickListener);
        mPollingFullScreenButton.setOnClickListener(mFullClickListener);
        mPlayPauseButton.setOnClickListener(mPlayPauseClickListener);
        mPlayPauseButton.requestFocus();
    }

    /**
     * Looks up the portrait polling controller views; the playlist entry is both a row container
     * and a text label.
     */
    private void initPollingViews() {
        mPollingBackButton = (ImageButton) mPollingController
                .findViewById(R.id.back);
        mPollingFullScreenButton = (ImageButton) mPollingController
                .findViewById(R.id.full_screen);
        mPlayPauseButton = (ImageButton) mPollingController
                .findViewById(R.id.play_pause);
        mPollingTitleTextView = (TextView) mPollingController
                .findViewById(R.id.title);
        mPollingTitleTextView.setTypeface(BaseApplication.contentTypeface);
        mPollilngPlaylistRl = (RelativeLayout) mPollingController
                .findViewById(R.id.polling_playlist_rl);
        mPollingPlaylistButton = (TextView) mPollingController
                .findViewById(R.id.polling_playlist);
        mPollingPlaylistButton.setTypeface(BaseApplication.contentTypeface);
    }

    /**
     * Builds the horizontal strip adapter over the same mPlayList and selects the current entry by
     * index or by proId, like initListView but without a header offset.
     */
    private void initRecyclerView() {
        mHorizontalProListAdapter = new HorizontalProListAdapter(mContext, mPlayList);
        mHorizontalProListAdapter.setOnItemClickListener(new VideoViewPlaylistItemClickListener(this));
        mRecyclerView.setAdapter(mHorizontalProListAdapter);
        mRecyclerView.setOnScrollListener(new VideoViewPlaylistScrollListener(this));
        if (current_polling_position == -1) {
            for (int i = 0; i < mPlayList.size(); i++) {
                ConProView entity = mPlayList.get(i);
                if (!StringUtil.isNull(proId)
                        && entity != null && proId.equals(entity.getId())) {
                    setPlaylistCurrentPlay(i);
                    break;
                }
            }
        } else {
            setPlaylistCurrentPlay(current_polling_position);
        }
    }

    /**
     * A new ScreenObserver is made on each call; release() stops it through uninitScreenObserver.
     */
    private void initScreenObserver() {
        mScreenObserver = new ScreenObserver(mContext);
        mScreenObserver.requestScreenStateUpdate(mScreenStateListener);
    }

    private void initSurfaceHolder() {
    }

    /**
     * Registers this view for SurfaceTexture callbacks, which supply mSurface to play().
     */
    private void initSurfaceTexture() {
        mTextureView.setSurfaceTextureListener(this);
    }

    /**
     * 记录并返回当前时间
     *
     * @return 格式为 yyyy-MM-dd HH:mm:ss 的当前时间
     */
    final String initTimestamp() {
        // Formats local time as yyyy-MM-dd HH:mm:ss and stores it in initTimestamp as the cursor
        // for the next list request. A new SimpleDateFormat is made on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String currentTime = sdf.format(date);
        initTimestamp = currentTime;
        return initTimestamp;
    }

    /**
     * The portrait like button uses VideoViewLikeClick; the seek bar and play/pause listeners
     * match the full-screen set.
     */
    private void initVodListeners() {
        mVodBackButton.setOnClickListener(mBackClickListener);
        mLikeButton.setOnClickListener(new VideoViewLikeClick(this));
        mVodFullScreenButton.setOnClickListener(mFullClickListener);
        mVodMenuButton.setOnClickListener(mVodMenuClickListener);
        mVodSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mPlayPauseButton.setOnClickListener(mPlayPauseClickListener);
        mPlayPauseButton.requestFocus();
    }

    /**
     * Binds the portrait on-demand controller, including mVodSeekBar and the time texts that
     * progress ticks update.
     */
    private void initVodViews() {
        mVodBackButton = (ImageButton) mVodController
                .findViewById(R.id.back);
        mVodTitleTextView = (TextView) mVodController
                .findViewById(R.id.title);
        mVodTitleTextView.setTypeface(BaseApplication.contentTypeface);

        mLikeButton = (ImageButton) mVodController
                .findViewById(R.id.like);
        mVodLikeNumberTextView = (TextView) mVodController
                .findViewById(R.id.like_number);
        mVodLikeNumberTextView.setTypeface(BaseApplication.contentTypeface);
        mVodMenuButton = (ImageButton) mVodController.findViewById(R.id.menu);
        mVodFullScreenButton = (ImageButton) mVodController
                .findViewById(R.id.full_screen);
        mVodCurrentTextView = (TextView) mVodController
                .findViewById(R.id.current_time);
        mVodCurrentTextView.setTypeface(BaseApplication.contentTypeface);
        mVodEndTextView = (TextView) mVodController
                .findViewById(R.id.end_time);
        mVodEndTextView.setTypeface(BaseApplication.contentTypeface);
        mVodSeekBar = (SeekBar) mVodController
                .findViewById(R.id.progress);
        mPlayPauseButton = (ImageButton) mVodController
                .findViewById(R.id.play_pause);
    }

    /**
     * Adds the gesture fraction to the brightness captured at gesture start and clamps the result
     * to 0.01–1.0. A window value at or below 0, which means follow the system setting, is treated
     * as 0.5. For example, a start of 0.5 plus 0.3 gives 0.8, and 0.5 plus 0.7 is capped at 1.0.
     */
    final void onBrightnessSlide(float percent) {
        if (mCurrentBrightness < 0) {
            // The first read casts to BaseActivity, so gestures need a BaseActivity context.
            mCurrentBrightness = ((BaseActivity) mContext).getWindow().getAttributes().screenBrightness;
            if (mCurrentBrightness <= 0.00f)
                mCurrentBrightness = 0.50f;
            if (mCurrentBrightness < 0.01f)
                mCurrentBrightness = 0.01f;

        }
        WindowManager.LayoutParams lpa = ((Activity) mContext).getWindow()
                .getAttributes();
        lpa.screenBrightness = mCurrentBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        ((Activity) mContext).getWindow().setAttributes(lpa);
    }

    /**
     * Polling treats completion as a cue to play the next entry. The other types show the controls
     * and switch the button back to the play icon.
     */
    final void onMediaPlayerCompletion() {
        mPlayState = STATE_COMPLETED;
        switch (mType) {
            case TYPE_POLLING:
                next();
                break;
            default:
                if (mShowDanmaku && mDanmakuView != null) {
                    mDanmakuView.d();
                }

                showControllerView();
                updatePlayPause();
                break;
        }
    }

    /**
     * Hides the loading views and, for on-demand, sizes the seek bar to the duration and restores
     * the saved progress. A saved position of 0 or less starts playback, unless pause()
     * interrupted preparation. A positive position only seeks here and does not call start().
     */
    final void onMediaPlayerPrepared() {
        mPlayState = STATE_PREPARED;
        if (mLoadingImage.isShown()) {
            mLoadingImage.setVisibility(View.GONE);
        }
        mLoadingView.setVisibility(View.GONE);
        if (mShowDanmaku && mDanmakuView != null) {
            mDanmakuView.c();
        }
        if (mType == TYPE_VOD) {
            int duration = mMediaPlayer.getDuration();
            mVodSeekBar.setMax(duration);

            mVodSeekBar.setProgress(mPlayPosition);
            setDuration(duration);
        }
        if (mVideoViewListener != null) {
            mVideoViewListener.onStart();
        }

        if (mPlayPosition <= 0) {
            if (mInterrupt) {
                mInterrupt = false;
            } else {
                // The progress timer is created only if none exists, so a restart after release
                // does not start a second timer.
                mMediaPlayer.start();
                mPlayState = STATE_STARTED;
                if (mProgressTimer == null) {
                    startUpdateSeekBar();
                }
                updatePlayPause();
            }
        } else {
            mMediaPlayer.seekTo(mPlayPosition);
        }
    }

    /**
     * Clamps the target to the seek bar range: with a maximum of 60000, 75000 becomes 60000 and -5
     * becomes 0. Ticks stop during the jump so they cannot overwrite the new position, then
     * resume.
     */
    private void onSeekbarSlide(int position) {
        if (null != mVodSeekBar) {
            stopUpdateSeekBar();
            if (position > mVodSeekBar.getMax()) {
                position = mVodSeekBar.getMax();
            } else if (position < 0) {
                position = 0;
            }
            this.mPlayPosition = position;

            mVodSeekBar.setProgress(mPlayPosition);
            if (mMediaPlayer != null && (mMediaPlayer.isPlaying() || mPlayState == STATE_PAUSED)) {
                // A paused player is moved too, so that start() resumes from the new position.
                mMediaPlayer.seekTo(mPlayPosition);
            }
            startUpdateSeekBar();
        }
    }

    /**
     * Adds the gesture fraction of the maximum volume to the volume captured at gesture start,
     * then clamps. For example, with a maximum of 15 and a start of 5, 0.4 gives (int)6.0 + 5 =
     * 11, and -0.5 gives -7 + 5 = -2, clamped to 0. Flag 0 changes the volume without showing the
     * system volume UI.
     */
    final void onVolumeSlide(float percent) {

        if (mCurrentVolume == -1) {
            mCurrentVolume = mAudioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mCurrentVolume < 0) {
                mCurrentVolume = 0;
            }
        }

        int index = (int) (percent * mMaxVolume) + mCurrentVolume;
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }

    /**
     * Waits 200 ms so the popup's EditText is attached before showSoftInput. The one-shot timer
     * cancels itself inside its task. It targets etMessage, which is the field of whichever
     * comment popup was built last, and does nothing until the landscape popup exists.
     */
    private void openKeyboard() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (mCommentPopupWindow == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) etMessage.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etMessage, InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
        }, 200);

    }

    /**
     * Formats a Timestamp with the same pattern as initTimestamp.
     */
    final String parseTimestamp(Timestamp time) {
        String newTime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        newTime = sdf.format(time);

        return newTime;
    }

    /**
     * Reads stream_id from the URL and, if it differs from the requested code, replaces that text
     * in the URL. String.replace changes every occurrence of the old id in the string, not only
     * the query value.
     */
    private String rebuildLiveUrlByResolution(String basicUrl, String resolution) {

        Uri uri = Uri.parse(basicUrl);
        String streamId = uri.getQueryParameter("stream_id");

        if (!resolution.equals(streamId)) {
            basicUrl = basicUrl.replace(streamId, resolution);
        }
        return basicUrl;
    }

    /**
     * Tears down the player and keeps the position for a later restart. The position is read
     * first, the surface is detached, the listener is told onStop, and then stop and release run.
     * If stop throws IllegalStateException, the player is still released and nulled. The loading
     * image is shown again to cover the now empty surface.
     */
    private void release() {
        mInterrupt = false;

        stopUpdateSeekBar();
        mLoadingImage.setVisibility(View.VISIBLE);
        if (mMediaPlayer != null) {
            try {
                mPlayPosition = mMediaPlayer.getCurrentPosition();
                mMediaPlayer.setSurface(null);
                if (mVideoViewListener != null) {
                    mVideoViewListener.onStop();
                }
                mMediaPlayer.stop();
                mPlayState = STATE_STOPPED;
                mMediaPlayer.release();
                mPlayState = STATE_IDLE;
                mMediaPlayer = null;
                uninitScreenObserver();

            } catch (IllegalStateException e) {
                LogGloble.e(TAG, "", e);
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mPlayState = STATE_IDLE;
                    mMediaPlayer = null;
                    uninitScreenObserver();
                }
            }
            updatePlayPause();
        }
        // mDanmakuView is looked up in init() and again in play(). After this it stays null until
        // play() runs, and until then every danmaku call guarded by a null check is skipped.
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.g();
            mDanmakuView = null;
        }
    }

    /**
     * This needs a logged-in user whose head field parses as ImageUrlView JSON. roomId and vtKey
     * come only from LiveChatActivity and are otherwise sent as null.
     */
    final void requestChatMessage(String text) {

        // The message is built locally with the user's small avatar, from getS of the parsed head
        // JSON, and nickname, and is kept in newMessage before being sent with the SSO token and
        // local IP.
        LoginUserInfo data = LoginHelper.getLoginUserInfo(mContext);
        User currentUser = UserManager.getInstance().getUser();
        newMessage = new LiveChatHistory();
        String vtKey = null;
        String roomId = null;
        ImageUrlView imageUrlView = JSON.parseObject(currentUser.getHead(), ImageUrlView.class);

        newMessage.getUser().setIcon(imageUrlView.getS());
        newMessage.getUser().setNickname(currentUser.getNickname());
        newMessage.setMessage(text);

        if (mContext instanceof LiveChatActivity) {
            roomId = ((LiveChatActivity) mContext).getRoomId();
            vtKey = ((LiveChatActivity) mContext).getVtKey();
        }

        // The device's local IP is sent with each chat message.
        String localIp = BaseApplication.getInstance().getLocalIp();
        LiveChatApi.getInstance().sendChatMessage(roomId, localIp, newMessage, data.getSso_tk(),
                vtKey, new VideoViewChatResponseHandler(this));

    }

    /**
     * Despite its name, this asks for program info; the reply is handled in the
     * "player/programInfo" branch of doSucess.
     */
    final void requestPlayListInfo(String proId) {
        PlayerInfoApi.getInstance().requestProgramInfo(proId, this);
    }

    /**
     * Posts a comment and inserts an optimistic local copy at the top of the latest list. The
     * "player/review" reply keeps it by re-merging, or removes index 0 on failure. Empty content
     * passes R.string.please_input_comment to l.a and returns, and a failed login check returns
     * too.
     */
    final void sendComment() {
        if (TextUtils.isEmpty(mCommentContent)) {
            l.a(mContext, getResources().getString(R.string.please_input_comment), 1000);
            return;
        }

        if (!((BaseActivity) mContext).checkLogin(false, true)) {
            return;
        }
        HashMap<String, String> reqCommentMap = new HashMap<String, String>();
        ConReviewView entity1 = new ConReviewView();
        String id = generateUUID();
        // With no reply target the comment is top-level, so every parent field is sent empty.
        if (mReqCommentMap == null || mReqCommentMap.size() == 0) {
            reqCommentMap.put("id", id);
            reqCommentMap.put("channelId", channelId);
            reqCommentMap.put("resId", proId);
            reqCommentMap.put("reviewId", "");
            reqCommentMap.put("rootId", "");
            reqCommentMap.put("content", mCommentContent);
            reqCommentMap.put("type", "0");
            reqCommentMap.put("pUserId", "");
            reqCommentMap.put("pUserName", "");
            reqCommentMap.put("pUserHead", "");

            entity1.setId(id);
            entity1.setResId(proId);
            entity1.setPUserId("");
            entity1.setPUserName("");
            entity1.setPUserHead("");
            entity1.setParentId("");
        } else {
            reqCommentMap.put("id", id);
            reqCommentMap.put("channelId", channelId);
            reqCommentMap.put("resId", proId);
            reqCommentMap.put("reviewId", mReqCommentMap.get("reviewId"));
            reqCommentMap.put("rootId", mReqCommentMap.get("rootId"));
            reqCommentMap.put("content", mCommentContent);
            reqCommentMap.put("type", "0");
            reqCommentMap.put("pUserId", mReqCommentMap.get("pUserId"));
            reqCommentMap.put("pUserName", mReqCommentMap.get("pUserName"));
            reqCommentMap.put("pUserHead", mReqCommentMap.get("pUserHead"));

            entity1.setId(id);
            entity1.setResId(mReqCommentMap.get("resId"));
            entity1.setPUserId(mReqCommentMap.get("pUserId"));
            entity1.setPUserName(mReqCommentMap.get("pUserName"));
            entity1.setPUserHead(mReqCommentMap.get("pUserHead"));
            entity1.setParentId(mReqCommentMap.get("parentId"));
            // Clearing the target makes the next comment top-level again unless another row is
            // clicked.
            mReqCommentMap.clear();
        }

        MenuReviewApi.getInstance().postReview(reqCommentMap, this);

        // The local copy gets the current time and user, zero up votes and up 1, so it renders
        // like a server row until the list is refreshed.
        entity1.setCreateTime(new Timestamp(System.currentTimeMillis()));
        entity1.setContent(mCommentContent);
        entity1.setChannelId(channelId);
        entity1.setUpNum(0);
        entity1.setType(0);
        User currentUser = UserManager.getInstance().getUser();
        entity1.setUserHead(currentUser.getHead());
        entity1.setUserName(currentUser.getNickname());
        entity1.setUserId(currentUser.getUserId());
        entity1.setUp(1);
        // The adapter exists only after the portrait comment popup has been built, so comments
        // sent from the landscape popup alone are not inserted locally.
        if (mCommentsAdapter != null) {
            mCommentsAdapter.getLatestList().add(0, entity1);
        }

    }

    /**
     * Swaps in the controller for the current mType and mIsFull. The view lookups run before
     * listener wiring because the listeners use the fields those lookups assign. It then syncs the
     * play icon and title and shows the controls at once with the usual timeout. Full-screen live
     * also shows the chat and slides the title in; portrait live hides the chat.
     */
    private void setControllerViews() {
        mControllerView.removeAllViews();
        switch (mType) {
            case TYPE_LIVE:
                if (mIsFull) {
                    mControllerView.addView(mLiveFullController);
                    initFullLiveViews();
                    initFullLiveChatViews();
                    initFullLiveViewsListener();
                    showFullLiveChatView();
                    slideIn();
                } else {
                    mControllerView.addView(mLiveController);
                    initLiveViews();
                    initLiveViewsListener();
                    hideFullLiveChatView();
                }
                break;
            case TYPE_VOD:
                if (mIsFull) {
                    mControllerView.addView(mVodFullController);
                    initFullVodViews();
                    initFullVodListeners();
                } else {
                    mControllerView.addView(mVodController);
                    initVodViews();
                    initVodListeners();
                }
                break;
            case TYPE_POLLING:
                if (mIsFull) {
                    mControllerView.addView(mPollingFullController);
                    initFullPollingViews();
                    initFullPollingListeners();
                } else {
                    mControllerView.addView(mPollingController);
                    initPollingViews();
                    initPollingListeners();
                }
                break;
        }
        updatePlayPause();
        setTitle(mTitle);
        showImmediately();
    }

    /**
     * Stores the position and updates whichever seek bar and time text are currently bound. It is
     * used by the timer, by seek-bar drags and by resetProgress.
     */
    final void setCurrent(int progress) {
        mPlayPosition = progress;
        if (mVodSeekBar != null) {
            mVodSeekBar.setProgress(mPlayPosition);
        }
        mCurrent = StringUtil.generateTime(mPlayPosition);
        if (mVodCurrentTextView != null) {
            mVodCurrentTextView.setText(mCurrent);
        }
    }

    /**
     * Formats the duration with StringUtil.generateTime for the end-time text.
     */
    private void setDuration(int duration) {
        mDuration = StringUtil.generateTime(duration);
        if (mVodEndTextView != null) {
            mVodEndTextView.setText(mDuration);
        }
    }

    /**
     * Maps the position of mVtype to a label: 0 standard, 1 high, 2 super, 3 1080p. Any other
     * position leaves the labels unchanged. All three quality buttons are updated when they exist.
     */
    private void setQualityButtonText() {
        int resId = 0;
        switch (mDefinition.getPosition(mVtype)) {
            case 0:
                resId = R.string.standard_definition;
                break;
            case 1:
                resId = R.string.high_definition;
                break;
            case 2:
                resId = R.string.super_definition;
                break;
            case 3:
                resId = R.string.p1080_definition;
                break;
        }
        if (resId != 0) {
            if (mFullVodQualityButton != null) {
                mFullVodQualityButton.setText(resId);
            }
            if (mFullLiveQualityButton != null) {
                mFullLiveQualityButton.setText(resId);
            }
            if (mPollingFullQualityButton != null) {
                mPollingFullQualityButton.setText(resId);
            }
        }
    }

    /**
     * 评论弹窗（横屏)
     */
    final void showCommentPopupWindow() {
        // The landscape comment popup is built once and cached. Send and Enter both post non-empty
        // text through sendComment and then clear the field, and a TextWatcher keeps
        // mCommentContent equal to the field.
        if (mCommentPopupWindow == null) {
            View view = mInflater.inflate(R.layout.popup_window_comment, null);
            final EditText landscapeMessage = (EditText) view.findViewById(R.id.et_sendmessage);
            btnSend = (Button) view.findViewById(R.id.btn_send);
            btnSend.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = landscapeMessage.getText().toString();
                    if (text.length() > 0) {
                        mCommentContent = text;
                        sendComment();
                    }

                    landscapeMessage.setText("");

                }
            });
            // etMessage is shared with the portrait popup; openKeyboard targets whichever popup
            // assigned it last.
            etMessage = landscapeMessage;
            etMessage.setSingleLine(true);
            mFaceChoose = (RelativeLayout) view.findViewById(R.id.ll_facechoose);
            etMessage.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // This handler also accepts Enter on key down, not only on release like the
                    // live chat input.
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // 处理事件
                        String text = landscapeMessage.getText().toString();
                        if (text.length() > 0) {
                            mCommentContent = text;
                            sendComment();
                        }
                        landscapeMessage.setText("");

                    }
                    return false;
                }
            });
            etMessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mCommentContent = landscapeMessage.getText().toString();
                }
            });

            mCommentPopupWindow = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        }
        // Popup flags are set before every show, not only when it is built.
        mCommentPopupWindow.setOnDismissListener(mOnDismissListener);
        mCommentPopupWindow.setFocusable(true);
        mCommentPopupWindow.setOutsideTouchable(true);
        // A background drawable is needed for outside touches to dismiss a PopupWindow on older
        // Android versions.
        mCommentPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Resize mode makes the popup rise above the soft keyboard instead of being covered by it.
        mCommentPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mCommentPopupWindow.showAtLocation(this, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);

        openKeyboard();
    }

    /**
     * The portrait comment popup fills the screen below the player: display height minus this
     * view's height minus the status bar. For example 1920 − 607 − 75 = 1238 px. It is built once,
     * so that height is fixed from the first opening.
     */
    final void showCommentPopupWindowPortrait() {
        if (null == this.mCommentPopupWindowPortrait) {
            View view = mInflater.inflate(R.layout.vertical_comment_view, null);
            comment_num = (TextView) view.findViewById(R.id.id_channel_detail_comment_num);
            final EditText portraitMessage = (EditText) view.findViewById(R.id.et_sendmessage);
            btnSend = (Button) view.findViewById(R.id.btn_send);
            btnSend.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = portraitMessage.getText().toString();
                    if (text.length() > 0) {
                        mCommentContent = text;
                        sendComment();
                    }

                    portraitMessage.setText("");

                }
            });
            etMessage = portraitMessage;
            mFaceChoose = (RelativeLayout) view.findViewById(R.id.ll_facechoose);
            etMessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mCommentContent = portraitMessage.getText().toString();
                }
            });
            // Shows 0 until program info has arrived, otherwise the review count from mConProView.
            // The reviewList reply later overwrites this with the loaded count.
            if (mConProView == null) {
                comment_num.setText("共0条评论");
            } else {
                comment_num.setText("共" + mConProView.getReviewNum() + "条评论");
            }
            vCommentListView = (ListView) view.findViewById(R.id.id_channel_detail);
            vCommentListView.setPadding(0, 0, 0, 0);
            initCommentListView();
            int mNewHeight = mWindowManager.getDefaultDisplay().getHeight() - getMeasuredHeight() - ScreenUtil.getStatusBarHeight(mContext);
            mCommentPopupWindowPortrait = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT,
                    mNewHeight);
            mCommentPopupWindowPortrait.setAnimationStyle(R.style.playlist_popup_anim_style);
        }

        mCommentPopupWindowPortrait.setFocusable(true);
        mCommentPopupWindowPortrait.setOutsideTouchable(true);
        mCommentPopupWindowPortrait.setBackgroundDrawable(new BitmapDrawable());
        mCommentPopupWindowPortrait.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the controls with a fade and the 6000 ms auto-hide.
     */
    final void showControllerView() {
        showControllerView(DEFAULT_TIMEOUT, false);
    }

    /**
     * A timeout of 0 keeps the controls up. Otherwise any pending FADE_OUT is replaced, so only
     * the latest call's timer counts: taps at 0 s and 4 s hide the controls at 10 s. mShowing is
     * set even when the controls were already showing.
     */
    final void showControllerView(int timeout, boolean showImmediately) {
        if (!mShowing) {
            if (showImmediately) {
                mControllerView.setVisibility(View.VISIBLE);
            } else {
                fadeIn();
            }
        }
        mShowing = true;
        if (timeout != 0) {
            mHandler.removeMessages(FADE_OUT);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT),
                    timeout);
        }
    }

    /**
     * Does nothing until initFullLiveChatViews has assigned the layout.
     */
    final void showFullLiveChatView() {
        if (mFullLiveChatLayout != null) {
            mFullLiveChatLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the controls without the fade, but still with the 6000 ms auto-hide.
     */
    private void showImmediately() {
        showControllerView(DEFAULT_TIMEOUT, true);
    }

    /**
     * 评论、播放列表、分享
     */
    final void showMenuPopupWindow() {
        // Only portrait mode has this side menu. It is built once at the view's height at that
        // moment and anchored at the top right below the status bar.
        if (!mIsFull) {
            if (null == this.mMenuPopupWindow) {
                View view = mInflater.inflate(R.layout.popup_menu, null);
                mPopComment = (ImageButton) view.findViewById(R.id.pop_comments);
                mPopPlaylist = (ImageButton) view.findViewById(R.id.pop_playlist);
                mPopShare = (ImageButton) view.findViewById(R.id.pop_share);
                mPopCommentNum = (TextView) view.findViewById(R.id.pop_comments_num);
                mPopCommentNum.setTypeface(BaseApplication.contentTypeface);
                mPopComment.setOnClickListener(new CommentPortraitClickListener(this));
                mPopPlaylist.setOnClickListener(new PlaylistPortraitClickListener(this));
                mPopShare.setOnClickListener(new VideoViewShareClick(this));
                mMenuPopupWindow = new PopupWindow(view,
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        VideoView.this.getHeight());
                mMenuPopupWindow.setAnimationStyle(R.style.vod_menu_popup_anim_style);
            }
            mMenuPopupWindow.setFocusable(true);
            mMenuPopupWindow.setOutsideTouchable(true);
            mMenuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMenuPopupWindow.showAtLocation(this, Gravity.TOP | Gravity.RIGHT, 0,  ScreenUtil.getStatusBarHeight(mContext));
        }
    }

    /**
     * 播放列表（横屏)
     */
    final void showPlaylistPopupWindow() {
        // The landscape playlist's height is the play button's bottom minus its height, that is
        // its top offset. For example, a bottom of 1000 and a height of 120 give 880 px, so the
        // strip stops above the control row. Reopening clears a paging flag left set so a new page
        // can load.
        if (null == this.mPlaylistPopupWindow) {
            View view = mInflater.inflate(R.layout.horizontal_playlist_view, null);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            mPlaylistLoading = (ProgressBar) view.findViewById(R.id.loading);
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            initRecyclerView();

            mPlaylistPopupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, mPlayPauseButton.getBottom() - mPlayPauseButton.getHeight());
            mPlaylistPopupWindow.setAnimationStyle(R.style.playlist_popup_anim_style);
        }
        if (isLoadingData) {
            isLoadingData = false;
            if (mPlaylistLoading != null) {
                mPlaylistLoading.setVisibility(View.GONE);
            }
        }
        mPlaylistPopupWindow.setFocusable(true);
        mPlaylistPopupWindow.setOutsideTouchable(true);
        mPlaylistPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPlaylistPopupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 播放列表(竖屏)
     */
    final void showPlaylistPopupWindowPortrait() {
        // Built once with the same below-the-player height as the portrait comment popup.
        // Reopening removes a loading footer left by an unfinished page.
        if (null == mPlaylistPopupWindowPortrait) {
            View view = mInflater.inflate(R.layout.vertical_playlist_view, null);
            mListView = (ListView) view.findViewById(R.id.list);
            mListView.setPadding(0, 0, 0, 0);
            initListView();
            int mNewHeight = mWindowManager.getDefaultDisplay().getHeight() - getMeasuredHeight() - ScreenUtil.getStatusBarHeight(mContext);
            mPlaylistPopupWindowPortrait = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT,
                    mNewHeight);
            mPlaylistPopupWindowPortrait.setAnimationStyle(R.style.playlist_popup_anim_style);
        }

        if (isLoadingData) {
            isLoadingData = false;
            if (mListView != null) {
                if (mListView.getFooterViewsCount() > 0 && mPlaylistLoadingView != null) {
                    mListView.removeFooterView(mPlaylistLoadingView);
                }
            }
        }
        mPlaylistPopupWindowPortrait.setFocusable(true);
        mPlaylistPopupWindowPortrait.setOutsideTouchable(true);
        mPlaylistPopupWindowPortrait.setBackgroundDrawable(new BitmapDrawable());
        mPlaylistPopupWindowPortrait.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Built once: a button is shown for each definition Definition offers, the current one is
     * checked, and only then is the listener attached, so the initial check does not trigger a
     * switch. Choosing a level sets mVtype and calls changeDefinition. The popup is 115 dp wide,
     * full height and on the right.
     */
    final void showQualityPopupWindow() {

        if (mQualityPopupWindow == null) {
            View view = mInflater.inflate(R.layout.popup_window_quality, null);
            mDefinitionGroup = (RadioGroup) view.findViewById(R.id.id_definition_radio_group);
            mStandardDButton = (RadioButton) view.findViewById(R.id.standard_definition_button);
            mHighDButton = (RadioButton) view.findViewById(R.id.high_definition_button);
            mSuperDButton = (RadioButton) view.findViewById(R.id.super_definition_button);
            m1080PButton = (RadioButton) view.findViewById(R.id.p1080_definition_button);

            mStandardDButton.setTypeface(BaseApplication.contentTypeface);
            mHighDButton.setTypeface(BaseApplication.contentTypeface);
            mSuperDButton.setTypeface(BaseApplication.contentTypeface);
            m1080PButton.setTypeface(BaseApplication.contentTypeface);

            mStandardDButton.setVisibility(mDefinition.standardDef != null ? View.VISIBLE : View.GONE);
            mHighDButton.setVisibility(mDefinition.highDef != null ? View.VISIBLE : View.GONE);
            mSuperDButton.setVisibility(mDefinition.superDef != null ? View.VISIBLE : View.GONE);
            m1080PButton.setVisibility(mDefinition.p1080Def != null ? View.VISIBLE : View.GONE);

            switch (mDefinition.getPosition(mVtype)) {
                case 0:
                    mDefinitionGroup.check(R.id.standard_definition_button);
                    break;
                case 1:
                    mDefinitionGroup.check(R.id.high_definition_button);
                    break;
                case 2:
                    mDefinitionGroup.check(R.id.super_definition_button);
                    break;
                case 3:
                    mDefinitionGroup.check(R.id.p1080_definition_button);
                    break;
            }
            mDefinitionGroup
                    .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group,
                                                     int checkedId) {
                            switch (checkedId) {
                                case R.id.standard_definition_button:
                                    if (mDefinition.standardDef != null) {
                                        setVtype(mDefinition.standardDef);
                                        changeDefinition();
                                    }
                                    break;

                                case R.id.high_definition_button:
                                    if (mDefinition.highDef != null) {
                                        setVtype(mDefinition.highDef);
                                        changeDefinition();
                                    }
                                    break;
                                case R.id.super_definition_button:
                                    if (mDefinition.superDef != null) {
                                        setVtype(mDefinition.superDef);
                                        changeDefinition();
                                    }
                                    break;

                                case R.id.p1080_definition_button:
                                    if (mDefinition.p1080Def != null) {
                                        setVtype(mDefinition.p1080Def);
                                        changeDefinition();
                                    }
                                    break;
                            }
                        }
                    });
            mQualityPopupWindow = new PopupWindow(view, DeviceInfo.dip2px(mContext, 115), WindowManager.LayoutParams.FILL_PARENT);
        }
        mQualityPopupWindow.setFocusable(true);
        mQualityPopupWindow.setOutsideTouchable(true);
        mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mQualityPopupWindow.showAtLocation(this, Gravity.RIGHT, 0, 0);
    }

    /**
     * Slides the live title row in from one width to the left over 1 s and schedules slideOut 3 s
     * later; a repeat call replaces the pending slide-out.
     */
    final void slideIn() {
        if (mLandscapeTitleTimeLayout != null) {
            TranslateAnimation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            anim.setDuration(1000);
            mLandscapeTitleTimeLayout.startAnimation(anim);
            mLandscapeTitleTimeLayout.setVisibility(View.VISIBLE);
            mHandler.removeMessages(LIVE_FULL_TITLE_SLIDE_OUT);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(LIVE_FULL_TITLE_SLIDE_OUT),
                    3000);
        }
    }

    /**
     * 直播标题向左滑动
     */
    final void slideOut() {
        // Removing the message first stops a queued slide-out from running twice. The row becomes
        // GONE only when the 1 s animation ends.
        if (mLandscapeTitleTimeLayout != null) {
            mHandler.removeMessages(LIVE_FULL_TITLE_SLIDE_OUT);
            TranslateAnimation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            anim.setDuration(1000);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLandscapeTitleTimeLayout.setVisibility(View.GONE);
                }
            });
            mLandscapeTitleTimeLayout.startAnimation(anim);
        }
    }

    /**
     * 开始播放的时候调用，进度条开始移动；
     */
    final void startUpdateSeekBar() {
        // Each call makes a new Timer that fires at once and then every 900 ms. The timer thread
        // hops to the UI thread and posts UPDATE_PROGRESS. Callers check mProgressTimer for null
        // or stop the old timer first, because this method does not.
        mIsUpdateSeekBar = true;
        mProgressTimer = new Timer();
        mProgressTimerTask = new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(UPDATE_PROGRESS);
                    }
                });

            }
        };
        mProgressTimer.schedule(mProgressTimerTask, 0, 900);
    }

    private void stopCurrentPlay() {
        new Thread() {
            @Override
            public void run() {
            }
        }.start();

    }

    /**
     * Cancels the task and the timer and nulls both, so the null checks in start() and
     * onMediaPlayerPrepared create a fresh timer next time.
     */
    private void stopUpdateSeekBar() {
        mIsUpdateSeekBar = false;
        if (mProgressTimerTask != null) {
            mProgressTimerTask.cancel();
            mProgressTimerTask = null;
        }
        if (mProgressTimer != null) {
            mProgressTimer.cancel();
            mProgressTimer.purge();
            mProgressTimer = null;
        }
    }

    /**
     * Stops screen-off callbacks for the player being released; play() registers a new observer
     * with the next player.
     */
    private void uninitScreenObserver() {
        if (mScreenObserver != null) {
            mScreenObserver.stopScreenStateUpdate();
        }
    }

    /**
     * 更新播放、暂停控制按钮
     */
    final void updatePlayPause() {
        // The icon follows the player's isPlaying(), not mPlayState, so a player that is still
        // preparing shows the play icon.
        if (mPlayPauseButton != null) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mPlayPauseButton
                        .setImageResource(R.drawable.controller_pause);
            } else {
                mPlayPauseButton
                        .setImageResource(R.drawable.controller_play);
            }
        }
    }

    /**
     * Re-reads ChatSession's history into the full-screen chat adapter; isLoad is passed on to
     * setMessages unchanged.
     */
    public void changeLiveData(boolean isLoad) {
        if (mChatFullAdapter != null) {
            mChatFullAdapter.setMessages(ChatSession.getInstance().getHistory(), isLoad);
        }
    }

    /**
     * Same refresh without animating the last message.
     */
    public void changeLiveData() {
        changeLiveData(false);
    }

    /**
     * Only logs; the false return is passed back to the HTTP layer.
     */
    @Override
    public boolean doException(CSDResponse response, String apiPath) {
        LogGloble.i("VideoView", "doException");
        return false;
    }

    @Override
    public boolean doFailure(HttpException error, String reqCode, String apiPath) {
        LogGloble.i("VideoView", "doFailure");
        return false;
    }

    /**
     * Routes each reply by apiPath. Empty responses are skipped, and every path returns true.
     */
    @Override
    public boolean doSucess(CSDResponse response, String requestName,
                            String apiPath) {
        if (!StringUtil.isNullOrEmpty(response)) {
            // vodInfo carries either an object, where empty means no play URL and a message is
            // shown, or an array, where the first infos entry of the first element supplies
            // mainUrl. That URL is completed with getCompleteVodUrl and resolved through
            // getPpClient into mUri.
            if ("player/vodInfo".equals(apiPath)) {
                isLoadingUrl = false;
                JSONObject juObject = MyJSON.parseObject(response.getData()
                        .toString());

                if (StringUtil.isNullOrEmpty(juObject)) {
                    return true;
                }
                try {
                    String data = juObject.getString("data");
                    if (!StringUtil.isNull(data)) {
                        Object json = new JSONTokener(data).nextValue();
                        if (json instanceof org.json.JSONObject) {
                            JSONObject jb = juObject.getJSONObject("data");

                            if (jb.isEmpty()) {
                                ToastUtil.getInstance().toastInCenter(mContext.getString(R.string.error_could_not_get_play_url));
                            }
                        } else if (json instanceof JSONArray) {
                            JSONObject jo = juObject.getJSONArray("data")
                                    .getJSONObject(0).getJSONArray("infos")
                                    .getJSONObject(0);
                            String mainUrl = jo.getString("mainUrl");
                            jo.getString("backUrl1");
                            jo.getString("vtype");

                            String playUrl = getCompleteVodUrl(mainUrl);
                            mUri = BaseApplication.getInstance().getPpClient().getPlayUrl(playUrl);
                            // Polling first fetches the program list (50 items from the current
                            // time) and starts playing from that reply; other types play now if
                            // mAutoPlay is set.
                            switch (mType) {
                                case TYPE_POLLING:
                                    PlayerInfoApi.getInstance().requestProgramList(channelId, initTimestamp(), direction, "50", this);
                                    break;
                                default:
                                    if (mAutoPlay) {
                                        play();
                                    }
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse failure passes R.string.error_parse_play_url to l.a and hides the
                    // loader; isLoadingUrl was already cleared above.
                    l.a(mContext, getResources().getString(R.string.error_parse_play_url), 1000);
                    mLoadingView.setVisibility(View.GONE);
                    LogGloble.exceptionPrint(e);
                }
            } else if ("player/programList".equals(apiPath)) {
                // isLoadingData marks a paging request: its results are appended and the loading
                // footer is removed. Otherwise the list is replaced. An empty page returns early
                // after refreshing the adapters.
                if (isLoadingData) {
                    isLoadingData = false;

                    if (mListView != null) {
                        mListView.removeFooterView(mPlaylistLoadingView);
                    }

                    if (mPlaylistLoading != null) {
                        mPlaylistLoading.setVisibility(View.GONE);
                    }
                } else {
                    mPlayList.clear();
                }
                // Pages are appended only when isLoadingData was set above; otherwise the cleared
                // list is refilled.
                List<ConProView> tempList = MyJSON.parseArray(response
                        .getData().toString(), ConProView.class);

                if (tempList != null && !tempList.isEmpty()) {

                    mPlayList.addAll(tempList);
                    switch (mType) {
                        case TYPE_POLLING:
                            // In polling mode a successful list starts playback with the mUri
                            // resolved by the vodInfo reply.
                            if (mAutoPlay) {
                                play();
                            }
                            break;
                    }

                    // Only the adapter for the current mode is refreshed here; the other one
                    // catches up when its popup is next built or on an empty page.
                    if (mIsFull) {
                        if (mHorizontalProListAdapter != null) {
                            mHorizontalProListAdapter.setItems(mPlayList);
                        }
                    } else {
                        if (verticalProListAdapter != null) {
                            verticalProListAdapter.setItems(mPlayList);
                        }
                    }
                } else {
                    // An empty page stops here; the adapters are refreshed with the current list.
                    if (mHorizontalProListAdapter != null) {
                        mHorizontalProListAdapter.setItems(mPlayList);
                    }
                    if (verticalProListAdapter != null) {
                        verticalProListAdapter.setItems(mPlayList);
                    }
                    return true;
                }

            } else if ("player/programInfo".equals(apiPath)) {
                // With no data, the comment badge is cleared and the like state is reset to not
                // liked with a count of 0.
                if (StringUtil.isNullOrEmpty(response.getData())) {
                    if (mPopCommentNum != null) {
                        mPopCommentNum.setText("");
                    }
                    setLike(false);
                    setLikeNumber(0);
                } else {
                    JSONObject data = MyJSON.parseObject(response.getData().toString());
                    String res = data.getString("res");
                    // The parsed info becomes mConProView, which getLikeNumber, the like toggle
                    // and the portrait comment count read from. up 0 means liked.
                    mConProView = MyJSON.parseObject(res, ConDynamicView.class);
                    if (mPopCommentNum != null) {
                        mPopCommentNum.setText("" + mConProView.getReviewNum());
                    }
                    setLike(mConProView.getUp() == 0);
                    setLikeNumber(mConProView.getLikeNum());
                }

            } else if ("player/like".equals(apiPath)) {
                // A 200 reply toggles the like locally, starting from mConProView's count: 12
                // while liked becomes 11 and not liked. The count is set before isLike flips
                // because setLikeNumber does not read it. Other codes show the server message, and
                // only on-demand mode changes state.
                int likeNumber = 0;
                String code = response.getCode().toString();
                String message = response.getMessage();
                if ("200".equals(code)) {
                    if (mConProView != null) {
                        likeNumber = mConProView.getLikeNum();
                    } else {
                        likeNumber = 0;
                    }
                    switch (mType) {
                        case TYPE_VOD:
                            if (isLike) {
                                likeNumber--;
                            } else {
                                likeNumber++;
                            }
                            setLikeNumber(likeNumber);
                            setLike(!isLike);

                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtil.getInstance().toastInCenter(mContext, message);
                }


            } else if ("player/live/roomInfo".equals(apiPath)) {

            } else if ("player/hotReviewList".equals(apiPath)) {
                // Sets the hot comments and then chains a request for the latest reviews using a
                // fresh timestamp. This branch assumes mCommentsAdapter already exists.
                HotReviewListView bean = JSON.parseObject(
                        (String) response.getData(), HotReviewListView.class);
                if (StringUtil.isNullOrEmpty(bean)) {
                    return true;
                } else {
                    List<ConReviewView> list = bean.getReviewList();
                    mCommentsAdapter.getHotList().clear();
                    mCommentsAdapter.setHotList(list);
                    String time = initTimestamp();
                    requestDakaPlayerReviewList(time);
                }

            } else if ("player/reviewList".equals(apiPath)) {
                // Caches the review list. Full screen hands it to DanmakuManager; portrait
                // replaces the latest list, re-merges and sets both count labels to the list size.
                ReviewListView bean = JSON.parseObject(
                        (String) response.getData(), ReviewListView.class);
                if (StringUtil.isNullOrEmpty(bean)) {
                    return true;
                } else {
                    List<ConReviewView> list = bean.getReviewList();
                    ReviewCache.getInstance().setReviewList(list);
                    if (mIsFull) {
                        DanmakuManager.getInstance(mContext).addComments(list);
                    } else {
                        mCommentsAdapter.getLatestList().clear();
                        mCommentsAdapter.getMergedList().clear();
                        mCommentsAdapter.setLatestList(list);
                        mCommentsAdapter.mergeLists();
                        mCommentsAdapter.notifyDataSetChanged();
                        if (mCommentsAdapter != null) {
                            if (comment_num != null) {
                                comment_num.setText("共" + list.size() + "条评论");
                            }
                            if (mPopCommentNum != null) {
                                mPopCommentNum.setText(list.size() + "");
                            }
                        }
                    }
                }

            } else if ("player/review".equals(apiPath)) {
                // On success the merged list is rebuilt so the optimistic entry stays; on failure
                // that entry, always inserted at index 0 by sendComment, is removed. Only portrait
                // on-demand touches the adapter.
                if (response.getCode().equals("200")) {
                    l.a(mContext, getResources().getString(R.string.comment_success), 1000);
                    switch (mType) {
                        case TYPE_VOD:
                            if (!mIsFull) {
                                mCommentsAdapter.getMergedList().clear();
                                mCommentsAdapter.mergeLists();
                                mCommentsAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                } else {
                    switch (mType) {
                        case TYPE_VOD:
                            if (!mIsFull) {
                                mCommentsAdapter.getLatestList().remove(0);
                            }
                            break;
                    }
                }

            } else if ("player/up".equals(apiPath)) {
                // A successful up vote only redraws the portrait comment list.
                if (response.getCode().equals("200")) {
                    switch (mType) {
                        case TYPE_VOD:
                            if (!mIsFull) {
                                mCommentsAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }
            } else if ("player/info".equals(apiPath)) {
                // Parses "res" into a ConDynamicView and, if present, updates the like icon and
                // count from it.
                String res;
                if ("200".equals(response.getCode())) {
                    JSONObject data = JSON.parseObject((String) response.getData());
                    if (data != null && data.containsKey("res")) {
                        res = data.getString("res");
                        ConDynamicView dynamicView = JSON.parseObject(res, ConDynamicView.class);
                        if (dynamicView != null) {
                            // Kept as the program info so the like toggle counts from it.
                            mConProView = dynamicView;
                            setLike(dynamicView.getUp() == 0);
                            setLikeNumber(dynamicView.getLikeNum());
                        }
                    }
                }

            }
        }

        return true;
    }

    public PopupWindow getCommentPopupWindowPortrait() {
        return mCommentPopupWindowPortrait;
    }

    public int getCurrentPollingPosition() {
        return current_polling_position;
    }

    /**
     * Reflects the latest setLike, whether from server info or a local toggle.
     */
    public boolean getLike() {
        return isLike;
    }

    /**
     * The server count wins when program info exists; otherwise it returns 1 if liked and 0 if
     * not.
     */
    public int getLikeNumber() {
        int likeNumber = (isLike ? 1 : 0);
        return mConProView != null ? mConProView.getLikeNum() : likeNumber;
    }

    public String getPay() {
        return pay;
    }

    public int getPayType() {
        return payType;
    }

    public String getPid() {
        return pid;
    }

    public List<ConProView> getPlayList() {
        return mPlayList;
    }

    /**
     * Refreshes mPlayPosition from the player when one exists, otherwise returns the last saved
     * position.
     */
    public int getPlayPosition() {
        if (mMediaPlayer != null) {
            mPlayPosition = mMediaPlayer.getCurrentPosition();
        }
        return mPlayPosition;
    }

    public int getPlayState() {
        return mPlayState;
    }

    public String getVid() {
        return vid;
    }

    public String getVtp() {
        return vtp;
    }

    /**
     * Works only on the portrait on-demand controller, whose top panel is hidden directly.
     */
    public void hideTopPanel() {
        mVodController.findViewById(R.id.topPanel).setVisibility(View.GONE);
    }

    @Override
    public boolean httpCallBackPreFilter(CSDResponse response, String apiPath) {
        // Lets a BaseActivity host screen every reply first; without one the filter returns false.
        if (mContext instanceof BaseActivity) {
            boolean ret = ((BaseActivity) mContext).httpCallBackPreFilter(response, apiPath);
            return ret;
        }
        return false;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null ? mMediaPlayer.isPlaying() : false;
    }

    /**
     * Advances the polling playlist. A one-item list replays index 0. Otherwise the index moves
     * forward and wraps, and if it wraps to 0 onto the entry whose URL equals basicUrl it skips to
     * 1. For example, with 3 items at 2 it wraps to 0, and if entry 0 is the current URL it plays
     * 1. From -1 it starts at 0.
     */
    public void next() {
        if (mPlayList.size() == 0) {
            return;
        }
        if (mPlayList.size() == 1) {
            setPlaylistCurrentPlay(0);
            playInPlayList(0);
        } else {
            ConProView entity = null;
            current_polling_position++;
            if (current_polling_position >= mPlayList.size()) {
                current_polling_position = 0;
            }
            entity = mPlayList.get(current_polling_position);
            if (current_polling_position == 0
                    && entity.getPlayerUrl().equals(basicUrl)) {
                current_polling_position++;
            }
            // Defends the index after the skip; with two or more items the skipped value is still
            // in range.
            if (mPlayList.size() <= current_polling_position) {
                current_polling_position = 0;
            }
            setPlaylistCurrentPlay(current_polling_position);
            playInPlayList(current_polling_position);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait always maps to the portrait layout, and landscape or an undefined orientation to
        // full screen. Any other value flips the current mIsFull state. The controllers
        // are then rebuilt for the new mode.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            changeToPortrait();
        } else if (newConfig.orientation == Configuration.ORIENTATION_UNDEFINED
                || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToLandscape();
        } else {
            if (mIsFull) {
                changeToPortrait();
            } else {
                changeToLandscape();
            }
        }
        setControllerViews();
        // Waits 100 ms so that getWidth and getHeight in setVideoViewSize reflect the new layout
        // params rather than the old size.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVideoViewSize();
            }
        }, 100);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Service状态监听
     */
    @Override
    public void onServiceConnected() {
        // The player client was not ready when setUrl first ran; repeating it with the saved
        // basicUrl resumes URL resolution.
        setUrl(basicUrl);
    }

    @Override
    public void onServiceDisconnected() {
        // Disconnection is only logged; playback is not stopped here.
        LogGloble.i(TAG, "CDE链接已断开");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The Surface wraps the new texture, and playback starts now if a URL was already resolved
        // with mAutoPlay set.
        mSurface = new Surface(surfaceTexture);
        if (mAutoPlay) {
            play();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Saves whether playback was running so it resumes with the next surface. Returning true
        // lets the TextureView release the SurfaceTexture, since no reference is kept here.
        mSurface = null;
        mAutoPlay = isPlaying();
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.g();
            mDanmakuView = null;
        }
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gestures apply only in full screen. A consumed gesture stops here; otherwise ACTION_UP
        // resets the gesture baselines before normal touch handling runs.
        if (mIsFull) {
            if (mGestureDetector.onTouchEvent(event))
                return true;

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    endGesture();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 播放暂停时，暂停进度条
     */
    public void pause() {
        // Pausing during loading also cancels the pending auto start and hides the loader.
        if (mLoadingView.isShown()) {
            mAutoPlay = false;
            mLoadingView.setVisibility(View.GONE);
        }

        // Before playback starts the player cannot be paused, so mInterrupt tells
        // onMediaPlayerPrepared to skip its start.
        if (mPlayState < STATE_STARTED) {
            mInterrupt = true;
        }
        // Pausing an already paused player calls pause again and notifies the listener again.
        if (mPlayState == STATE_STARTED || mPlayState == STATE_PAUSED) {
            if (mVideoViewListener != null) {
                mVideoViewListener.onPause();
            }
            mMediaPlayer.pause();
            mPlayState = STATE_PAUSED;
            mIsUpdateSeekBar = false;

            if (mShowDanmaku && mDanmakuView != null) {
                mDanmakuView.e();
            }
        }
        updatePlayPause();
    }

    /**
     * Starts or restarts playback. It goes on only when no vodInfo request is pending, mUri is set
     * and a surface exists. Otherwise it just hides the controls and shows the loader, and a later
     * call from the vodInfo reply or onSurfaceTextureAvailable continues.
     */
    public void play() {

        // The check is skipped when the user has already chosen to keep watching, or when the
        // only-Wi-Fi setting is off. TYPE_NONE and TYPE_MOBILE show a dialog and return without
        // playing; any other type plays.
        if (!SharedPreferencesUtil.getBooleanValue(mContext, "KeepWatching", false) && SettingSwichUtil.getOnlyWifi(mContext)
                && BaseApplication.getInstance().getNetworkType() != NetworkUtil.TYPE_WIFI) {
            switch (BaseApplication.getInstance().getNetworkType()) {
                case NetworkUtil.TYPE_NONE:
                    // With no network a single-button dialog is shown and playback does not start.
                    DialogManager.getInstance()
                            .showMessageDialogWithSingleButton(mContext, "", "网络连接无法访问", new OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                }
                            });
                    return;
                case NetworkUtil.TYPE_MOBILE:
                    // The cancel label is coloured with a span, but only its plain text is passed
                    // to the dialog.
                    SpannableString cancleStr = new SpannableString(mResource.getString(R.string.cancel_watching));
                    cancleStr.setSpan(new ForegroundColorSpan(mResource.getColor(R.color.text_color_fe4646)), 0, cancleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    DialogManager
                            .getInstance()
                            .showMessageDialogWithDoubleButton(
                                    mContext,
                                    mResource.getString(R.string.only_wifi_tip),
                                    new KeepWatchingClickListener(this), mResource.getString(R.string.keep_watching), cancleStr.toString());
                    return;
                default:
                    break;
            }
        }
        hideControllerView();
        mLoadingView.setVisibility(View.VISIBLE);
        if (!isLoadingUrl && !TextUtils.isEmpty(mUri) && mSurface != null) {
            // A player is created lazily on first play or after release, and each new player gets
            // a new screen observer.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                initScreenObserver();
            }
            // release() nulled the view, so it is looked up again from the layout before playback.
            if (mDanmakuView == null) {
                initDanmaKuView();
            }

            try {
                // The player is reused through reset() rather than rebuilt. Listeners are attached
                // on every call, and prepareAsync reports back through mOnPreparedListener. An
                // exception hides the loader and shows a toast; mPlayState stays at the last state reached.
                mMediaPlayer.reset();
                mPlayState = STATE_IDLE;

                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                mMediaPlayer.setSurface(mSurface);

                mMediaPlayer.setDataSource(mUri);

                mPlayState = STATE_INITIALIZED;

                // Prepared, info, size and error events go to this class's field listeners;
                // buffering, completion and seek-complete go to the separate helper listener
                // classes.
                mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
                mMediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
                mMediaPlayer.setOnInfoListener(mOnInfoListener);
                mMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
                mMediaPlayer.setOnCompletionListener(new VideoViewCompletionListener(this));
                mMediaPlayer.setOnSeekCompleteListener(new VideoViewSeekCompleteListener(this));
                mMediaPlayer.setOnErrorListener(mOnErrorListener);
                mMediaPlayer.prepareAsync();
                // Playback continues asynchronously in onMediaPlayerPrepared through
                // mOnPreparedListener.
                mPlayState = STATE_PREPARING;

            } catch (Exception ex) {
                // Logs, hides the loader and tells the user.
                LogGloble.e(TAG, "play() exception.", ex);
                mLoadingView.setVisibility(View.GONE);
                ToastUtil.getInstance().toastInCenter(mContext.getString(R.string.error_could_not_get_play_url));
            }
        }
    }

    /**
     * Sets the seek target that onMediaPlayerPrepared will use before playing.
     */
    public void play(int position) {
        mPlayPosition = position;
        play();
    }

    /**
     * Plays the entry from the start with auto play on.
     */
    public void playInPlayList(int position) {
        playInPlayList(position, 0, true);
    }

    /**
     * Ignores indexes at or past the end. It stops the current player, selects the entry, applies
     * its title and vtypes so setVtypes picks mVtype, and then setUrl resolves the entry's URL
     * with the given start position.
     */
    public void playInPlayList(int position, int playPosition, boolean autoPlay) {
        if (position < mPlayList.size()) {
            stop();
            setPlaylistCurrentPlay(position);
            ConProView entity = mPlayList.get(position);

            setTitle(entity.getTitle());
            setVtypes(entity.getVtype());

            setAutoPlay(autoPlay);
            setPlayPosition(playPosition);
            setUrl(entity.getPlayerUrl());
        }
    }

    /**
     * Asks MenuReviewApi for player info about proId, with the given type; the reply comes back
     * through doSucess.
     */
    public void requestDakaPlayerInfo(String type) {
        MenuReviewApi.getInstance().requestPlayerInfo(proId, type, this);
    }

    /**
     * Requests 30 reviews for the current channel and program, with direction "1", starting from
     * the given time cursor.
     */
    public void requestDakaPlayerReviewList(String time) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("channelId", channelId);
        map.put("resId", proId);
        map.put("type", type);
        map.put("currentTime", time);
        map.put("direction", "1");
        map.put("size", "30");
        MenuReviewApi.getInstance().requestReviewListWithParams(map, this);
    }

    /**
     * Requests hot reviews; their reply chains into requestDakaPlayerReviewList.
     */
    public void requestHotReviewList(String time) {
        LiveChatApi.getInstance().requestLiveHotReviews(channelId, proId, time, this);
    }

    public void requestPlayListInfo() {
        requestPlayListInfo(proId);
    }

    /**
     * Zeroes the position and the bound seek bar and time text.
     */
    public void resetProgress() {
        setCurrent(0);
    }

    /**
     * With mBackward set and in portrait, it packs the playback state into an Intent, including
     * the position read before stop(), stops playback and has a ChannelActivity host open
     * PlayActivity for result. In full screen with mBackward set it does nothing. Without
     * mBackward it toggles full screen and the orientation of the current activity.
     */
    public void reverseScreen() {
        if (mBackward) {
            if (!mIsFull) {
                boolean autoPlay = mMediaPlayer != null ? mMediaPlayer.isPlaying() : false;
                Intent intent = new Intent();
                intent.setClass(mContext, PlayActivity.class);
                intent.putExtra("type", mType);
                intent.putExtra("title", mTitle);
                intent.putExtra("like", isLike);
                intent.putExtra("url", basicUrl);
                intent.putExtra("vtype", mVtype);
                intent.putExtra("vtypes", mVtypes);
                intent.putExtra("loadImage", loadImageUrl);
                intent.putExtra("channelId", channelId);
                intent.putExtra("resId", resId);
                intent.putExtra("backward", mBackward);
                intent.putExtra("playposition", getPlayPosition());
                intent.putExtra("proId", proId);
                intent.putExtra("autoPlay", autoPlay);
                intent.putExtra("current_polling_position", current_polling_position);
                stop();
                if (mContext instanceof ChannelActivity) {
                    ((ChannelActivity) mContext).startActivityForResult(intent, REQUEST_FULL_SCREEN);
                }
            }
        } else {
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                ScreenUtil.fullScreen(activity, !mIsFull);
                activity.setRequestedOrientation(!mIsFull ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Sets mIsFull directly. Going full also forces landscape, fills the parent and rebuilds the
     * controllers; going back only requests portrait.
     */
    public void reverseScreen(boolean full) {
        mIsFull = full;
        if (full) {
            if (mContext instanceof Activity) {
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            setLayoutParams(params);
            setControllerViews();
        } else {
            if (mContext instanceof Activity) {
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.mAutoPlay = autoPlay;
    }

    public void setBackward(boolean backward) {
        this.mBackward = backward;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCurrentPollingPosition(int position) {
        this.current_polling_position = position;
    }

    /**
     * Stores the like state, mirrors it into mConProView as up 0 for liked and 1 for not liked,
     * and updates both like icons that exist.
     */
    public void setLike(boolean like) {
        this.isLike = like;
        if (mConProView != null) {
            mConProView.setUp(isLike ? 0 : 1);
        }
        if (this.isLike) {
            if (mLikeButton != null) {
                mLikeButton.setImageResource(R.drawable.controller_liked);
            }
            if (mFullVodLikeFullButton != null) {
                mFullVodLikeFullButton.setImageResource(R.drawable.controller_liked);
            }
        } else {
            if (mLikeButton != null) {
                mLikeButton.setImageResource(R.drawable.controller_like);
            }
            if (mFullVodLikeFullButton != null) {
                mFullVodLikeFullButton.setImageResource(R.drawable.controller_like);
            }
        }
    }

    /**
     * Negative counts are clamped to 0 before being stored in mConProView and shown.
     */
    public void setLikeNumber(int likeNumber) {
        if (likeNumber < 0) {
            likeNumber = 0;
        }
        if (mConProView != null) {
            mConProView.setLikeNum(likeNumber);
        }
        if (mVodLikeNumberTextView != null) {
            mVodLikeNumberTextView.setText(String.valueOf(likeNumber));
        }
    }

    /**
     * Shows the placeholder image and loads the picture into it with a grey colour as the loading
     * and error fallback.
     */
    public void setLoadImage(String image) {
        loadImageUrl = image;
        mLoadingImage.setVisibility(View.VISIBLE);
        ImageUtils.loadImage(mLoadingImage, image, R.color.color_e0e0e0, R.color.color_e0e0e0);
    }

    public void setLoadImageUrl(String image) {
        loadImageUrl = image;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Replaces the list reference. Adapters built earlier keep pointing at their own list until
     * setItems is called.
     */
    public void setPlayList(List<ConProView> playList) {
        this.mPlayList = playList;
    }

    public void setPlayPosition(int position) {
        this.mPlayPosition = position;
    }

    /**
     * Values outside STATE_IDLE to STATE_ERROR are ignored.
     */
    public void setPlayState(int state) {
        if (state >= STATE_IDLE && state <= STATE_ERROR) {
            this.mPlayState = state;
        }
    }

    /**
     * Stores the index and mirrors the selection into both playlist adapters, if they exist.
     */
    public void setPlaylistCurrentPlay(int position) {
        this.current_polling_position = position;
        if (verticalProListAdapter != null) {
            verticalProListAdapter.setSelectedPosition(position);
        }
        if (mHorizontalProListAdapter != null) {
            mHorizontalProListAdapter.setSelectedPosition(position);
        }
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setReqCommentMap(HashMap<String, String> map) {
        this.mReqCommentMap = map;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    /**
     * The live and polling branches check their title views for null, but the on-demand branch
     * needs mVodTitleTextView to be bound by a controller already.
     */
    public void setTitle(String title) {
        mTitle = title;
        switch (mType) {
            case TYPE_LIVE:
                if (mIsFull) {
                    if (mLandscapeLiveTitle != null) {
                        mLandscapeLiveTitle.setText(title);
                    }
                } else {
                    if (mPortraitLiveTitle != null) {
                        mPortraitLiveTitle.setText(title);
                    }
                }
                break;
            case TYPE_VOD:
                mVodTitleTextView.setText(title);
                break;
            case TYPE_POLLING:
                if (mIsFull) {
                    if (mPollingFullTitleTextView != null) {
                        mPollingFullTitleTextView.setText(title);
                    }
                } else {
                    if (mPollingTitleTextView != null) {
                        mPollingTitleTextView.setText(title);
                    }
                }
                break;
        }
    }

    /**
     * Changing the type rebuilds the controllers immediately, so the matching layout and listeners
     * are in place before any URL is set.
     */
    public void setType(int type) {
        mType = type;
        setControllerViews();
    }

    /**
     * Last URL given to setUrl, before the query parameters are completed. Live resolution changes
     * rewrite it, and next() compares against it.
     */
    private String basicUrl = "";

    /**
     * mUri is cleared first so that play() cannot reuse the old source. If the player client or
     * its service is not ready, this view registers as the service listener and the whole call is
     * repeated from onServiceConnected. Live resolves synchronously; on-demand and polling request
     * vodInfo with the current mVtype and continue in doSucess.
     */
    public void setUrl(String url) {

        mUri = "";
        basicUrl = url;
        if (BaseApplication.getInstance().getPpClient() == null || !BaseApplication.getInstance().isServiceConnected()) {
            BaseApplication.getInstance().setServiceListener(this);
            BaseApplication.getInstance().initCde();
        } else {
            switch (mType) {
                case TYPE_LIVE:
                    String playUrl = getCompleteUrl(url);
                    mLinkshellUrl = BaseApplication.getInstance().getPpClient().getLinkshellUrl(playUrl);
                    mUri = BaseApplication.getInstance().getPpClient().getPlayUrl(mLinkshellUrl);
                    if (mAutoPlay) {
                        play();
                    }
                    break;
                case TYPE_VOD:
                case TYPE_POLLING:
                        isLoadingUrl = true;
                        PlayerInfoApi.getInstance().requestVodInfo(url, mVtype, this);
                    break;
            }
        }
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVideoViewListener(VideoViewListener videoViewListener) {
        this.mVideoViewListener = videoViewListener;
    }

    /**
     * Fits the video inside the view by comparing the two aspects through cross-multiplication.
     * For a 1080×607 view and 1920×800 video, 1536000 > 864000, so the height becomes
     * 1080·800/1920 = 450. For 640×480 the width becomes 607·640/480 = 809. Before any size is
     * known both products are 0 and the view is filled.
     */
    public void setVideoViewSize() {
        if (mTextureView != null) {
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTextureView.getLayoutParams();
            if (mVideoWidth * viewHeight == mVideoHeight * viewWidth) {
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            } else if (mVideoWidth * viewHeight > mVideoHeight * viewWidth) {
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = viewWidth * mVideoHeight / mVideoWidth;
            } else {
                layoutParams.width = viewHeight * mVideoWidth / mVideoHeight;
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mTextureView.setLayoutParams(layoutParams);
        }
    }

    public void setVtp(String vtp) {
        this.vtp = vtp;
    }

    public void setVtype(String vtype) {
        mVtype = vtype;
    }

    /**
     * Parses the available codes and picks a default mVtype. Full screen on Wi-Fi prefers high,
     * then standard, super and 1080p; otherwise standard comes first, then high, super and 1080p.
     * If none is offered, mVtype keeps its old value.
     */
    public void setVtypes(String vtypes) {
        mVtypes = vtypes;
        mDefinition.setVtypes(vtypes);
        if (mIsFull && DeviceInfo.isWifi(mContext)) {
            if (mDefinition.highDef != null) {
                mVtype = mDefinition.highDef;
            } else if (mDefinition.standardDef != null) {
                mVtype = mDefinition.standardDef;
            } else if (mDefinition.superDef != null) {
                mVtype = mDefinition.superDef;
            } else if (mDefinition.p1080Def != null) {
                mVtype = mDefinition.p1080Def;
            }
        } else {
            if (mDefinition.standardDef != null) {
                mVtype = mDefinition.standardDef;
            } else if (mDefinition.highDef != null) {
                mVtype = mDefinition.highDef;
            } else if (mDefinition.superDef != null) {
                mVtype = mDefinition.superDef;
            } else if (mDefinition.p1080Def != null) {
                mVtype = mDefinition.p1080Def;
            }
        }
        setQualityButtonText();
    }

    /**
     * 播放，暂停，停止按钮,MediaPlayer 播放、暂停和停止流程图 void start() 开始播放视频
     */
    public void start() {
        // With no player it plays from scratch. From completion it only seeks to 0 without calling
        // start. From prepared, started or paused it resumes and restarts the progress ticks.
        // Other states leave the player as it is.
        if (mMediaPlayer == null) {
            play();
        } else if (mPlayState == STATE_COMPLETED) {
            mMediaPlayer.seekTo(0);
        } else if (mPlayState >= STATE_PREPARED && mPlayState <= STATE_PAUSED) {
            if (mVideoViewListener != null) {
                mVideoViewListener.onStart();
            }
            mMediaPlayer.start();

            mPlayState = STATE_STARTED;
            mIsUpdateSeekBar = true;

            if (mShowDanmaku && mDanmakuView != null) {
                mDanmakuView.f();
            }

            if (mProgressTimer == null) {
                startUpdateSeekBar();
            }
        }
        updatePlayPause();
    }


    /**
     * 停止播放并释放播放器资源
     */
    public void stop() {
        // resetProgress zeroes the display first; release() then stores the player's last position
        // in mPlayPosition again when a player existed.
        resetProgress();
        stopCurrentPlay();
        release();
    }


    /**
     * The SurfaceHolder callbacks attach a display to an existing player; playback in this view
     * uses the TextureView surface.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    /**
     * Keeps the holder and attaches it to a player that already exists.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;

        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        }
    }

    /**
     * Losing the surface releases the player the same way as a texture teardown.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;

        release();
    }

    //*********************************************************************************点击触发事件**********************************************************************************************************//

    /**
     * 播放节目单加载更多
     */
    private AbsListView.OnScrollListener mOnListViewScroll = new AbsListView.OnScrollListener() {

        // Loads the next playlist page once the last row is visible. For example, first 5 plus 6
        // visible equals 11 total, which fires. A list shorter than the screen also satisfies
        // this, for example 0 + 3 == 3.
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            if (visibleItemCount + firstVisibleItem == totalItemCount) {
                if (!isLoadingData) {
                    isLoadingData = true;
                    if (mPlaylistLoadingView == null) {
                        mPlaylistLoadingView = getLoadingView();
                    }
                    // The footer is shown while the page loads; the programList reply or reopening
                    // the popup removes it.
                    mListView.addFooterView(mPlaylistLoadingView);
                    mCurrentPage = (Integer.parseInt(mCurrentPage) + 1) + "";
                    requestPlayListInfo(resId);
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }
    };

    /**
     * 播放节目单监听
     */
    private AdapterView.OnItemClickListener onListItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

            // pos is shifted by one because the list has a header row at position 0.
            if (mPlayList != null && mPlayList.size() > pos - 1) {

                ConProView entity = mPlayList
                        .get(pos - 1);
                if (entity != null) {
                    setPlaylistCurrentPlay(pos - 1);
                    // playInPlayList is called with auto play off, and title, vtypes and URL are
                    // then applied again directly.
                    playInPlayList(pos - 1, 0, false);
                    setTitle(entity.getTitle());
                    setVtypes(entity.getVtype());
                    setUrl(entity.getPlayerUrl());
                }
            }
        }
    };

    /**
     * 评论
     */
    private View.OnClickListener mPopCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCommentPopupWindowPortrait();
        }
    };
    /**
     * 节目单
     */
    private View.OnClickListener mPopPlaylistClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPlaylistPopupWindowPortrait();
        }
    };
    /**
     * 分享
     */
    private View.OnClickListener mPopShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shares through a BaseActivity host, anchored at the portrait live share button.
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).shareVideo(mTitle, "", loadImageUrl, mPortraitLiveShareButton);
            }
        }
    };
    /**
     * 播放和暂停
     */
    private View.OnClickListener mPlayPauseClickListener = new OnClickListener() {
        // With no player it plays from scratch. A completed player goes to start(), which seeks to
        // 0; otherwise it toggles between pause and start.
        @Override
        public void onClick(View v) {
            if (mMediaPlayer == null) {
                play();
                return;
            }
            if (mPlayState == STATE_COMPLETED) {
                start();
            } else if (mMediaPlayer.isPlaying()) {
                pause();
            } else {
                start();
            }
        }
    };

    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }
    };

    /**
     * Zero sizes are ignored, so the last real aspect stays in place until a valid size arrives.
     */
    private MediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (width != 0 && height != 0) {
                mVideoWidth = width;
                mVideoHeight = height;
                setVideoViewSize();
            }
        }
    };

    /**
     * The loader hides when rendering starts, but only if the player is playing, and it follows
     * the buffering start and end events. Returning false leaves the info unhandled.
     */
    private MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (mMediaPlayer.isPlaying()) {
                        mLoadingView.setVisibility(View.GONE);
                    }
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_START: // 数据缓冲
                    mLoadingView.setVisibility(View.VISIBLE);
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END: // 数据缓冲完毕
                    mLoadingView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Routes the prepared callback to onMediaPlayerPrepared.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            onMediaPlayerPrepared();
        }
    };

    /**
     * Routes completion to onMediaPlayerCompletion.
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            onMediaPlayerCompletion();
        }
    };

    private MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {

        }
    };

    /**
     * Returning true marks the error handled, so MediaPlayer does not also call OnCompletion. Only
     * MEDIA_ERROR_MALFORMED and unsupported-format errors release the player; -1005 just shows a
     * toast.
     */
    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // The error state is recorded before the switch so that start() no longer resumes this
            // player, and the ticks stop.
            mPlayState = STATE_ERROR;
            mIsUpdateSeekBar = false;
            switch (extra) {
                case -1005:
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "无效链接", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    release();
                    if (mContext instanceof BaseActivity) {
                        ToastUtil.getInstance().toastInCenter((BaseActivity) mContext, "播放地址无效");
                    }
                    break;
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    release();
                    ToastUtil.getInstance().toastInCenter(mContext, "该格式暂不支持播放");
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * 点击隐藏和显示控制栏
     */
    private View.OnClickListener mShowControllerClickListener = new OnClickListener() {
        // Tapping the view toggles the controls according to mControllerView.isShown().
        @Override
        public void onClick(View v) {
            if (mControllerView.isShown()) {
                hideControllerView();
            } else {
                showControllerView();
            }
        }
    };

    /**
     * 评论弹窗
     */
    private View.OnClickListener mCommentClickListener = new OnClickListener() {

        // Opens the landscape comment popup from the full-screen on-demand controls.
        @Override
        public void onClick(View v) {
            if (mContext != null) {
                showCommentPopupWindow();
            }
        }
    };

    /**
     * 弹幕显示隐藏
     */
    private View.OnClickListener mVideoBarrageClickListener = new OnClickListener() {
        // Toggles the full-screen on-demand barrage state and icon, and does nothing while
        // mDanmakuView is null.
        @Override
        public void onClick(View v) {
            if (mDanmakuView == null) {
                return;
            }
            if (mShowDanmaku) {
                mDanmakuView.e();
                mShowDanmaku = false;
                mFullVodVideoBarrageButton.setImageResource(R.drawable.tv_miniplayer_danmu_disable_selector);
            } else {
                mDanmakuView.f();
                mShowDanmaku = true;
                mFullVodVideoBarrageButton.setImageResource(R.drawable.tv_miniplayer_danmu_selector);
            }
        }
    };

    /**
     * 赞和不赞
     */
    private View.OnClickListener mLikeClickListener = new OnClickListener() {
        // Sends "1" while liked to undo and "0" otherwise. The UI changes only when the
        // "player/like" reply arrives.
        @Override
        public void onClick(View v) {
            switch (mType) {
                case TYPE_VOD: {
                    if (mContext instanceof BaseActivity && !((BaseActivity) mContext).checkLogin(false, false)) {
                        return;
                    }
                    MenuReviewApi.getInstance()
                            .requestLike(channelId, proId, "2", isLike ? "1" : "0", VideoView.this);
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * 点赞
     */
    private View.OnClickListener mLiveLikeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows the favourite animation only for a logged-in user.
            if (mContext instanceof BaseActivity && !((BaseActivity) mContext).checkLogin(false, true)) {
                return;
            }
            if (mFullFavouriteView != null) {
                mFullFavouriteView.showFavourite();
            }
        }
    };

    /**
     * 全屏
     */
    private View.OnClickListener mFullClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The portrait live full-screen button becomes unclickable once pressed.
            if (mType == TYPE_LIVE) {
                mPortraitLiveFullScreenButton.setClickable(false);
            }
            reverseScreen();
        }
    };

    /**
     * 退出直播全屏
     */
    private View.OnClickListener mLiveExitClickListener = new OnClickListener() {
        // Leaves live full screen through the same reverseScreen toggle.
        @Override
        public void onClick(View v) {
            reverseScreen();
        }
    };

    /**
     * 直播分享
     */
    private View.OnClickListener mLiveShareClickListener = new OnClickListener() {
        // Shares through a BaseActivity host, anchored at the landscape live share button.
        @Override
        public void onClick(View v) {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).shareVideo(mTitle, "", loadImageUrl, mLandscapeLiveShareButton);
            }
        }
    };

    /**
     * 同主播聊天
     */
    private View.OnClickListener mLiveMultiAngleClickListener = new OnClickListener() {
        // Opens LiveChatActivity for a logged-in user. From ChannelActivity, channelId is also
        // passed as roomId. From PlayActivity that activity finishes first, and no roomId is
        // passed.
        @Override
        public void onClick(View v) {
            User user = UserManager.getInstance().getUser();
            if (user == null) {
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).checkLogin(false, true);
                }
                return;
            }
            Intent intent = new Intent();
            if (mContext instanceof ChannelActivity) {
                String roomId = channelId;
                intent.putExtra("roomId", roomId);
                intent.putExtra("channelId", channelId);
                intent.putExtra("proId", proId);
                intent.putExtra("vtype", mVtype);
            } else if (mContext instanceof PlayActivity) {
                intent.putExtra("channelId", channelId);
                intent.putExtra("proId", proId);
                intent.putExtra("vtype", mVtype);
                ((PlayActivity) mContext).finish();
            }
            intent.setClass(mContext, LiveChatActivity.class);

            mContext.startActivity(intent);
        }
    };

    /**
     * 退出全屏或者退出浏览器
     */
    private View.OnClickListener mBackClickListener = new OnClickListener() {
        // In full screen a showing portrait popup is dismissed first; otherwise full screen is
        // left. In portrait the host activity is finished.
        @Override
        public void onClick(View v) {
            if (mIsFull) {
                if ((mCommentPopupWindowPortrait != null && mCommentPopupWindowPortrait.isShowing()) || (mPlaylistPopupWindowPortrait != null && mPlaylistPopupWindowPortrait.isShowing())) {
                    if (mCommentPopupWindowPortrait != null) {
                        mCommentPopupWindowPortrait.dismiss();
                    }
                    if (mPlaylistPopupWindowPortrait != null) {
                        mPlaylistPopupWindowPortrait.dismiss();
                    }

                } else {
                    reverseScreen();
                }
            } else {
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    activity.finish();
                }
            }
        }
    };

    /**
     * 点播进度条
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        // Only user drags update the position and text; programmatic setProgress calls from ticks
        // are ignored here.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            if (fromUser) {
                mCurrent = StringUtil.generateTime(progress);
                setCurrent(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Ticks pause while the thumb is held so they do not pull it back.
            stopUpdateSeekBar();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks to the released thumb position and restarts ticks through onSeekbarSlide.
            onSeekbarSlide(seekBar.getProgress());
            setCurrent(seekBar.getProgress());
        }
    };
    /**
     * 切换分辨率
     */
    private View.OnClickListener mQualityClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Opens the quality popup, whose buttons match the definitions offered when it was
            // first built.
            showQualityPopupWindow();
        }
    };

    /**
     * 电视图标
     */
    private View.OnClickListener mTvClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    /**
     * Primes the adapter's review cache with the program, channel, type 0 and a fresh timestamp
     * before opening the side menu.
     */
    private View.OnClickListener mVodMenuClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mCommentsAdapter != null) {
                mCommentsAdapter.getMenuReviewCache().setProId(proId);
                mCommentsAdapter.getMenuReviewCache().setResId(channelId);
                mCommentsAdapter.getMenuReviewCache().setType(0);
                mCommentsAdapter.getMenuReviewCache().setCurrentTime(
                        initTimestamp());
            }

            showMenuPopupWindow();
        }
    };

    //********************************************************手机触摸移动设置亮度和声音***************************************************************

    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * A non-static inner class, so it reads mIsFull, mPlayState and mMediaPlayer of the outer
         * view directly.
         */
        private VideoView mVideoView;
        private boolean mDragging;

        public GestureListener(VideoView view) {
            mVideoView = view;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap in full screen toggles play and pause, but only once playback has
            // started or is paused.
            if (mIsFull) {
                if (mPlayState == STATE_STARTED || mPlayState == STATE_PAUSED) {
                    if (mMediaPlayer.isPlaying()) {
                        mVideoView.pause();
                    } else {
                        mVideoView.start();
                    }
                }
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // Scrolls are consumed only while mDragging is true.
            return mDragging;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // Single taps are left to the click listener.
            return false;
        }
    }

    /**
     * Closes the keyboard whenever the landscape comment popup is dismissed.
     */
    private PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            closeKeyboard();
        }
    };
}
