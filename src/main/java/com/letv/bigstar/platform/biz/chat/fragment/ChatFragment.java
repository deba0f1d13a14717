/*
 * Shows a live chat panel: a message list backed by the shared ChatSession history, an input box
 * with a face picker, a send button, and a like button with a count. Click, keyboard and response
 * handling live in small package-private classes that each hold this fragment and read or write
 * its package-visible fields directly. sendChat builds a pending message, and
 * CommentResponseHandler later appends that same object to the session history when the send
 * succeeds. Views exist only after onViewCreated, so setLikeNumber and refreshChatList do nothing
 * until then.
 */
package com.letv.bigstar.platform.biz.chat.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.api.LiveChatApi;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.chat.adapter.LiveChatAdapter;
import com.letv.bigstar.platform.biz.chat.session.ChatSession;
import com.letv.bigstar.platform.biz.faceview.FaceRelativeLayout;
import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.utils.SoftKeyboardHelper;
import com.letv.bigstar.platform.lib.widget.favourite.FavouriteView;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;
import com.loopj.android.http.ResponseHandlerInterface;

import java.text.DecimalFormat;

/**
 * 聊天内容fragment
 */

public class ChatFragment extends Fragment {
	
	/**
	 * Captured in onCreateView; the click and response helpers cast it to BaseActivity, so the
	 * host activity must be one.
	 */
	Activity activity;
	private View rootView;
    private ImageView likeImage;
    private TextView likeNumberText;
    private Button sendButton;

    EditText inputEdit;
    private ListView chatListView;
    LiveChatAdapter chatAdapter;
    private FaceRelativeLayout faceLayout;
    LinearLayout likeLayout;
    FavouriteView favouriteView;
    
    private View faceChooseView;
    /**
     * Set from outside through setLoggedIn; SendClickListener sends only when this is true and the
     * activity's own login check also passes.
     */
    boolean loggedIn;
	private String liveId;
	private String channelId;
	/**
	 * Written by SendClickListener from the input box just before it calls sendChat, which reads
	 * it from here.
	 */
	String commentText;
	private SoftKeyboardHelper keyboardHelper;
	/**
	 * Built by the latest sendChat call; CommentResponseHandler adds this exact object to the
	 * session history when the reply code is 200, so it always refers to the most recent send.
	 */
	LiveChatHistory pendingChat;
	private RelativeLayout preloadingView;  //加载布局

	
	private boolean ready = true;
	/**
	 * Keeps one decimal place for like counts shown in units of ten thousand.
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("0.0");
	/**
	 * ChatHandler calls the no-argument Handler constructor, so it attaches to the looper of the
	 * thread that constructs the fragment; KeyboardStateListener posts to it to hide or show the
	 * like layout.
	 */
	Handler uiHandler = new ChatHandler(this);

	private View.OnClickListener likeClickListener = new LikeClickListener(this);

	private View.OnClickListener sendClickListener = new SendClickListener(this);
	  /**
     * 评论发送请求处理器
     */
    public ResponseHandlerInterface sendHandler = new CommentResponseHandler(this);

	public ChatFragment() {
		
	}
	
	public View getFaceChooseView(){
		return faceChooseView;
	}

    /**
     * Worked values: a count of zero or less shows "0", 9999 shows "9999", and 12345 becomes
     * 1.2345, which is formatted as "1.2W". The typeface is applied again on every call.
     */
    public void setLikeNumber(long likeNumber) {
        if (likeNumberText != null) {
        	likeNumberText.setTypeface(BaseApplication.contentTypeface);
            if (likeNumber <= 0) {
            	likeNumberText.setText(String.valueOf(0));
            } else if (likeNumber < 10000) {
            	likeNumberText.setText(String.valueOf(likeNumber));
            } else {
            	double number = likeNumber / 10000.0;
            	String normalNumber = decimalFormat.format(number);
            	likeNumberText.setText(normalNumber + "W");
            }
        }
    }
    
    public void setLiveId(String liveId) {
		this.liveId = liveId;
	}
    /**
     * 刷新评论列表
     * @param isNew
     */
    public void refreshChatList(boolean isNew) {
        // Hides the loading overlay once data arrives, then hands the adapter the whole session
        // history; isNew is passed straight through to LiveChatAdapter.setMessages.
        if (preloadingView != null && preloadingView.isShown()) {
        	preloadingView.setVisibility(View.GONE);
        }

        if (chatAdapter != null) {
        	chatAdapter.setMessages(ChatSession.getInstance().getHistory(), isNew);
        }

    }
    
    /**
     * 发送聊天消息
     */
    public void sendChat() {
    	
    	// Reads commentText, so the caller must set it first. The login info and the current user
    	// are both dereferenced without checks, so neither may be null.
    	LoginUserInfo loginUserInfo = LoginHelper.getLoginUserInfo(activity);
    	User user = UserManager.getInstance().getUser();
    	pendingChat = new LiveChatHistory();
    	// The user's head field holds JSON. When it parses to null, the message icon stays null;
    	// otherwise the icon is the value of getS.
    	ImageUrlView head = JSON.parseObject(user.getHead(), ImageUrlView.class);
    	pendingChat.getUser().setIcon(head == null ? null : head.getS());
    	pendingChat.getUser().setNickname(user.getNickname());
    	pendingChat.setMessage(commentText);
    	
    	// The reply reaches sendHandler asynchronously; nothing is added to the list until that
    	// reply reports code 200.
    	LiveChatApi.getInstance().sendChatMessage(channelId, 
    			BaseApplication.getInstance().getLocalIp(), 
    			pendingChat, 
    			loginUserInfo.getSso_tk(),
    			liveId, 
    			sendHandler);
    }
    
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// activity is set here, so helpers that use it only work after the view has been created.
		activity = this.getActivity();
        // Inflated without a parent; onViewCreated finds the child views through rootView.
        rootView = inflater.inflate(R.layout.live_chat_fragment, null, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preloadingView = (RelativeLayout) rootView.findViewById(R.id.preloading_view);
        chatListView = (ListView) rootView.findViewById(R.id.chat_view);
        inputEdit = (EditText) rootView.findViewById(R.id.et_sendmessage);
		inputEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(50) });// 设置输入的最大字符数量：50
        likeLayout = (LinearLayout) rootView.findViewById(R.id.like_layout);
        favouriteView = (FavouriteView) rootView.findViewById(R.id.favourite_view);
		faceLayout = (FaceRelativeLayout) rootView.findViewById(R.id.FaceRelativeLayout);
        sendButton = (Button) rootView.findViewById(R.id.btn_send);
        likeNumberText = (TextView) rootView.findViewById(R.id.live_like_number);
        likeImage = (ImageView) rootView.findViewById(R.id.live_like);
        faceChooseView = rootView.findViewById(R.id.ll_facechoose);
        likeImage.setOnClickListener(likeClickListener);
        sendButton.setOnClickListener(sendClickListener);
        // The adapter gets the same history list object the session owns, and later refreshes pass
        // that list back in.
        chatAdapter = new LiveChatAdapter(activity, ChatSession.getInstance().getHistory());
        chatListView.setAdapter(chatAdapter);
        // keyboardHelper watches faceLayout; its listener drives the like layout through
        // uiHandler.
        keyboardHelper = new SoftKeyboardHelper(faceLayout);
        
        keyboardHelper.addSoftKeyboardStateListener(new KeyboardStateListener(this));
        
    }

}
