/*
 * Runs a live-program screen: a video player above a pager with a chat page and a compere page,
 * driven by HTTP responses and chat-server messages. onCreate looks up the program in ChannelCache
 * by the "id" extra and finishes if it is absent. It then builds the views and sends three
 * requests: chat address, chat history and program info. doSucess routes each response by API
 * path: the chat address goes to ChatServiceClient's handler, and the history fills
 * LiveRoomManager and sends a connection bundle to ChatHandlerHolder's handler. Counts shown on
 * screen are kept in LiveRoomManager. onDestroy releases the controller, messages both handlers
 * and clears the room manager, and a failed history load is retried when the network comes back.
 */
package com.letv.bigstar.platform.biz.live.official;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.pushservice.PushManager;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.live.official.adapter.LiveFragmentPagerAdapter;
import com.letv.bigstar.platform.biz.live.official.chat.ChatConnectCallback;
import com.letv.bigstar.platform.biz.live.official.chat.ChatHandlerHolder;
import com.letv.bigstar.platform.biz.live.official.chat.ChatServerCallback;
import com.letv.bigstar.platform.biz.live.official.chat.ChatServiceClient;
import com.letv.bigstar.platform.biz.live.official.controller.LiveStateController;
import com.letv.bigstar.platform.biz.live.official.fragment.ChatFragment;
import com.letv.bigstar.platform.biz.live.official.fragment.CompereFragment;
import com.letv.bigstar.platform.biz.live.official.room.LiveRoomManager;
import com.letv.bigstar.platform.biz.loaders.ChannelApi;
import com.letv.bigstar.platform.biz.loaders.ChatRequestManager;
import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.biz.model.LiveServer;
import com.letv.bigstar.platform.biz.model.NoticeData;
import com.letv.bigstar.platform.biz.model.RecAttention;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.ConDynamicView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.ScreenUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.BrandTextView;
import com.letv.bigstar.platform.lib.widget.CounterLayout;
import com.letv.bigstar.platform.lib.widget.media.VideoView;
import com.lidroid.xutils.exception.HttpException;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the view references, the identifiers read from the intent and the last counts received,
 * while LiveRoomManager and LiveStateController hold the shared room and panel state.
 */
public class LiveChatActivity extends BizBaseAct {

	RelativeLayout rootView;

	VideoView videoView;

	ViewPager viewPager;

	RadioButton onlineNumButton;

	RadioButton compereButton;

	ImageView infoDot;

	private RelativeLayout titleLayout;

	private CounterLayout interactionCounter;

	private RelativeLayout onlineNumberLayout;

	private BrandTextView onlineNumText;

	private BrandTextView interactionLabel;

	private ConDynamicView programInfo;
	private ChannelView channelView;
	private ChannelIndexView channelIndex;

	private String resourceId;
	private String channelId;
	private String chatId;
	private List<LiveChatHistory> chatHistory;

	private LiveFragmentPagerAdapter pagerAdapter;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * Set in onCreate and cleared in onDestroy only if it still points at this instance, so a
	 * newer screen created before the old one is destroyed keeps its reference.
	 */
	public static LiveChatActivity activeInstance;

	ChatFragment chatFragment;
	CompereFragment compereFragment;

	private Bundle chatBundle;

	/**
	 * The latest raw values read by updateCounts; the totals actually shown come from
	 * LiveRoomManager.
	 */
	private long likeCount;
	private long interCount;
	private long onlineCount;

	/**
	 * Defaults to true when the "living" extra is missing; while false, each run of updateTabState
	 * shows the live-over dialog.
	 */
	private boolean living = true;

	/**
	 * Flipped on every configuration change, whatever the new orientation is.
	 */
	private boolean fullScreen;

	/**
	 * Chooses the page updateTabState selects: the compere page (1) when true, the chat page (0)
	 * otherwise.
	 */
	boolean showCompere;

	private boolean tabsEnabled = true;

	/**
	 * Stays empty when the program has no image, and setupVideoView passes the empty value on as
	 * is.
	 */
	private String loadImageUrl = "";

