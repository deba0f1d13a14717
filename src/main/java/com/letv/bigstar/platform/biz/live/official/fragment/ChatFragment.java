/*
 * Chat tab of the live room. onCreateView keeps the host LiveChatActivity and inflates the layout,
 * and onViewCreated binds the message list, input box, send controls, favourite counter and
 * keyboard listener. Messages come from LiveRoomManager's shared list, and refreshChat hides the
 * preloading view and pushes that list into the adapter again. Sending flows from
 * ChatSendClickListener, which fills message, to sendMessage, which builds a LiveChatHistory from
 * the current user and sends it through ChatRequestManager with callBack for the reply.
 * Package-private fields are read and written by the helper listener and handler classes in this
 * package.
 */
package com.letv.bigstar.platform.biz.live.official.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.faceview.FaceRelativeLayout;
import com.letv.bigstar.platform.biz.live.official.LiveChatActivity;
import com.letv.bigstar.platform.biz.live.official.adapter.ChatMessageAdapter;
import com.letv.bigstar.platform.biz.live.official.manager.LiveRoomManager;
import com.letv.bigstar.platform.biz.loaders.ChatRequestManager;
import com.letv.bigstar.platform.biz.loaders.UserManager;
import com.letv.bigstar.platform.biz.login.LoginUtil;
import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.biz.network.AccountManager2;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.utils.SoftKeyboardHelper;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.favourite.FavouriteLayout;
import com.sina.weibo.sdk.b.p;

public class ChatFragment extends Fragment {
	LiveChatActivity activity;
	private View rootView;
	private LinearLayout sendContainer;
	private Button sendButton;
	EditText messageInput;
	private ListView chatList;
	ChatMessageAdapter chatAdapter;
	private FaceRelativeLayout faceLayout;
	FavouriteLayout favouriteLayout;
	View faceChooseView;
	// 发言标识
	boolean sendEnabled;
	// 当前消息
	String message;
	// 软键盘操作辅助
	private SoftKeyboardHelper keyboardHelper;
	LiveChatHistory chatHistory;
	private RelativeLayout preloadingView;
	// 消息处理
	Handler handler = new ChatHandler(this);

	private void showToast(final String msg) {
		// Passes msg joined to the comment_failed string by a comma, plus 1000, to p.a.
		p.a(activity, msg
				+ "," + getString(R.string.comment_failed), 1000);
	}

	/**
	 * One listener instance serves both the send container and the send button.
	 */
	private View.OnClickListener sendClickListener = 
			new ChatSendClickListener(this);

	/**
	 * 初始化软键盘监听
	 */
	private void initKeyboardHelper() {
		// Keyboard state is tracked on faceLayout, so this must run after faceLayout is found in
		// onViewCreated.
		keyboardHelper = new SoftKeyboardHelper(faceLayout);
		keyboardHelper
				.addSoftKeyboardStateListener(new ChatKeyboardListener(this));
	}

	/**
	 * 获取表情控件
	 */
	public View getFaceChooseView() {
		return faceChooseView;
	}

	/**
	 * 设置喜爱度数量
	 */
	public void setFavouriteNumber(final long num) {
		// Only valid after onViewCreated has set favouriteLayout.
		favouriteLayout.setNumbers(num);
	}

	/**
	 * 刷新消息列表
	 */
	public void refreshChat(final boolean smooth) {
		hidePreloading();
		// The null check lets refreshChat be called before onViewCreated; preloadingView is then
		// also null and hidePreloading skips it.
		if (chatAdapter != null)
			chatAdapter.setMessages(LiveRoomManager.getInstance()
					.getChatMessages(), smooth);
	}

	/**
	 * 发送评论记录
	 */
	public void sendMessage() {
		// Reads message as last set by ChatSendClickListener, so it must be filled before this
		// call.
		User user = UserManager.getInstance().getUser();
		// 组包
		chatHistory = new LiveChatHistory();
		// The user's head field is a JSON string parsed as ImageUrlView, and its getS value
		// becomes the message icon.
		ImageUrlView icons = JSON.parseObject(user.getHead(),
				ImageUrlView.class);
		chatHistory.getUser().setIcon(icons.getS());
		chatHistory.getUser().setNickname(user.getNickname());
		chatHistory.setMessage(message);
		ChannelIndexView channelIndex = activity.getChannelIndex();
		// With no channel index, proId is sent as null.
		String proId = StringUtil.isNullOrEmpty(channelIndex) ? null
				: channelIndex.getProId();

		// The reply goes to callBack, so its result is handled in ChatCallBack, not here.
		ChatRequestManager.getInstance().sendChatMessage(
				proId,
				LiveRoomManager.getInstance().getLiveInfo()
						.getChatId(), AccountManager2.getInstance()
						.getUserId(), chatHistory, LoginUtil.getToken(activity),
				LiveRoomManager.getInstance().getLiveId(), callBack);
	}

	public void setSendEnabled(final boolean enabled) {
		this.sendEnabled = enabled;
	}

	/**
	 * Created once per fragment and reused for every send.
	 */
	public HttpCallBack callBack =
			new ChatCallBack(this);

	/**
	 * 隐藏等待UI
	 */
	public void hidePreloading() {
		// The isShown check skips a view that is already hidden or not yet on screen.
		if (preloadingView != null && preloadingView.isShown())
			preloadingView.setVisibility(View.GONE);
	}

	// 创建控件
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = (LiveChatActivity) getActivity();
		// Inflated with no parent, so the container's layout params are not applied to the root.
		rootView = inflater.inflate(R.layout.live_chat_fragment, null, false);
		return rootView;
	}

	// 初始化控件
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		preloadingView = (RelativeLayout) rootView
				.findViewById(R.id.preloading_view);
		chatList = (ListView) rootView.findViewById(R.id.chat_view);
		messageInput = (EditText) rootView.findViewById(R.id.et_sendmessage);
		// Caps input at 50 characters.
		messageInput
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
		faceLayout = (FaceRelativeLayout) rootView
				.findViewById(R.id.FaceRelativeLayout);
		sendContainer = (LinearLayout) rootView
				.findViewById(R.id.btn_send_container);
		sendButton = (Button) rootView.findViewById(R.id.btn_send);
		faceChooseView = rootView.findViewById(R.id.ll_facechoose);
		sendContainer.setOnClickListener(sendClickListener);
		sendButton.setOnClickListener(sendClickListener);
		// The adapter starts with LiveRoomManager's shared message list; refreshChat later updates
		// it through setMessages.
		chatAdapter = new ChatMessageAdapter(activity,
				LiveRoomManager.getInstance().getChatMessages());
		chatList.setAdapter(chatAdapter);
		favouriteLayout = (FavouriteLayout) rootView
				.findViewById(R.id.favourite_layout);
		favouriteLayout.setCallback(new FavouriteCallBack(this));
		// Runs last because the keyboard helper needs faceLayout, found above.
		initKeyboardHelper();
	}
}
