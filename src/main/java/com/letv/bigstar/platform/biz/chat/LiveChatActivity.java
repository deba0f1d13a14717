/*
 * Shows one channel's live video with a chat panel, a viewer count and a follow button, and drives
 * two socket connections through the static handlers of ChatManager and SocketManager. onCreate
 * looks up the channel and starts three requests whose replies come back through doSucess. Chat
 * info leads to the count socket. Program info leads through room info and ChatHistoryHandler to a
 * profile list request, and finally to joining the chat room. Channel info fills the title bar.
 * The three handler classes write to the package-private fields here, and onDestroy tells both
 * connections to stop and clears the shared chat data.
 */
package com.letv.bigstar.platform.biz.chat;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.pushservice.PushManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.api.LiveChatApi;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.api.PlayerInfoApi;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.chat.fragment.ChatFragment;
import com.letv.bigstar.platform.biz.chat.session.ChatSession;
import com.letv.bigstar.platform.biz.chat.connection.ChatListener;
import com.letv.bigstar.platform.biz.chat.connection.ChatManager;
import com.letv.bigstar.platform.biz.chat.connection.SocketListener;
import com.letv.bigstar.platform.biz.chat.connection.SocketManager;
import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.biz.model.RecAttention;
import com.letv.bigstar.platform.biz.model.UserInfo;
import com.letv.bigstar.platform.biz.model.protocol.SocketResponse;
import com.letv.bigstar.platform.biz.model.protocol.SocketResponseBytes;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.ConDynamicView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;
import com.letv.bigstar.platform.lib.utils.ScreenUtil;
import com.letv.bigstar.platform.lib.utils.SettingSwichUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.media.VideoView;
import com.loopj.android.http.ResponseHandlerInterface;
import com.sina.weibo.sdk.b.l;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LiveChatActivity extends BizBaseAct {

    private ImageButton backButton;
    private RelativeLayout titleLayout;
    private FrameLayout chatContainer;
    private TextView viewerCountView;
    private SimpleDraweeView starImage;
    private ImageView focusButton;

    private ChannelView channelView;
    private ChannelIndexView channelIndex;
    private ConDynamicView programInfo;

    private String channelId;
    private String imageUrl = "";

    /**
     * Empty until the room info reply arrives; ChatHistoryHandler sends it as 0 while empty, and
     * ChatSocketHandler gives it to the fragment as the channel id.
     */
    String roomId = "";
    private long likeCount, viewerCount;
    private boolean enabled = true;
    /**
     * Gives one decimal place for viewer counts shown in units of 10000.
     */
    private DecimalFormat countFormat = new DecimalFormat("0.0");
    private boolean fullScreen;

    private VideoView videoView;
    ChatFragment chatFragment;
    String vtKey;
    /**
     * The most recently created instance; onDestroy clears it only if it still points to this
     * activity, so a newer instance is left in place.
     */
    public static LiveChatActivity instance;

    /**
     * Built by ChatHistoryHandler from the history reply and passed to connectChatRoom when the
     * profile list reply arrives; it is null until then.
     */
    Bundle chatBundle;
    /**
     * Set by ChatHistoryHandler from the history reply; the same messages are also appended to
     * ChatSession's history.
     */
    List<LiveChatHistory> chatHistory;
    private UserInfo userInfo;
    private List<UserInfo> userInfoList;

    /**
     * Reads vpCount and likeCount from a count socket reply. Viewer counts of 10000 or more are
     * shown divided by 10000 with one decimal and a W suffix, so 123456 gives 12.3456, shown as
     * "12.3W". A missing vpCount throws before likeCount is read, so neither value changes.
     */
    void updateCounts(SocketResponse socketResponse) {
        try {
            viewerCount = socketResponse.getParams().getInt("vpCount");
            if (viewerCount <= 0) {
                viewerCountView.setText(String.valueOf(0));
            } else if (viewerCount < 10000) {
                viewerCountView.setText(String.valueOf(viewerCount));
            } else {
                String people = countFormat.format((double) viewerCount / 10000);
                viewerCountView.setText(people + "W");
            }
            likeCount = socketResponse.getParams().getLong("likeCount");
            // The like count only moves up: a reply lower than the session's count is ignored, and
            // the session value is what the fragment gets back after leaving full screen.
            if (likeCount > ChatSession.getInstance().getLikeCount()) {
                // 更新点赞数
                chatFragment.setLikeNumber(likeCount);
                ChatSession.getInstance().setLikeCount(likeCount);

            }
        } catch (JSONException e) {
            LogGloble.exceptionPrint(e);
        }

    }

    /**
     * Called after new messages or profiles arrive; toast is true for single live messages and
     * profiles, and false for the bulk profile load.
     */
    final void updateLiveMode(boolean toast) {
        // 刷新ListView
        chatFragment.refreshChatList(toast);
        // 直播模式状态更新
        videoView.changeLiveData(toast);
    }

    private void initViews() {
        initVideoView();
        bindViews();
        showTitleBar();
        setListeners();
    }

    private void bindViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.live_title);
        chatContainer = (FrameLayout) findViewById(R.id.chat_fragment_container);
        viewerCountView = (TextView) findViewById(R.id.live_title_current_view_num);
        starImage = (SimpleDraweeView) findViewById(R.id.live_title_star_img);
        focusButton = (ImageView) findViewById(R.id.live_title_focus);
        chatFragment = new ChatFragment();
        // replace keeps a single chat fragment in the container; commit runs later, so the
        // fragment's views may not exist as soon as this returns.
        getFragmentManager().beginTransaction().replace(R.id.chat_fragment_container, chatFragment).commit();
    }

    private void setListeners() {
        starImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleFocus();
            }
        });
        focusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFocus();
            }
        });
    }

    /**
     * Does nothing until channel info has loaded and checkLogin(false, true) passes. The focus
     * flag and button image are flipped before the request is sent, and the request carries the
     * new state; if the menu/attention reply code is not 200, doSucess flips them back.
     */
    final void toggleFocus() {
        if (channelView != null && checkLogin(false, true)) {
            focusButton.setImageDrawable(null);
            if (channelView.getFocus() == 0) {
                focusButton.setBackground(getResources().getDrawable(R.drawable.channel_focus_default));
                channelView.setFocus(1);
                MenuReviewApi.getInstance().requestAttention(channelId, "1", LiveChatActivity.this);
            } else if (channelView.getFocus() == 1) {
                focusButton.setBackground(getResources().getDrawable(R.drawable.chat_focus));
                channelView.setFocus(0);
                MenuReviewApi.getInstance().requestAttention(channelId, "0", LiveChatActivity.this);
            }
        }
    }

    private void showTitleBar() {
        if (null != titleLayout) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        if (null != chatContainer) {
            chatContainer.setVisibility(View.VISIBLE);
        }

    }

    private void hideTitleBar() {
        if (null != titleLayout) {
            titleLayout.setVisibility(View.GONE);
        }
        if (null != chatContainer) {
            chatContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reads channelIndex throughout, so it runs only after onCreate has checked that the channel
     * was found.
     */
    private void initVideoView() {
        backButton = (ImageButton) findViewById(R.id.activity_back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LiveChatActivity.this.finish();
            }
        });
        videoView = (VideoView) findViewById(R.id.video_view);

        resizeVideoView();
        videoView.setType(channelIndex.getType());
        if (null != videoView.findViewById(R.id.back)) {
            videoView.findViewById(R.id.back).setVisibility(View.INVISIBLE);
        }
        if (!StringUtil.isNullOrEmpty(channelIndex.getImg())) {
            String img = JSON.parseObject(channelIndex.getImg(), ImageUrlView.class).getM();
            // Image paths without http are prefixed with SystemConfig.SERVER_IP; doSucess uses the
            // same rule for the star's head image.
            if (img.contains("http")) {
                imageUrl = img;
            } else {
                imageUrl = SystemConfig.SERVER_IP + img;
            }
        }
        videoView.setLoadImage(imageUrl);
        videoView.setVtypes(channelIndex.getVtype());
        videoView.setPayType(channelIndex.getPayType());
        // 有wifi时直接播放
        if (SettingSwichUtil.getAutoWifi(LiveChatActivity.this) && BaseApplication.getInstance().getNetworkType() == NetworkUtil.TYPE_WIFI) {
            // Autoplay also needs the user's auto-Wi-Fi setting to be on, not just a Wi-Fi
            // connection.
            videoView.setAutoPlay(true);
        }
        videoView.setUrl(channelIndex.getPlayerUrl());
        videoView.setChannelId(channelIndex.getChannelId());
        videoView.setProId(channelIndex.getProId());
        videoView.setBackward(false);
        videoView.setTitle(channelIndex.getTitle());
    }

    private void loadChannelInfo() {
        channelId = getIntent().getStringExtra("channelId");
        // Null when the id is missing or not in the cache; onCreate then finishes the activity.
        channelIndex = ChannelCache.getInstance().getChannelIndexMap().get(channelId);
    }

    private void resizeVideoView() {
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        // The height is 9/16 of the screen width after integer division, so a width of 1080 gives
        // 9720 / 16 = 607.
        layoutParams.height = ScreenUtil.getScreenWidth(this) * 9 / 16;
        videoView.setLayoutParams(layoutParams);
    }

    /**
     * Created by the field initializers, before onCreate, and installed as ChatManager.listener by
     * connectChatRoom.
     */
    private ChatListener chatResponseListener = new ChatSocketHandler(this);

    /**
     * Installed as SocketManager.listener by connectChatServer.
     */
    private SocketListener socketResponseListener = new ChatSocketResponseHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
        instance = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The channel lookup must precede initViews, which reads channelIndex while setting up the
        // video view.
        loadChannelInfo();
        if (channelIndex == null) {
            finish();
            return;
        }
        initViews();
        // The three replies may arrive in any order; doSucess dispatches each by command name.
        LiveChatApi.getInstance().requestChatInfo(this);
        PlayerInfoApi.getInstance().requestProgramInfo(channelIndex.getProId(), this);
        MenuReviewApi.getInstance().requestPinfo(channelId, this);
    }

    final void requestRefresh() {
        Message msg = new Message();
        // Sends message code 5 to the ChatManager handler; ChatSocketHandler calls this right
        // after a successful join.
        msg.what = 5;
        ChatManager.handler.sendMessage(msg);
    }

    @Override
    protected void onDestroy() {
        // Both connection handlers get message code 4, then the socket byte data and the
        // ChatSession cache are cleared so the shared state holds nothing from this room.
        Message msg = Message.obtain();
        msg.what = 4;
        ChatManager.handler.sendMessage(msg);
        Message msg_socket = Message.obtain();
        msg_socket.what = 4;
        SocketManager.handler.sendMessage(msg_socket);
        SocketResponseBytes.clearChatData();
        SocketResponseBytes.clearLikeData();
        ChatSession.getInstance().clear();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 历史消息回调
     */
    public ResponseHandlerInterface historyHandler = new ChatHistoryHandler(this);

    /**
     * 请求房间消息
     */
    public void requestRoomInfo() {
        // The reply goes to historyHandler, not to doSucess; doSucess calls this only after
        // storing roomId from the room info reply.
        LiveChatApi.getInstance().getChatHistory(roomId, historyHandler);
    }

    /**
     * Sends message code 1 with the bundle built by ChatHistoryHandler; the listener is set first
     * so join replies reach ChatSocketHandler.
     */
    private void connectChatRoom(Bundle bundle) {
        Message msg = new Message();
        msg.what = 1;
        msg.setData(bundle);
        ChatManager.listener = chatResponseListener;
        ChatManager.handler.sendMessage(msg);
    }

    public String getVtKey() {
        return vtKey;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Dispatches every API reply by command name. All branches share one try, so a parse error in
     * any branch is only logged, and the superclass result is always returned.
     */
    @Override
    public boolean doSucess(CSDResponse response, String requestTag, String command) {
        try {
            if ("player/like".equals(command)) {// 主播点赞
                if (!StringUtil.isNullOrEmpty(response.getData())) {
                    // Only a code other than "200" leads to the server's message being passed to
                    // l.a.
                    String code = response.getCode().toString();
                    String message = response.getMessage();
                    if (!"200".equals(code)) {
                        l.a(this, message, 1000);
                    }
                }
            } else if ("player/programInfo".equals(command)) {
                if (!StringUtil.isNullOrEmpty(response.getData())) {
                    JSONObject json = MyJSON.parseObject(response.getData().toString());
                    programInfo = MyJSON.parseObject(json.getString("res"), ConDynamicView.class);
                    if (!StringUtil.isNullOrEmpty(programInfo)) {
                        // The program id starts the room info request, whose reply is handled as
                        // player/live/roomInfo below.
                        requestUserInfo(programInfo.getId());
                    }
                }
            } else if ("player/live/roomInfo".equals(command)) {
                if (!StringUtil.isNullOrEmpty(response.getData())) {
                    JSONObject json = MyJSON.parseObject(response.getData().toString());
                    // With roomId set, the history request can start; its reply goes to
                    // ChatHistoryHandler.
                    roomId = json.getString("roomId");
                    requestRoomInfo();
                }
            } else if ("daka/pinfo".equals(command)) {
                if (!StringUtil.isNullOrEmpty(response.getData())) {
                    channelView = JSON.parseObject((String) response.getData(), ChannelView.class);
                    if (!StringUtil.isNullOrEmpty(channelView.getImgSmallhead())) {
                        String head = JSON.parseObject(channelView.getImgSmallhead(), ImageUrlView.class).getS();
                        if (head.contains("http")) {
                            starImage.setImageURI(Uri.parse(head));
                        } else {
                            starImage.setImageURI(Uri.parse(SystemConfig.SERVER_IP + head));
                        }
                    }
                    // The button appears only after channel info is known, the same condition
                    // toggleFocus checks through channelView.
                    focusButton.setVisibility(View.VISIBLE);
                    if (channelView.getFocus() == 0) {
                        focusButton.setBackground(getResources().getDrawable(R.drawable.chat_focus));
                    } else if (channelView.getFocus() == 1) {
                        focusButton.setBackground(getResources().getDrawable(R.drawable.chat_focus_default));
                    }
                }
            } else if ("menu/attention".equals(command)) {
                // On success, status 0 adds the channel id as a push tag and status 1 removes it;
                // any other reply code undoes the flip made in toggleFocus.
                if ("200".equals(response.getCode())) {
                    RecAttention sdkData = JSON.parseObject(String.valueOf(response.getData()),
                            RecAttention.class);
                    if (sdkData != null) {
                        List<String> tagList = new ArrayList<String>();
                        tagList.add(sdkData.getChannelId());
                        if (sdkData.getStatus() == 0) {
                            PushManager.setTags(getApplicationContext(), tagList);
                        } else if (sdkData.getStatus() == 1) {
                            PushManager.delTags(getApplicationContext(), tagList);
                        }
                    }
                } else {
                    if (channelView.getFocus() == 0) {
                        channelView.setFocus(1);
                        focusButton.setBackground(getResources().getDrawable(R.drawable.chat_focus_default));
                    } else if (channelView.getFocus() == 1) {
                        channelView.setFocus(0);
                        focusButton.setBackground(getResources().getDrawable(R.drawable.chat_focus));
                    }
                }
            } else if ("user/userInfoList".equals(command)) {
                // Profiles are cached by userId, so uid lookups in the handlers find them. The
                // chat room is joined whether or not any profile came back, because this reply is
                // the step that follows the history load.
                userInfoList = MyJSON.parseArray(response.getData().toString(), UserInfo.class);
                if (userInfoList != null && !userInfoList.isEmpty()) {
                    for (UserInfo user : userInfoList) {
                        if (!StringUtil.isNullOrEmpty(user)) {
                            ChatSession.getInstance().getUsers().put(user.getUserId(), user);
                        }
                    }
                    updateLiveMode(false);
                }
                // 聊天室连接
                connectChatRoom(chatBundle);
            } else if ("user/userInfo".equals(command)) {
                // A single profile requested by ChatSocketHandler for an unknown sender; the list
                // refreshes even if nothing parses, since the message is already in the history.
                userInfo = MyJSON.parseObject((String) response.getData(), UserInfo.class);
                if (!StringUtil.isNullOrEmpty(userInfo)) {
                    ChatSession.getInstance().getUsers().put(userInfo.getUserId(), userInfo);
                }
                updateLiveMode(true);
            } else if ("app/chatInfo".equals(command)) {
                // A missing chat info object or url asks again at once; otherwise the url is split
                // on colons, so "host:9000" gives connectChatServer a host and a port.
                JSONObject json = JSON.parseObject((String) response.getData());
                if (StringUtil.isNullOrEmpty(json)) {
                    LiveChatApi.getInstance().requestChatInfo(LiveChatActivity.this);
                } else {
                    String url = json.getString("url");
                    if (StringUtil.isNullOrEmpty(url)) {
                        LiveChatApi.getInstance().requestChatInfo(LiveChatActivity.this);
                    } else {
                        String[] urlArray = url.split(":");
                        connectChatServer(urlArray);
                    }
                }
            }
        } catch (Exception e) {
            LogGloble.exceptionPrint(e);
        }
        return super.doSucess(response, requestTag, command);
    }

    /**
     * 连接聊天服务器
     *
     * @param urlArray
     */
    private void connectChatServer(String[] urlArray) {
        // urlArray needs at least a host and a numeric port; otherwise the index or number parse
        // throws, and doSucess's catch logs it. Message code 1 goes to SocketManager with the
        // program id as resId, or an empty one when no channel is loaded.
        Message msg = Message.obtain();
        msg.what = 1;
        // 封装参数
        Bundle bundle = new Bundle();
        bundle.putString("serverIp", urlArray[0]);
        bundle.putInt("serverPort", Integer.valueOf(urlArray[1]));
        if (!StringUtil.isNullOrEmpty(channelIndex)) {
            bundle.putString("resId", channelIndex.getProId());
        } else {
            bundle.putString("resId", "");
        }
        msg.setData(bundle);
        SocketManager.listener = socketResponseListener;
        SocketManager.handler.sendMessage(msg);
    }

    public void requestUserInfo(String proId) {
        LiveChatApi.getInstance().requestRoomInfo(proId, this);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back leaves full screen instead of closing the activity.
        if (fullScreen) {
            videoView.reverseScreen();
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (fullScreen) {
            fullScreen = false;
            backButton.setVisibility(View.VISIBLE);
            showTitleBar();
            chatFragment.setLikeNumber(ChatSession.getInstance().getLikeCount());

        } else {
            fullScreen = true;
            backButton.setVisibility(View.GONE);
            hideTitleBar();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isReturn = false;
        // A first back press closes the face chooser view if it is shown and consumes the key, so
        // onBackPressed does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (chatFragment.getFaceChooseView().getVisibility() == View.VISIBLE) {
                chatFragment.getFaceChooseView().setVisibility(View.GONE);
                isReturn = true;
            } else {
                isReturn = super.onKeyDown(keyCode, event);
            }
        } else {
            isReturn = super.onKeyDown(keyCode, event);
        }
        return isReturn;
    }

}