	/**
	 * Set when the history request fails or its response cannot be parsed; onNetworkStateChanged
	 * clears it and reloads.
	 */
	private boolean chatHistoryFailed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enableSwipe(this, new SwipeCallback(this), true);
		setContentView(R.layout.activity_live_chat);
		// The keyboard starts hidden and resizes the layout, so the chat input stays visible above
		// it.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// Published before the cache lookup, so it is set even when the screen finishes at once.
		activeInstance = this;

		readIntentExtras();
		// A null channelIndex means resourceId is not in the cache; returning before initViews
		// matters because setupVideoView dereferences channelIndex.
		if (channelIndex == null) {
			finish();
			return;
		}

		initViews();

		startConnections();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Pairs with the enableSwipe call in onCreate and runs once the layout has been set.
		onPostSwipe(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {

		// Deactivates the compere adapters before the controller is released. A room closed at
		// create for a channel missing from the cache has no compere page.
		if (compereFragment != null) {
			updateCompereChat(false);
		}
		LiveStateController.getInstance().release();

		// Message.obtain takes pooled messages; each one goes to a single handler and is never
		// reused.
		Message handlerMsg = Message.obtain();
		handlerMsg.what = 4;

		ChatHandlerHolder.handler.sendMessage(handlerMsg);

		Message handlerMsg2 = Message.obtain();
		handlerMsg2.what = 7;

		ChatServiceClient.handler.sendMessage(handlerMsg2);

		Message handlerMsg3 = Message.obtain();
		handlerMsg3.what = 4;

		ChatServiceClient.handler.sendMessage(handlerMsg3);

		// Clears the room manager whose like and interaction totals updateCounts compares against,
		// so a later screen does not start from this room's numbers.
		LiveRoomManager.getInstance().clear();

		if (activeInstance == this) {
			activeInstance = null;
		}

		// The swipe support is removed only after the base class has finished its own teardown.
		super.onDestroy();
		disableSwipe(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Leaving full screen restores the back button, the online counter and the tabs, and
		// re-shows the stored like count on the chat page; entering it hides them all.
		if (fullScreen) {
			fullScreen = false;
			backButton.setVisibility(View.VISIBLE);
			onlineNumberLayout.setVisibility(View.VISIBLE);
			updateTabState();
			chatFragment.setFavouriteNumber(LiveRoomManager.getInstance().getLikeCount());
		}
		else {
			fullScreen = true;
			backButton.setVisibility(View.GONE);
			onlineNumberLayout.setVisibility(View.GONE);
			hidePanels();
		}

		// Runs in both directions, because the portrait counter and the video overlay each show
		// the interaction total.
		refreshInteractionCount();

		LiveStateController.getInstance().setFullScreen(fullScreen);
		LiveStateController.getInstance().setChatVisible(fullScreen);
	}

	@Override
	public boolean doSucess(CSDResponse response, String requestTag, String apiPath) {
		// Every branch runs inside this try, so a parse failure on any path is only logged and
		// super.doSucess is still called.
		try {
			if ("player/like".equals(apiPath)) {
				if (!StringUtil.isNullOrEmpty(response.getData())) {
					String code = response.getCode().toString();
					String msg = response.getMessage();
					// The code is compared as a string, so only an exact "200" avoids the toast.
					if (!"200".equals(code)) {
						com.sina.weibo.sdk.b.p.a(this, msg, 1000);
					}
				}

			}
			else
				if ("player/programInfo".equals(apiPath)) {
					if (!StringUtil.isNullOrEmpty(response.getData())) {
						JSONObject jsonObject = MyJSON.parseObject(response.getData().toString());
						String programInfoString = jsonObject.getString("res");
						programInfo = MyJSON.parseObject(programInfoString, ConDynamicView.class);
						// A parsed program leads to a channel-info request with the program's id;
						// an empty "res" value stops the chain here.
						if (!StringUtil.isNullOrEmpty(programInfo)) {
							requestChannelInfo(programInfo.getId());
						}
					}

				}
				else
					if ("player/live/roomInfo".equals(apiPath)) {
						// Room info needs no handling here.

					}
					else
						if ("daka/pinfo".equals(apiPath)) {
							if (!StringUtil.isNullOrEmpty(response.getData())) {
								channelView = JSON.parseObject((String) response.getData(), ChannelView.class);
							}
						}
						else
							if ("menu/attention".equals(apiPath)) {
								// On 200, status 0 adds the channel id as a push tag and status 1
								// removes it; any other code flips channelView's focus flag
								// between 0 and 1.
								if ("200".equals(response.getCode())) {
									RecAttention recAttention = JSON.parseObject(String.valueOf(response.getData()),
											RecAttention.class);
									if (recAttention != null) {
										List<String> l = new ArrayList<String>();
										l.add(recAttention.getChannelId());
										if (recAttention.getStatus() == 0) {// 添加关注
											PushManager.setTags(getApplicationContext(), l);
										}
										else
											if (recAttention.getStatus() == 1) {// 取消关注
												PushManager.delTags(getApplicationContext(), l);
											}
									}
								}
								else {
									if (channelView.getFocus() == 0) {
										channelView.setFocus(1);
									}
									else
										if (channelView.getFocus() == 1) {
											channelView.setFocus(0);
										}
								}
							}
							else
								if ("user/userInfoList".equals(apiPath) || "user/userInfo".equals(apiPath)) {
									// User info needs no handling here.

								}
								else
									if ("app/chatInfo".equals(apiPath)) {

										// The "url" value is split on ':', so "host:9000" gives
										// ["host", "9000"]; a missing or empty url asks for the
										// chat address again.
										JSONObject result = JSON.parseObject((String)response.getData());
										if (!StringUtil.isNullOrEmpty(result)) {
											String server = result.getString("url");
											if (!StringUtil.isNullOrEmpty(server)) {
												connectChatServer(server.split(":"));
											}
											else {
												ChatRequestManager.getInstance().requestChatAddress(this);
											}
										}
										else {
											ChatRequestManager.getInstance().requestChatAddress(this);
										}
									}
									else
										if ("player/live/chat/history".equals(apiPath)) {
											// Only a "200" code is parsed; other codes log and
											// show an error but leave chatHistoryFailed unset, so
											// a network change does not retry them.
											if ("200".equals(response.getCode())) {

												try {
													String result = (String)response.getData();
													JSONObject object = MyJSON.parseObject(result);
													JSONObject jb = object.getJSONObject("result");

													List<NoticeData> noticelist = MyJSON.parseArray(jb.getString("noticedata"),
															NoticeData.class);
													chatHistory = MyJSON.parseArray(jb.getString("list"), LiveChatHistory.class);

													LiveServer server = jb.getObject("server", LiveServer.class);

													// Falls back to the device clock when the response
													// carries no server time.
													if (StringUtil.isNullOrEmpty(response.getServerTime())) {
														updateNoticeList(new Timestamp(System.currentTimeMillis()), noticelist);
													}
													else {
														updateNoticeList(response.getServerTime(), noticelist);
													}

													// A server string without ':' or '/' makes these
													// parse calls throw, and a null server makes the
													// port unbox to null in putInt. Either way the catch
													// below marks the history as failed, so it is loaded
													// again once the network returns.
													String chatServer = parseServerHost(server.getServer());
													Integer chatPort = parsePort(server.getServer());
													String token = server.getToken();

													chatBundle = new Bundle();

													chatBundle.putString("chat_server", chatServer);
													chatBundle.putInt("chat_server_port", chatPort);

													chatBundle.putString("token", token);

													if (!StringUtil.isNull(chatId)) {
														// A non-numeric chatId throws here and also leads to
														// the catch below. A null chatId leaves
														// roomId out of the bundle.
														chatBundle.putInt("roomId", Integer.parseInt(chatId));
													}

													// Appends to the room manager's history list rather
													// than replacing it, so a reload after a failure
													// adds to entries that are already stored.
													LiveRoomManager.getInstance().getChatHistory().addAll(chatHistory);

													// save chat service info
													LiveRoomManager.getInstance().setServer(server);

													// The bundle goes to the chat handler before the
													// chat page refreshes with the new history.
													sendChatBundle(chatBundle);

													refreshLiveLayout(false);

												} catch (Exception e) {

													// The server message is shown only when present; the
													// failure flag is set either way.
													if (!StringUtil.isNull(response.getMessage())) {
														com.sina.weibo.sdk.b.p.a(this, response.getMessage(), 1000);
													}

													LogGloble.exceptionPrint(e);

													chatHistoryFailed = true;
												}

											}
											else {
												LogGloble.e("Failed to connect to the chat room", "error code : "
														+ response.getCode());
												com.sina.weibo.sdk.b.p.a(this, this.getString(R.string.error_failed_connect_chat_room),
														1000);
											}
										}
										else
											if ("/player/live/chat/notice".equals(apiPath)) {

												// Notices fetched through handleNoticeMessage arrive
												// here and are shown under the server time of the
												// response.
												NoticeData noticeData = MyJSON.parseObject((String)response.getData(), NoticeData.class);
												updateNotice(response.getServerTime(), noticeData);

											}
											else
												if ("/player/live/chat/like".equals(apiPath)) {

												}

		} catch (Exception e) {
			LogGloble.exceptionPrint(e);
		}

		return super.doSucess(response, requestTag, apiPath);
	}

	/**
	 * Refreshes the chat fragment and the live data of the video view.
	 * 
	 * @param scrollToEnd
	 *            Passed on to the chat fragment.
	 */
	private void refreshLiveLayout(boolean scrollToEnd) {
		chatFragment.refreshChat(scrollToEnd);

		videoView.changeLiveData();
	}

	/**
	 * Passes the title bar to the controller as the place where the notice is shown.
	 */
	private void updateNotice(Timestamp serverTime, NoticeData noticeData) {
		LiveStateController.getInstance().showNotice(titleLayout, serverTime, noticeData);
	}

	private void updateNoticeList(Timestamp serverTime, List<NoticeData> noticelist) {
		LiveStateController.getInstance().showNoticeList(titleLayout, serverTime, noticelist);
	}

	/**
	 * Takes the text between the last '/' and the last ':', so "x/host:9000" gives "host"; null
	 * input returns null.
	 */
	private String parseServerHost(String tmp) {
		if (StringUtil.isNull(tmp)) {
			return null;
		}
		return tmp.substring(tmp.lastIndexOf("/") + 1, tmp.lastIndexOf(":"));
	}

	private Integer parsePort(String tmp) {
		if (StringUtil.isNull(tmp)) {
			return null;
		}
		// Takes everything after the last ':', so "host:9000" gives 9000; a non-numeric tail
		// throws NumberFormatException.
		return new Integer(tmp.substring(tmp.lastIndexOf(":") + 1));
	}

	/**
	 * Expects a host at index 0 and a port at index 1; fewer parts or a non-numeric port throws,
	 * and doSucess catches it.
	 */
	private void connectChatServer(String[] info) {

		Message handlerMsg = Message.obtain();
		handlerMsg.what = 1;

		Bundle serverBundle = new Bundle();
		serverBundle.putString("serverIp", info[0]);
		serverBundle.putInt("serverPort", Integer.valueOf(info[1]));
		if (!StringUtil.isNullOrEmpty(channelIndex)) {
			serverBundle.putString("resId", channelIndex.getProId());
		}
		else {
			serverBundle.putString("resId", "");
		}

		handlerMsg.setData(serverBundle);

		// The static activity and callback are set before the message is sent, so the client can
		// report back to this screen.
		ChatServiceClient.activity = this;
		ChatServiceClient.callback = serverCallback;

		ChatServiceClient.handler.sendMessage(handlerMsg);

	}

	private void sendChatBundle(Bundle chatBundle) {

		Message handlerMsg = new Message();
		handlerMsg.what = 1;
		handlerMsg.setData(chatBundle);
		// The callback is installed before sending, so replies to this connect message reach
		// messageCallback.
		ChatHandlerHolder.callback = messageCallback;
		ChatHandlerHolder.handler.sendMessage(handlerMsg);
	}

	/**
	 * Public so it can be called again; it uses chatId from the cache, which may be null.
	 */
	public void loadChatHistory() {
		ChatRequestManager.getInstance().requestChatHistory(channelIndex.getProId(), chatId, this);
	}

	public void requestChannelInfo(String resId) {
		ChatRequestManager.getInstance().requestChannelInfo(resId, this);

	}

	/**
	 * Requests the notice named in a pushed notice message.
	 */
	private void handleNoticeMessage(JSONObject noticeJson) {
		// Only noticeId is used for the request; a missing key or bad JSON is logged and no
		// request is sent.
		try {
			noticeJson.getString("resId");
			String noticeId = noticeJson.getString("noticeId");
			noticeJson.getString("message");
			ChatRequestManager.getInstance().requestNotice(noticeId, this);
		} catch (Exception e) {
			LogGloble.exceptionPrint(e);
		}
	}

	/**
	 * fastjson's primitive getters return 0 for a missing key, so an absent vpCount shows 0
	 * online.
	 */
	private void updateCounts(JSONObject countJson) {

		try {

			onlineCount = countJson.getIntValue("vpCount");
			if (onlineCount <= 0) {
				onlineNumText.setText(String.valueOf(0));
				videoView.setOnlineNumber(this.getString(R.string.video_player_online_number) +
						this.getString(R.string.video_player_online_number_base, 0));
			}
			else {
				onlineNumText.setText(String.valueOf(onlineCount));
				videoView.setOnlineNumber(this
						.getString(R.string.video_player_online_number)
						+ this.getString(R.string.video_player_online_number_base,
								onlineCount));
			}

			likeCount = countJson.getLongValue("likeCount");

			// The like total only goes up: with 10 stored, an incoming 8 is ignored and 12
			// replaces it.
			if (likeCount > LiveRoomManager.getInstance().getLikeCount()) {

				chatFragment.setFavouriteNumber(likeCount);

				LiveRoomManager.getInstance().setLikeCount(likeCount);
			}

			interCount = countJson.getLongValue("interCount");

			// With 100 stored and 103 received, 3 is passed on with group false, so the counter
			// updates without a floating "+3".
			if (interCount > LiveRoomManager.getInstance().getInterCount()) {
				long diff = interCount - LiveRoomManager.getInstance().getInterCount();

				LiveRoomManager.getInstance().setInterCount(interCount);

				incrementInteraction(false, diff);
			}

		} catch (Exception e) {
			LogGloble.exceptionPrint(e);
		}

	}

	public void setInfoDotVisible(boolean visible) {
		if (visible) {
			infoDot.setVisibility(View.VISIBLE);
		}
		else {
			infoDot.setVisibility(View.GONE);
		}
	}

	/**
	 * Increment the interaction counter.
	 * 
	 * @param group
	 *            Passed to the counter; when set, small increments are also
	 *            shown as a floating count.
	 * @param realIncrement
	 *            How much the counter has been incremented by.
	 */
	public void incrementInteraction(boolean group, long realIncrement) {
		// Both targets are null-checked, so this can be called before the views are bound; the
		// text shown always comes from LiveRoomManager's total, not from realIncrement.
		if (interactionCounter != null) {
			interactionCounter.incrementCount(group, formatInteractionCount());

			// Only grouped increments below 6 float: "+5" is shown, while 6 or more just updates
			// the counter.
			if (group && realIncrement < 6) {
				showFloatingCount(realIncrement);
			}
		}

		if (videoView != null) {
			videoView.setInteractionNum(getString(R.string.video_player_interaction_number)
					+ formatInteractionCount());
		}
	}

	/**
	 * Refresh the interaction count display
	 */
	public void refreshInteractionCount() {
		if (interactionCounter != null) {
			interactionCounter.incrementCount(false, formatInteractionCount());
		}

		if (videoView != null) {
			videoView.setInteractionNum(getString(R.string.video_player_interaction_number)
					+ formatInteractionCount());
		}
	}

	/**
	 * Show a floating animation indicating how much the counter has increased.
	 * 
	 * @param increment
	 *            How much the counter has increased by.
	 */
	private void showFloatingCount(final long increment) {
		int[] counterLoc = new int[2];
		interactionCounter.getLocationInWindow(counterLoc);

		int[] labelLoc = new int[2];
		interactionLabel.getLocationInWindow(labelLoc);

		final BrandTextView floatingText = new BrandTextView(this);
		floatingText.setText("+" + increment);
		floatingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(
				R.dimen.add_textsize_six));
		floatingText.setTextColor(Color.RED);
		// Measured with unspecified specs so its height is known before layout and can be used to
		// centre it.
		floatingText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The text sits just right of the counter, with its centre placed half a label height
		// above the label's top, using window coordinates.
		params.leftMargin = counterLoc[0]
				+ interactionCounter.getWidth();
		params.topMargin = labelLoc[1]
				- interactionLabel.getHeight() / 2
				- floatingText.getMeasuredHeight() / 2;
		floatingText.setLayoutParams(params);

		rootView.addView(floatingText);

		ValueAnimator floatingAnim = ValueAnimator.ofFloat(0, 1);
		floatingAnim.setTarget(floatingText);
		floatingAnim.addUpdateListener(new AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				floatingText.setAlpha(1 - valueAnimator.getAnimatedFraction());
				// Y drops by fraction×15 on every frame, so the rise adds up over all frames while
				// alpha fades from 1 to 0.
				floatingText.setY(floatingText.getY()
						- (valueAnimator.getAnimatedFraction() * 15));
			}
		});

