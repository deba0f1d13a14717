/*
 * Plays a personal live channel's video and overlays a controller fragment: a portrait one or a
 * landscape one, chosen from the channel's cached live settings. It also runs the channel's chat,
 * follow, comment and share actions. onCreate reads the intent and cache, builds views and
 * listeners, then fires the chat-server, chat-history and channel-info requests. Their replies
 * return through doSucess, doException and doFailure, which dispatch on the request uri string.
 * Chat connections are started by posting Bundles to the static handlers of ChatHandlerHolder and
 * ChatServiceClient. Room state such as the chat list, counts and top users lives in the
 * LiveRoomManager singleton, which onDestroy clears.
 */
package com.letv.bigstar.platform.biz.live.personal;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.pushservice.PushManager;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.account.AccountManager;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.live.official.chat.ChatConnectCallback;
import com.letv.bigstar.platform.biz.live.official.chat.ChatHandlerHolder;
import com.letv.bigstar.platform.biz.live.official.chat.ChatMessageCallback;
import com.letv.bigstar.platform.biz.live.official.chat.ChatServiceClient;
import com.letv.bigstar.platform.biz.live.official.room.LiveRoomManager;
import com.letv.bigstar.platform.biz.live.personal.adapter.ControllerPagerAdapter;
import com.letv.bigstar.platform.biz.live.personal.fragment.LControllerFragment;
import com.letv.bigstar.platform.biz.live.personal.fragment.PControllerFragment;
import com.letv.bigstar.platform.biz.live.personal.listener.ControllerView;
import com.letv.bigstar.platform.biz.live.personal.listener.OnCommentClickListener;
import com.letv.bigstar.platform.biz.live.popwindow.CommentPopupWindowManager;
import com.letv.bigstar.platform.biz.live.popwindow.OnShareClickListener;
import com.letv.bigstar.platform.biz.loaders.ChannelApi;
import com.letv.bigstar.platform.biz.loaders.ChatRequestManager;
import com.letv.bigstar.platform.biz.loaders.UserManager;
import com.letv.bigstar.platform.biz.login.LoginUtil;
import com.letv.bigstar.platform.biz.model.ChatInfo;
import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.biz.model.LiveServer;
import com.letv.bigstar.platform.biz.model.RecAttention;
import com.letv.bigstar.platform.biz.model.TopUser;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.UserInfo;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.biz.share.ShareListener;
import com.letv.bigstar.platform.biz.share.ShareManager;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.BrandTextView;
import com.letv.bigstar.platform.lib.widget.UnscrollableViewPager;
import com.letv.bigstar.platform.lib.widget.media.VideoView;
import com.letv.bigstar.platform.lib.widget.rotate.Rotatable;
import com.lidroid.xutils.exception.HttpException;
import com.sina.weibo.sdk.b.p;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalLiveActivity extends BizBaseAct {

    /**
     * Defaults to true and is then replaced by the intent's "living" extra in readIntentData.
     */
    private boolean living = true;
    /**
     * Flipped by chatVisibilityClickListener; updateFollowButton reads it to show or hide the chat
     * panel of the current controller.
     */
    boolean chatVisible = true;

    // tab选择
    private static final int SEL_TAB_PERSOAL = 0;// 竖屏控制面板
    private static final int SEL_TAB_LIVE = 1;// 横屏控制面板

    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * 0 means the channel is followed and 1 means it is not; the follow text shows "已关注" for 0 and
     * "关注" for 1. It starts at 1, is replaced by the server's focus value from the daka/pinfo
     * reply, and toggleFollow flips it.
     */
    private int focusState = 1;
    /**
     * True only when the channel's liveExt reports isHorizon 0; it decides both the forced
     * landscape orientation and the starting tab.
     */
    private boolean horizontal;

    /**
     * Key used to look up channelIndex in the ChannelCache channel map.
     */
    private String liveId;

    private String channelId;

    private List<LiveChatHistory> chatHistory;
    private List<TopUser> topUsers;

    /**
     * Stays empty until setupVideoPlayer resolves the channel image, and is used both as the
     * video's loading image and as the share image.
     */
    private String imageUrl = "";

    ChannelIndexView channelIndex;
    private ChannelView channelView;

    private int contentWidth, contentHeight;

    /**
     * Room id taken from the channel's liveExt; it is sent with history and message requests and
     * parsed with Integer.parseInt into the chat bundle's roomId.
     */
    private String chatId;

    /**
     * Holds the server host, port, token and optional roomId built from the chat history reply
     * before it is posted to ChatHandlerHolder.
     */
    private Bundle chatBundle;

    private int selectedTab;

    /**
     * The false argument switches pages without a scroll animation. controllerListener is then
     * pointed at the fragment now shown, so every later UI update goes to the visible controller.
     * refreshHeader does nothing until channelView has been loaded.
     */
    private void selectTab(int position) {
        controllerPager.setCurrentItem(position, false);
        controllerListener = (ControllerView) adapter.getItem(controllerPager.getCurrentItem());
        refreshHeader();
    }

    /**
     * The callback is stored on the static holder before the message is posted, so the handler can
     * report to this activity's chatConnectCallback when it handles what 1.
     */
    private void sendBundleMessage(Bundle chatBundle) {
        Message msg = new Message();
        msg.what = 1;
        msg.setData(chatBundle);
        ChatHandlerHolder.callback = chatConnectCallback;
        ChatHandlerHolder.handler.sendMessage(msg);
    }

    /**
     * Builds the key map that ShareManager consumes; the title is only added when non-empty. The
     * user id prefers the IMEI and falls back to the device UUID when the IMEI is null or empty.
     * The share link is a fixed page with the channel id appended as its id parameter.
     */
    private void shareLive(View v) {
        ShareManager.getInstance().setShareListener(shareCallback);
        HashMap<String, String> kvMap = new HashMap<String, String>();
        if (!TextUtils.isEmpty(channelIndex.getTitle())) {
            kvMap.put("title", channelIndex.getTitle());
        }
        kvMap.put("imageUrl", imageUrl);
        kvMap.put("channelId", channelIndex.getChannelId());
        kvMap.put("resId", channelIndex.getProId());
        String deviceId = DeviceInfo.getIMEI(this);
        if (!StringUtil.isNullOrEmpty(deviceId)) {
            kvMap.put("userId", deviceId);
        } else {
            deviceId = DeviceInfo.getDeviceUUID(this);
            kvMap.put("userId", deviceId);
        }
        kvMap.put("dynamicPostion", "-1");
        kvMap.put("shareUrl", "http://m.live.example/share/html/index.html?id=" + channelIndex.getChannelId());
        ShareManager.getInstance().share(this, v, kvMap);
    }

    /**
     * Cleared when the player/live/liveInfo reply arrives.
     */
    boolean liveInfoLoading;
    /**
     * Each of these two flags allows exactly one automatic re-request: liveInfoRetried for a
     * non-200 liveInfo reply, chatHistoryRetried for a history reply that fails to parse.
     */
    boolean liveInfoRetried;
    boolean chatHistoryRetried;

    /**
     * Copies the counts and top-five users from a liveInfo JSON object into LiveRoomManager. A
     * negative visitor count is clamped to 0. Like and interaction counts only ever rise: with 120
     * likes stored, a reply of 100 keeps 120 and a reply of 130 stores 130. Any exception is
     * logged and swallowed, so fields assigned before the failure keep their new values.
     */
    private void applyLiveInfo(JSONObject liveInfo) {
        try {
            joinUserCount = liveInfo.getIntValue("vpCount");
            likeCount = liveInfo.getLongValue("likeCount");
            interCount = liveInfo.getLongValue("interCount");
            topUsers = MyJSON.parseArray(liveInfo.getString("ulistTop5"), TopUser.class);
            if (joinUserCount <= 0) {
                joinUserCount = 0;
            }
            LiveRoomManager.getInstance().setJoinUserCount(joinUserCount);
            if (likeCount > LiveRoomManager.getInstance().getLikeCount()) {
                LiveRoomManager.getInstance().setLikeCount(likeCount);
            }
            if (interCount > LiveRoomManager.getInstance().getInterCount()) {
                LiveRoomManager.getInstance().setInterCount(interCount);
            }
            LiveRoomManager.getInstance().setTopUsers(topUsers);
            if (controllerListener != null) {
                controllerListener.refreshView();
            }
        } catch (Exception e) {
            LogGloble.exceptionPrint(e);
        }
    }

    /**
     * 聊天列表更新
     */
    private void updateChatList(boolean isNeedScroll) {
        // controllerListener is only set once selectTab runs, so calls before that are skipped.
        if (controllerListener != null) {
            controllerListener.setChatList(LiveRoomManager.getInstance().getChatList(), isNeedScroll);
        }
    }

    /**
     * Expects the two parts of a "host:port" split, for example ["h", "9000"]. A missing or
     * non-numeric port throws here, and doSucess catches that. resId falls back to an empty string
     * when channelIndex is null. The static activity and callback are set before the message is
     * posted so the chat client can reach this activity.
     */
    private void connectChatServer(String[] strings) {
        Message msg = Message.obtain();
        msg.what = 1;
        Bundle data = new Bundle();
        data.putString("serverIp", strings[0]);

        data.putInt("serverPort", Integer.valueOf(strings[1]));

        if (!StringUtil.isNullOrEmpty(channelIndex)) {
            data.putString("resId", channelIndex.getProId());
        } else {
            data.putString("resId", "");
        }
        msg.setData(data);
        ChatServiceClient.activity = PersonalLiveActivity.this;
        ChatServiceClient.callback = chatMessageCallback;
        ChatServiceClient.handler.sendMessage(msg);
    }

    /**
     * The comment popup opens only after isLogin passes.
     */
    private OnCommentClickListener commentClickListener = new OnCommentClickListener() {

        @Override
        public void onCommentClick(View view) {
            if (isLogin(false, true)) {
                CommentPopupWindowManager.getInstance().show(view);
            }
        }
    };

    /**
     * Goes through exitActivity so any custom dialog is dismissed before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        exitActivity();
    }

    /**
     * Closes with a plain finish, without the dialog dismissal that exitActivity performs.
     */
    private OnClickListener backClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    final void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(6);
    }

    private OnClickListener uiVisibilityClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Hiding is reapplied only when the decor view's visibility flags are all cleared,
            // that is, after the system bars have come back.
            if (getWindow().getDecorView().getSystemUiVisibility() == 0) {
                hideSystemUi();
            }
        }
    };

    private OnClickListener shareClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            shareLive(v);
        }
    };

    private OnClickListener followClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            toggleFollow();
        }
    };

    /**
     * Despite the method it calls, this only toggles chatVisible and then shows or hides the chat
     * panel.
     */
    private OnClickListener chatVisibilityClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (chatVisible) {
                chatVisible = false;
            } else {
                chatVisible = true;
            }
            updateFollowButton();
        }
    };

    /**
     * Passes the current chatVisible value to the visible controller; controllerListener must
     * already be set.
     */
    final void updateFollowButton() {
        if (chatVisible) {
            controllerListener.showChatPanel(chatVisible);// 聊天框可见,隐藏聊天背景
        } else {
            controllerListener.hideChatPanel(chatVisible);// 聊天框不可见,聊天背景透明
        }
    }

    /**
     * Asks the chat handler to act on message type 5; it carries no data.
     */
    final void sendRefreshMessage() {
        Message msg = new Message();
        msg.what = 5;
        ChatHandlerHolder.handler.sendMessage(msg);

    }

    /**
     * 退出当前activiy
     */
    final void exitActivity() {
        // Dismisses the custom dialog first, such as the end-of-live popup, so it is not left
        // attached to a finishing activity.
        DialogManager.getInstance().dissMissCustomDialog();
        finish();
    }

    /**
     * Makes Back inside the end-of-live dialog leave the whole activity rather than only closing
     * the dialog. Returning false for other keys lets the dialog handle them normally.
     */
    private DialogInterface.OnKeyListener dialogKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                exitActivity();
                return true;
            }
            return false;
        }

    };

    /**
     * Passed to ChatServiceClient in connectChatServer so chat server events reach this activity.
     */
    private ChatMessageCallback chatMessageCallback = new ChatMessageListener(
            this);
    private ControllerPagerAdapter adapter;
    private ControllerView controllerListener;
    /**
     * Set from the /player/live/chat/num reply and shown in the end-of-live popup by
     * updateCountText.
     */
    private long joinUserCount;
    private long likeCount;
    private long interCount;

    /**
     * Flips focusState and updates the text before the request, so the UI changes at once. The new
     * state is sent as the string value. Example: not followed (1) becomes 0, the text shows
     * "已关注", and changeFollow receives "0". The menu/attention reply then adjusts the follow
     * count. Nothing happens if the user is not logged in.
     */
    final void toggleFollow() {
        if (isLogin(false, true)) {
            if (focusState == 0) {
                focusState = 1;

            } else if (focusState == 1) {
                focusState = 0;
            }
            if (controllerListener != null) {
                updateFollowText();
            }
            ChannelApi.getInstance().changeFollow(channelId, String.valueOf(focusState), this);
        }
    }

    /**
     * A focusState other than 0 or 1 leaves the text as it was, but the view is still refreshed.
     */
    private void updateFollowText() {
        if (focusState == 0) {
            controllerListener.setFollowText("已关注");
        } else if (focusState == 1) {
            controllerListener.setFollowText("关注");
        }
        controllerListener.refreshView();
    }

    private PControllerFragment personalFragment;
    private LControllerFragment liveFragment;

    private Rotatable rotateLayout;

    private RelativeLayout videoContainer;
    private VideoView videoView;

    /**
     * Stored on ChatHandlerHolder.callback by sendBundleMessage just before each connect message
     * is posted.
     */
    private ChatConnectCallback chatConnectCallback = new ChatConnectListener(
            this);


    /**
     * Starts three independent requests whose replies can arrive in any order, each handled in
     * doSucess by its uri. channelIndex and chatId must already be read, since the history request
     * uses both.
     */
    private void initLiveData() {

        // 加载聊天参数以及直播参数
        ChatRequestManager.getInstance().requestChatServerInfo(this);

        requestChatInfo();

        ChannelApi.getInstance().requestChannelInfo(channelId, this);
    }

    /**
     * Also called for the single retry after a history parse failure and when the network comes
     * back after a failed history request.
     */
    public void requestChatInfo() {
        ChatRequestManager.getInstance().requestChatHistory(channelIndex.getProId(), chatId, this);
    }

    /**
     * sentMessages holds this message until its "player/live/chat/message" reply. Without a
     * user, the message goes out with no icon or nickname.
     */
    final void sendComment(String msg) {// 发表评论
        // The user can be null; in that case the message keeps the default icon and nickname of a
        // new LiveChatHistory.
        User user = UserManager.getInstance().getUser();
        pendingMessage = new LiveChatHistory();
        if (!StringUtil.isNullOrEmpty(user)) {
            // The head field holds JSON; its small image is used as the icon.
            ImageUrlView imageUrl = JSON.parseObject(user.getHead(), ImageUrlView.class);
            pendingMessage.getUser().setIcon(imageUrl.getS());
            pendingMessage.getUser().setNickname(user.getNickname());
        }
        pendingMessage.setMessage(msg);
        // Queued before the request is sent so that replies, taken oldest first, line up with
        // sends.
        sentMessages.add(pendingMessage);
        String roomKey = LiveRoomManager.getInstance().getRoomKey();
        ChatRequestManager.getInstance().sendChatMessage(channelIndex.getProId(), chatId,
                AccountManager.getInstance().getAccountId(), pendingMessage, LoginUtil.getToken(this), roomKey, this);

    }

    /**
     * pendingMessage还没有发送出去的消息
     */
    private LiveChatHistory pendingMessage;
    /**
     * FIFO queue of messages awaiting a reply. doSucess removes the head on a message reply, and
     * doException and doFailure remove it on a failed message request, so each send is matched to
     * one outcome.
     */
    private final List<LiveChatHistory> sentMessages = new ArrayList<LiveChatHistory>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API level 19 a different theme is applied before the content view is set.
        if (Build.VERSION.SDK_INT < 19) {
            setTheme(R.style.SwipeActTheme);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        enableSwipe(this, new SwipeBackListener(this), true);
        setContentView(R.layout.activity_personal_live);
        // Static handle to the most recent instance; onDestroy clears it only if it still points
        // here.
        instance = this;
        // 读取传入数据
        readIntentData();

        initViews();

        initCommentPopup();

        bindListeners();

        initLiveData();

    }

    /**
     * Set when a history request fails or errors; onNetworkStateChanged clears it and asks again
     * once the network is back.
     */
    private boolean chatHistoryFailed;

    /**
     * Content for the end-of-live dialog. It is inflated once in initCommentPopup and shown from
     * the /player/live/chat/num reply.
     */
    private View popupView;
    private BrandTextView onlineNumText;
    private BrandTextView interCountText;
    private Button confirmButton;
    private UnscrollableViewPager controllerPager;

    /**
     * Reads the id, channel id and living flag from the intent, then the cached channel. An
     * isHorizon of 0 selects landscape; any other value, for example 1, selects portrait. chatId
     * and orientation are only set when both the channel and its liveExt are present.
     */
    private void readIntentData() {
        liveId = getIntent().getStringExtra("id");
        channelId = getIntent().getStringExtra("channelId");
        living = getIntent().getBooleanExtra("living", true);
        channelIndex = (ChannelIndexView) ChannelCache.getInstance().getChannelMap().get(liveId);
        LiveRoomManager.getInstance().setLiveExt(channelIndex.getLiveExt());
        if (!StringUtil.isNullOrEmpty(channelIndex) && !StringUtil.isNullOrEmpty(channelIndex.getLiveExt())) {
            chatId = channelIndex.getLiveExt().getChatId();
            int isHorizon = channelIndex.getLiveExt().getIsHorizon();
            switch (isHorizon) {
                case 0:// 横屏
                    horizontal = true;
                    break;
                default:// 竖屏
                    horizontal = false;
                    break;
            }
        }
    }

    /**
     * Landscape is only forced for horizontal channels; otherwise the system default applies. The
     * fragments list order must match SEL_TAB_PERSOAL and SEL_TAB_LIVE for selectTab to show the
     * right controller.
     */
    private void initViews() {
        if (horizontal) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        rotateLayout = (Rotatable) findViewById(R.id.video_rotation_layout);

        videoContainer = (RelativeLayout) findViewById(R.id.video_container);
        videoView = (VideoView) findViewById(R.id.video_view);

        controllerPager = (UnscrollableViewPager) findViewById(R.id.controller_pager);
        personalFragment = new PControllerFragment();
        liveFragment = new LControllerFragment();
        fragments.add(personalFragment);
        fragments.add(liveFragment);
        adapter = new ControllerPagerAdapter(getSupportFragmentManager(), fragments);
        controllerPager.setAdapter(adapter);

        contentWidth = 90;
        contentHeight = 90;

        selectedTab = horizontal ? SEL_TAB_LIVE : SEL_TAB_PERSOAL;
        selectTab(selectedTab);
        setupVideoPlayer();
    }


    /**
     * Configures the player from channelIndex and leaves it untouched if the channel is missing.
     * An image path containing "http" is used as it is; otherwise it is prefixed with
     * SystemConfig.SERVER_IP, so "/img/a.jpg" becomes SERVER_IP + "/img/a.jpg". Auto-play is
     * switched on here.
     */
    private void setupVideoPlayer() {
        videoView.setType(10);
        if (!StringUtil.isNullOrEmpty(channelIndex)) {
            if (!StringUtil.isNullOrEmpty(channelIndex.getImg())) {
                ImageUrlView imageUrlView = JSON.parseObject(channelIndex.getImg(), ImageUrlView.class);
                if (imageUrlView.getL().contains("http")) {
                    this.imageUrl = imageUrlView.getL();
                } else {
                    this.imageUrl = SystemConfig.SERVER_IP + imageUrlView.getL();
                }
            }
            videoView.setLoadImage(imageUrl);
            videoView.setVtypes(channelIndex.getVtype());
            videoView.setPayType(channelIndex.getPayType());
            videoView.setAutoPlay(true);
            videoView.setUrl(channelIndex.getPlayerUrl());
            videoView.setChannelId(channelIndex.getChannelId());
            videoView.setProId(channelIndex.getProId());
            videoView.setBackward(false);
            videoView.setTitle(channelIndex.getTitle());
            videoView.setVideoViewListener(new VideoEventListener(this));
        }
    }


    /**
     * Both controllers share the same listener objects, so either layout triggers the same
     * actions. The portrait favourite button and the landscape avatar both re-hide the system UI.
     */
    private void bindListeners() {
        personalFragment.setFavouriteClickListener(uiVisibilityClickListener);
        personalFragment.setCloseClickListener(backClickListener);
        personalFragment.setCommentClickListener(commentClickListener);
        personalFragment.setFollowClickListener(followClickListener);
        personalFragment.setShareClickListener(shareClickListener);
        personalFragment.setMenuClickListener(chatVisibilityClickListener);

        liveFragment.setCloseClickListener(backClickListener);
        liveFragment.setCommentClickListener(commentClickListener);
        liveFragment.setFollowClickListener(followClickListener);
        liveFragment.setShareClickListener(shareClickListener);
        liveFragment.setMenuClickListener(chatVisibilityClickListener);
        liveFragment.setAvatarClickListener(uiVisibilityClickListener);

    }

    /**
     * The popup manager is a shared singleton, so it is rebound to this activity and its send
     * callback on every creation. The dialog's confirm button exits the activity.
     */
    private void initCommentPopup() {
        CommentPopupWindowManager.getInstance().init(getActivity());
        CommentPopupWindowManager.getInstance().setSendCallback(commentPopupCallback);

        popupView = LayoutInflater.from(this).inflate(
                R.layout.personal_media_complete_dialog, null);

        onlineNumText = (BrandTextView) popupView
                .findViewById(R.id.pop_online_num);
        interCountText = (BrandTextView) popupView
                .findViewById(R.id.pop_inter_count);
        confirmButton = (Button) popupView.findViewById(R.id.pop_confirm);
        confirmButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                exitActivity();
            }
        });

    }

    /**
     * Must run before the popup is shown so the dialog displays the latest counts.
     */
    private void updateCountText() {
        onlineNumText.setText(String.valueOf(joinUserCount));
        interCountText.setText(String.valueOf(interCount));
    }

    /**
     * Comments are sent only after isLogin passes, so sendComment may run without a logged-in user
     * only if isLogin lets it through.
     */
    private OnShareClickListener commentPopupCallback = new OnShareClickListener() {
        @Override
        public void onSendClick(String msg) {
            if (isLogin(true, true)) {
                sendComment(msg);
            }
        }
    };

    private ShareListener shareCallback = new LiveShareCallback(this);

    /**
     * Needs both a visible controller and loaded channel data. It is called from selectTab, which
     * does nothing before daka/pinfo arrives, and again from that reply. The avatar is a null Uri
     * when there is no small head; otherwise the same "http" rule as the video image applies. The
     * follow count reads, for example, "10关注".
     */
    private void refreshHeader() {
        if (controllerListener != null && channelView != null) {
            if (StringUtil.isNullOrEmpty(channelView.getImgSmallhead())) {
                controllerListener.setAvatar((Uri) null);
            } else {
                String smallHead = JSON.parseObject(channelView.getImgSmallhead(), ImageUrlView.class).getS();
                if (smallHead.contains("http")) {
                    controllerListener.setAvatar(android.net.Uri.parse(smallHead));
                } else {
                    controllerListener.setAvatar(android.net.Uri.parse(SystemConfig.SERVER_IP
                            + smallHead));
                }
            }
            controllerListener.setName(channelView.getName());
            controllerListener.setFollowCount(channelView.getAttentionNum() + "关注");
            updateFollowText();
            updateFollowButton();
        }
    }

    /**
     * 通过xx:端口 的字符串返回String
     *
     * @param pros 主机地址
     */
    private String parseServerHost(String pros) {
        // Takes the text between the last "/" and the last ":". For "a/b:80" the indexes are 1 and
        // 3, so the result is "b". It returns null when StringUtil.isNull reports the input.
        if (!StringUtil.isNull(pros)) {
            int index = pros.lastIndexOf("/");// 字符串最后一个/
            int indexe = pros.lastIndexOf(":");// 字符串最后个:

            return pros.substring(index + 1, indexe);
        } else {
            return null;
        }
    }

    /**
     * 通过xx:端口 的字符串返回Integer
     */
    private Integer parsePort(String pros) {
        if (!StringUtil.isNull(pros)) {
            // Parses everything after the last ":", so "a/b:80" gives 80.
            int index = pros.lastIndexOf(":");
            return new Integer(pros.substring(index + 1));
        } else {
            return null;
        }
    }

    @Override
    public boolean doException(CSDResponse result, String uri) {
        if ("player/live/chat/history".equals(uri)) {
            chatHistoryFailed = true;
        }
        if ("player/live/chat/message".equals(uri) && !sentMessages.isEmpty()) {
            sentMessages.remove(0);
        }
        return super.doException(result, uri);
    }

    @Override
    public boolean doFailure(HttpException exception, String error, String uri) {
        if ("player/live/chat/history".equals(uri)) {
            chatHistoryFailed = true;
        }
        if ("player/live/chat/message".equals(uri) && !sentMessages.isEmpty()) {
            sentMessages.remove(0);
        }
        return super.doFailure(exception, error, uri);
    }

    @Override
    public boolean doSucess(CSDResponse result, String resultStr, String uri) {
        try {
            if ("player/like".equals(uri)) {
                if (!StringUtil.isNullOrEmpty(result.getData())) {
                    String code = result.getCode().toString();
                    String errorMsg = result.getMessage();
                    // A non-200 code is reported only when the reply also carries data.
                    if (!"200".equals(code)) {
                        p.a(PersonalLiveActivity.this, errorMsg, 1000);
                    }
                }
            } else if ("daka/pinfo".equals(uri)) {
                if (!StringUtil.isNullOrEmpty(result.getData())) {
                    // Stores the channel details and takes the follow state from the server,
                    // replacing any local toggle, before the header is redrawn.
                    channelView = JSON.parseObject((String) result.getData(), ChannelView.class);
                    this.focusState = channelView.getFocus();
                    refreshHeader();
                }
            } else if ("menu/attention".equals(uri)) {
                if ("200".equals(result.getCode())) {
                    RecAttention recAttention = JSON.parseObject(String.valueOf(result.getData()), RecAttention.class);
                    if (recAttention != null) {
                        List<String> tags = new ArrayList<String>();
                        tags.add(recAttention.getChannelId());
                        if (recAttention.getStatus() == 0) {//关注频道
                            PushManager.setTags(this.getApplicationContext(), tags);
                            if (controllerListener != null && channelView != null) {
                                // The count is computed from the attention number loaded by
                                // daka/pinfo, which is never updated here. Example: 10 at load
                                // with focus 1 shows 11 after following; with focus 0 it stays 10.
                                // The push tag for the channel id is added.
                                String formatNum = (channelView.getAttentionNum()
                                        + (channelView.getFocus() == 0 ? 0L : 1L)) + "关注";
                                controllerListener.setFollowCount(formatNum);
                            }
                        } else if (recAttention.getStatus() == 1) {// 取消关注频道
                            PushManager.delTags(this.getApplicationContext(), tags);
                            if (controllerListener != null && channelView != null) {
                                // Unfollowing removes the push tag and shows one less than the
                                // loaded number, clamped at 0, so a loaded 0 stays 0.
                                long num = channelView.getAttentionNum() - 1 < 0 ? 0 : channelView.getAttentionNum() - 1;
                                String formatNum = num + "关注";
                                controllerListener.setFollowCount(formatNum);
                            }
                        }
                    }
                }

            } else if ("app/chatInfo".equals(uri)) {
                // A missing node or an empty url triggers a fresh server-info request. Otherwise a
                // value such as "h:9000" is split into host and port for connectChatServer.
                JSONObject node = JSON.parseObject((String) result.getData());
                if (StringUtil.isNullOrEmpty(node)) {
                    ChatRequestManager.getInstance().requestChatServerInfo(this);
                } else {
                    String prosStr = node.getString("url");
                    if (StringUtil.isNullOrEmpty(prosStr)) {
                        ChatRequestManager.getInstance().requestChatServerInfo(this);
                    } else {
                        connectChatServer(prosStr.split(":"));
                    }
                }
            } else if ("player/live/chat/history".equals(uri)) {

                // On 200, the history list is appended to the shared chat list without scrolling.
                // The connect bundle is built from the server's host, port and token, plus roomId
                // when chatId is present, and posted to the chat handler. A parse failure allows
                // one re-request, guarded by chatHistoryRetried; a non-200 code is logged with no
                // retry.
                if ("200".equals(result.getCode())) {
                    try {
                        JSONObject chatInfoJson = com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON
                                .parseObject((String) result.getData());
                        chatInfoJson = chatInfoJson.getJSONObject("result");
                        this.chatHistory = MyJSON.parseArray(chatInfoJson.getString("list"), LiveChatHistory.class);
                        LiveServer _liveServer = chatInfoJson.getObject("server", LiveServer.class);

                        String chatServerHost = this.parseServerHost(_liveServer.getServer());
                        Integer chatServerPort = this.parsePort(_liveServer.getServer());
                        String chatToken = _liveServer.getToken();
                        chatBundle = new Bundle();
                        chatBundle.putString("chat_server", chatServerHost);
                        chatBundle.putInt("chat_server_port", chatServerPort);
                        chatBundle.putString("token", chatToken);
                        if (!StringUtil.isNull(chatId)) {
                            chatBundle.putInt(
                                    "roomId",
                                    Integer.parseInt(chatId));
                        }
                        LiveRoomManager.getInstance().getChatList().addAll(chatHistory);
                        LiveRoomManager.getInstance().setLiveServer(_liveServer);

                        sendBundleMessage(chatBundle);

                        updateChatList(false);

                    } catch (Exception e) {
                        if (!StringUtil.isNull(result.getMessage())) {
                            p.a(PersonalLiveActivity.this, result.getMessage(), 1000);
                        }
                        LogGloble.exceptionPrint(e);
                        if (!chatHistoryRetried) {
                            chatHistoryRetried = true;
                            requestChatInfo();
                        }
                    }
                } else {
                    LogGloble.e("Failed to connect to the chat room", "error code : " + result.getCode());
                    p.a(PersonalLiveActivity.this, getString(R.string.error_failed_connect_chat_room), 1000);
                }

            } else if ("/player/live/chat/like".equals(uri)) {

            } else if ("player/live/chat/message".equals(uri)) {
                // Each reply takes the oldest message still waiting, so every send is matched to
                // one reply.
                LiveChatHistory sentMessage = sentMessages.isEmpty() ? pendingMessage : sentMessages.remove(0);
                // Codes are compared as integers, so a non-numeric code throws and ends in the
                // outer catch. On 200 the message is added to the chat list, its uid is mapped to
                // the current user, and the list scrolls. 1001 starts an auto-login, 800 reports a
                // muted user, and any other code reads errorMessage from the data.
                switch (Integer.parseInt(result.getCode())) {
                    case 200:// 请求成功
                        LiveRoomManager.getInstance().getChatList().add(sentMessage);
                        LiveRoomManager.getInstance().getUserMap().put(sentMessage.getUser().getUid(),
                                new UserInfo(UserManager.getInstance().getUser()));
                        this.updateChatList(true);
                        break;
                    case 1001:
                        this.autoLogin(new AutoLoginCallback(this));
                        break;
                    case 800:// 用户被禁言
                        p.a(PersonalLiveActivity.this, "您已被禁言", 1000);
                        break;
                    default:
                        String errorMessage = JSON.parseObject((String) result.getData()).getString("errorMessage");
                        p.a(PersonalLiveActivity.this, errorMessage + "," + getString(R.string.comment_failed), 1000);
                        break;
                }
            } else if ("/player/live/chat/num".equals(uri)) {// 在线人数
                // The counts keep their previous values when the reply or its data is empty, but
                // the dialog is still shown, and Back inside it exits the activity.
                if (!StringUtil.isNullOrEmpty(result) && !StringUtil.isNullOrEmpty(result.getData())) {
                    ChatInfo chatInfo = JSON.parseObject((String) result.getData(), ChatInfo.class);
                    if (!StringUtil.isNullOrEmpty(chatInfo)) {
                        this.joinUserCount = chatInfo.getJoinUserCount();
                        this.interCount = chatInfo.getInterCount();
                    }
                }
                updateCountText();
                DialogManager.getInstance().showCustomDialog(this, popupView, true,
                        dialogKeyListener);
            } else if ("player/live/liveInfo".equals(uri)) {
                liveInfoLoading = false;
                if (!StringUtil.isNullOrEmpty(result)) {

                    // A 200 code starts playback; any other code re-requests the live info once.
                    if (result.getCode().equals("200")) {

                        videoView.play();
                    } else {
                        if (!liveInfoRetried) {
                            liveInfoRetried = true;
                            ChatRequestManager.getInstance().requestLiveInfo(channelIndex.getProId(), this);
                        }
                    }
                }

            }
        } catch (Exception e) {
            LogGloble.exceptionPrint(e);

        }
        return super.doSucess(result, resultStr, uri);
    }


    @Override
    protected void onDestroy() {
        Message msg = Message.obtain();
        msg.what = 4;
        ChatHandlerHolder.handler.sendMessage(msg);
        Message closeMsg = Message.obtain();
        closeMsg.what = 7;
        ChatServiceClient.handler.sendMessage(closeMsg);
        Message disconnectMsg = Message.obtain();
        disconnectMsg.what = 4;
        ChatServiceClient.handler.sendMessage(disconnectMsg);
        LiveRoomManager.getInstance().clear();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        disableSwipe(this);
    }

    @Override
    public void onNetworkStateChanged(int newState) {
        if (newState != 0) {
            if (chatHistoryFailed) {
                chatHistoryFailed = false;
                requestChatInfo();
            }
        }
    }

    public static PersonalLiveActivity instance;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the base post-create so the swipe helper set up in onCreate can complete its
        // setup.
        onPostSwipe(this);
    }

}