		floatingAnim.addListener(new AnimatorListener() {
			@Override
			public void onAnimationCancel(Animator animation) {
				// The text is removed on both cancel and end, so it never stays in rootView.
				rootView.removeView(floatingText);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				rootView.removeView(floatingText);
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationStart(Animator animation) {

			}
		});

		floatingAnim.setDuration(800).start();
	}

	public String getChannelId() {
		return channelId;
	}

	public ChannelIndexView getChannelIndex() {
		return channelIndex;
	}

	public VideoView getVideoView() {
		return videoView;
	}

	/**
	 * Formats the interaction count to be displayed.
	 * 
	 * @return The formatted String.
	 */
	private String formatInteractionCount() {
		// Totals above 9999999 are capped, so 12345678 shows as "9999999+".
		return LiveRoomManager.getInstance().getInterCount() > 9999999 ? "9999999+"
				: LiveRoomManager.getInstance().getInterCount() + "";
	}

	private void readIntentExtras() {
		resourceId = getIntent().getStringExtra("id");
		channelId = getIntent().getStringExtra("channelId");
		showCompere = getIntent().getBooleanExtra("showCompere", false);
		living = getIntent().getBooleanExtra("living", true);

		// The cache map is keyed by the "id" extra, and a miss leaves channelIndex null, which
		// onCreate checks.
		channelIndex = (ChannelIndexView) ChannelCache.getInstance().getChannelMap().get(resourceId);

		if (!StringUtil.isNullOrEmpty(channelIndex)) {
			// Store the live ext details of the program in the room manager.
			LiveRoomManager.getInstance().setLiveExt(channelIndex.getLiveExt());
			// Without live ext data chatId stays null, and the history bundle then carries no
			// roomId.
			if (!StringUtil.isNullOrEmpty(channelIndex.getLiveExt())) {
				// 从缓存中获取的直播间ID
				chatId = channelIndex.getLiveExt().getChatId();
			}
		}
	}

	private void startConnections() {
		// Request the chat server address.
		ChatRequestManager.getInstance().requestChatAddress(this);
		// Load the room history.
		loadChatHistory();
		// The three requests are not chained; each response is handled on its own path in
		// doSucess.
		ChannelApi.getInstance().requestProgramInfo(channelId, this);

	}

	private void initViews() {

		// Main views come first because updateTabState needs viewPager and the controller that
		// initMainViews sets up.
		initMainViews();
		initVideo();

		updateTabState();

		// Listeners are bound after the first page is selected, so that initial selection does not
		// reach pageChangeListener.
		bindListeners();
	}

	private void initMainViews() {
		rootView = (RelativeLayout)findViewById(R.id.live_root_view);
		titleLayout = (RelativeLayout)findViewById(R.id.live_title);
		viewPager = (ViewPager)findViewById(R.id.live_viewpager);

		onlineNumButton = (RadioButton)findViewById(R.id.online_num_btn);
		onlineNumButton.setTypeface(BaseApplication.brandTypeface);
		compereButton = (RadioButton)findViewById(R.id.compere_btn);
		compereButton.setTypeface(BaseApplication.brandTypeface);

		infoDot = (ImageView)findViewById(R.id.info_dot);

		interactionLabel = (BrandTextView)findViewById(R.id.label_interaction);
		interactionCounter = (CounterLayout)findViewById(R.id.portrait_interaction_num);

		chatFragment = new ChatFragment();
		compereFragment = new CompereFragment();

		// The indexes match the page numbers used by the tabs and updateTabState: 0 is chat, 1 is
		// compere.
		fragments.add(0, chatFragment);
		fragments.add(1, compereFragment);

		pagerAdapter = new LiveFragmentPagerAdapter(getSupportFragmentManager(),
				fragments);

		viewPager.setAdapter(pagerAdapter);

		// Must run before any LiveStateController.getInstance() call, including the one in
		// updateTabState.
		LiveStateController.init(this, viewPager);
	}

	private void bindListeners() {
		viewPager.setOnPageChangeListener(pageChangeListener);

		onlineNumButton.setOnClickListener(tabClickListener);
		compereButton.setOnClickListener(tabClickListener);
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeHandler(this);

	private View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// A click from any other view falls back to page 0.
			int page = 0;

			switch (view.getId()) {
				case R.id.online_num_btn:
					onlineNumButton.setChecked(true);
					compereButton.setChecked(false);
					page = 0;
					break;

				case R.id.compere_btn:
					onlineNumButton.setChecked(false);
					compereButton.setChecked(true);
					page = 1;
					break;

				default:
					break;
			}
			viewPager.setCurrentItem(page);
		}
	};

	/**
	 * Shows the panels and selects the compere tab or the online list tab.
	 * Warns with a dialog when the live is over.
	 */
	private void updateTabState() {

		if (titleLayout != null) {
			titleLayout.setVisibility(View.VISIBLE);
		}

		if (viewPager != null) {
			viewPager.setVisibility(View.VISIBLE);
		}

		// Also runs on each exit from full screen, so the page chosen by showCompere is selected
		// again and the live-over dialog appears again.
		if (showCompere) {
			viewPager.setCurrentItem(1);
			onlineNumButton.setChecked(false);
			compereButton.setChecked(true);
			LiveStateController.getInstance().setChatVisible(false);
		}
		else {
			viewPager.setCurrentItem(0);
			onlineNumButton.setChecked(true);
			compereButton.setChecked(false);
			LiveStateController.getInstance().setChatVisible(true);
		}
		if (!living) {
			DialogManager.getInstance().showMessageDialogWithSingleButton(this, "",
					getResources().getString(R.string.error_live_over), new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							DialogManager.getInstance().dissMissCustomDialog();
						}
					});
		}
	}

	private void hidePanels() {

		if (titleLayout != null) {
			titleLayout.setVisibility(View.GONE);
		}

		if (viewPager != null) {
			viewPager.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press first closes the emoji chooser if it is open; repeated key events go
		// straight to the base handler.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (chatFragment.getFaceChooseView().getVisibility() == View.VISIBLE) {
				chatFragment.getFaceChooseView().setVisibility(View.GONE);
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
		else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onBackPressed() {
		// In full screen, back hands the change of orientation to the video view instead of
		// closing the screen.
		if (fullScreen) {
			videoView.reverseScreen();
		}
		else {
			finish();
		}
	}

	/**
	 * The callback used to communicate with the chat handler.
	 */
	private ChatConnectCallback messageCallback = new ChatMessageCallback(this);

	/**
	 * The callback used to communicate with the server response handler.
	 */
	private ChatServerCallback serverCallback = new ServerMessageCallback(this);

	/**
	 * Sends a heartbeat message to the chat handler.
	 */
	final void sendHeartbeat() {
		// No caller appears in this class; it only sends message code 5 to the chat handler.
		Message heartbeatMsg = new Message();
		heartbeatMsg.what = 5;
		ChatHandlerHolder.handler.sendMessage(heartbeatMsg);
	}

	// Keeps the video at a 16:9 ratio of the screen width.
	private void adjustVideoHeight() {
		ViewGroup.LayoutParams videoParams = videoView.getLayoutParams();
		// Integer division: a 1080-pixel width gives 9720 / 16 = 607.
		videoParams.height = ScreenUtil.getScreenWidth(this) * 9 / 16;
		videoView.setLayoutParams(videoParams);
	}

	private ImageButton backButton;

	private void initVideo() {
		backButton = (ImageButton)findViewById(R.id.activity_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		videoView = (VideoView) findViewById(R.id.video_view);
		adjustVideoHeight();

		// The player's own back button, if the layout has one, is hidden so only the activity's
		// back button is shown.
		if (null != videoView.findViewById(R.id.back)) {
			videoView.findViewById(R.id.back).setVisibility(View.INVISIBLE);
		}

		onlineNumberLayout = (RelativeLayout) findViewById(R.id.layout_online_number);
		onlineNumText = (BrandTextView) findViewById(R.id.portrait_online_num);

		setupVideoView();
	}

	private void setupVideoView() {
		videoView.setType(0);
		// The image field holds JSON; a URL containing "http" anywhere is used as is, and any
		// other value is prefixed with SystemConfig.SERVER_IP.
		if (!StringUtil.isNullOrEmpty(channelIndex.getImg())) {
			ImageUrlView imageUrlView = JSON.parseObject(channelIndex.getImg(), ImageUrlView.class);
			String imageUrl = imageUrlView.getL();
			if (imageUrl.contains("http")) {
				loadImageUrl = imageUrl;
			}
			else {
				loadImageUrl = SystemConfig.SERVER_IP + imageUrl;
			}
		}
		videoView.setLoadImage(loadImageUrl);
		videoView.setVtypes(channelIndex.getVtype());
		videoView.setPayType(channelIndex.getPayType());
		videoView.setAutoPlay(true);// 默认自动播放
		videoView.setUrl(channelIndex.getPlayerUrl());
		videoView.setChannelId(channelIndex.getChannelId());
		videoView.setProId(channelIndex.getProId());
		videoView.setBackward(false);
		videoView.setTitle(channelIndex.getTitle());

		videoView.setVideoViewListener(new VideoViewEventListener(this));
	}

	@Override
	public boolean doFailure(HttpException error, final String requestTag, String url) {
		// Only the history request is tracked for retry; other failures go straight to the base
		// class.
		if ("player/live/chat/history".equals(url)) {
			chatHistoryFailed = true;
		}
		return super.doFailure(error, requestTag, url);
	}

	@Override
	public boolean doException(CSDResponse resInfo, String url) {
		if ("player/live/chat/history".equals(url)) {
			chatHistoryFailed = true;
		}
		return super.doException(resInfo, url);
	}

	@Override
	public void onNetworkStateChanged(int connectState) {
		// Any non-zero state counts as connected; the flag is cleared before the reload, so a
		// further change does not send a second request unless this one fails again.
		if (0 != connectState) {
			if (chatHistoryFailed) {
				chatHistoryFailed = false;
				loadChatHistory();
			}
		}
	}

	private void updateCompereChat(boolean isLiving) {

		// Only adapters that are active are changed: false turns them off, while true leaves
		// inactive ones as they are, and the child adapter follows the same rule.
		if (null != compereFragment.getAdapter())
		{
			if (compereFragment.getAdapter().isActive())
			{
				compereFragment.getAdapter().setActive(isLiving);
			}

			if (null != compereFragment.getAdapter().getChild())
			{
				if (compereFragment.getAdapter().getChild().isActive())
				{
					compereFragment.getAdapter().getChild().setActive(isLiving);
				}
			}
		}
	}

}
