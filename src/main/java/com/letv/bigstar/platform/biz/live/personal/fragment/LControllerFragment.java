/*
 * Draws the landscape overlay of a personal live room: the channel header, the follower, online
 * and interaction counts, a horizontal strip of top users, the chat list, and the comment, share,
 * menu, heart and close buttons. Its views exist only after onViewCreated runs findViews and then
 * bindListeners. The ControllerView methods are how outside code pushes data in, and refresh pulls
 * counts and lists from the LiveRoomManager singleton. Button taps go to inner forwarding
 * listeners that call whatever outer listener the host has set, so the setters work before or
 * after the view exists. hideControls and showControls toggle the same set of views in opposite
 * directions.
 */
package com.letv.bigstar.platform.biz.live.personal.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.live.official.manager.LiveRoomManager;
import com.letv.bigstar.platform.biz.live.personal.adapter.ChatAdapter;
import com.letv.bigstar.platform.biz.live.personal.adapter.TopListAdapter;
import com.letv.bigstar.platform.biz.live.personal.listener.ControllerView;
import com.letv.bigstar.platform.biz.live.personal.listener.OnCommentClickListener;
import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.lib.widget.BrandTextView;
import com.letv.bigstar.platform.lib.widget.favourite.PersonalFavouriteLayout;
import com.letv.bigstar.platform.lib.widget.rotate.Rotatable;

import java.util.List;

public class LControllerFragment extends Fragment implements ControllerView {

	private Rotatable rotationLayout;
	private RelativeLayout channelLayout;
	private SimpleDraweeView channelIcon;
	private BrandTextView channelName;
	private BrandTextView attentionNumber;
	BrandTextView channelFocus;
	private ImageView closeButton;
	BrandTextView interactionNumber;
	private BrandTextView onlineNumber;
	private RecyclerView topView;
	private LinearLayoutManager topLayoutManager;
	private ListView chatView;
	private ChatAdapter chatAdapter;
	private TopListAdapter topAdapter;
	private ImageView commentButton;
	private ImageView shareButton;
	private ImageView menuButton;
	private View.OnClickListener avatarClickListener;
	View.OnClickListener closeClickListener;
	/**
	 * Holds the argument of the most recent hideControls or showControls call, not whether the
	 * panel is actually shown.
	 */
	private boolean panelVisible = true;
	private boolean controlsEnabled = true;

	View.OnClickListener followClickListener;
	OnCommentClickListener commentClickListener;
	View.OnClickListener shareClickListener;
	View.OnClickListener menuClickListener;

	private View rootView;
	private ImageView heartButton;
	PersonalFavouriteLayout favouriteLayout;

	boolean expanded;

	/**
	 * Listeners set here are read at click time by the inner forwarding listeners, so a null value
	 * just makes that button do nothing.
	 */
	public void setAvatarClickListener(View.OnClickListener avatarClickListener) {
		this.avatarClickListener = avatarClickListener;
	}

	public void setCloseClickListener(View.OnClickListener closeOnClickListener) {
		this.closeClickListener = closeOnClickListener;
	}

	public void setFollowClickListener(View.OnClickListener followClickListener) {
		this.followClickListener = followClickListener;
	}

	public void setCommentClickListener(OnCommentClickListener commentClickListener) {
		this.commentClickListener = commentClickListener;
	}

	public void setShareClickListener(View.OnClickListener shareClickListener) {
		this.shareClickListener = shareClickListener;
	}

	public void setMenuClickListener(View.OnClickListener menuClickListener) {
		this.menuClickListener = menuClickListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(com.letv.bigstar.R.layout.fragment_land, parent, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// findViews must run first: bindListeners dereferences every view it touches and would
		// throw on the still-null fields otherwise.
		findViews();
		bindListeners();

	}

	private void bindListeners() {

		// An empty click handler makes the root clickable, so taps on blank overlay areas are
		// consumed here instead of reaching views underneath.
		rootView.setOnClickListener(this.blankClickListener);
		chatView.setOnTouchListener(this.chatTouchListener);
		closeButton.setOnClickListener(this.closeButtonListener);
		commentButton.setOnClickListener(this.commentButtonListener);
		channelFocus.setOnClickListener(this.followButtonListener);
		shareButton.setOnClickListener(this.shareButtonListener);
		menuButton.setOnClickListener(this.menuButtonListener);
		heartButton.setOnClickListener(this.likeButtonListener);
		channelIcon.setOnClickListener(this.avatarButtonListener);
	}

	private void findViews() {
		this.rotationLayout = (Rotatable) this.rootView.findViewById(R.id.rotation_layout);
		this.channelLayout = (RelativeLayout) this.rootView.findViewById(R.id.channel_layout);
		this.channelIcon = (SimpleDraweeView) this.rootView.findViewById(R.id.channel_icon);
		this.channelName = (BrandTextView) this.rootView.findViewById(R.id.channel_name);
		this.attentionNumber = (BrandTextView) this.rootView.findViewById(R.id.attention_number);
		this.channelFocus = (BrandTextView) this.rootView.findViewById(R.id.channel_focus);
		this.closeButton = (ImageView) this.rootView.findViewById(R.id.close);
		this.interactionNumber = (BrandTextView) this.rootView.findViewById(R.id.interaction_number);
		this.onlineNumber = (BrandTextView) this.rootView.findViewById(R.id.online_number);
		this.topView = (RecyclerView) this.rootView.findViewById(R.id.top_view);
		this.chatView = (ListView) this.rootView.findViewById(R.id.chat_view);
		this.commentButton = (ImageView) this.rootView.findViewById(R.id.comment);
		this.shareButton = (ImageView) this.rootView.findViewById(R.id.share);
		this.menuButton = (ImageView) this.rootView.findViewById(R.id.menu_on_off);
		this.heartButton = (ImageView) this.rootView.findViewById(R.id.heart);
		this.favouriteLayout = (PersonalFavouriteLayout) this.rootView.findViewById(R.id.heart_layout);
		this.favouriteLayout.setCallback(new FavouriteCallback(this));

		this.topLayoutManager = new LinearLayoutManager(this.getActivity());
		// Horizontal, so the top users line up as a single row of avatars.
		this.topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		this.topView.setLayoutManager(this.topLayoutManager);
		// Seeded with the manager's current top users; refresh later replaces this list through
		// setUsers.
		this.topAdapter = new TopListAdapter(getActivity(), LiveRoomManager.getInstance().getTopUsers());
		this.topAdapter.setOnItemClickListener(new TopItemClickListener(this));
		this.topView.setAdapter(this.topAdapter);

		// Chat starts from the stored history; later lists arrive through updateChatHistory.
		this.chatAdapter = new ChatAdapter(getActivity(), LiveRoomManager.getInstance().getChatHistory());
		this.chatView.setAdapter(this.chatAdapter);
	}

	/**
	 * Created at construction time, like the other listener fields below, so each one exists
	 * before bindListeners runs in onViewCreated.
	 */
	private View.OnTouchListener chatTouchListener = new ChatTouchListener(this);

	/**
	 * Formats the interaction count from the manager and caps the text, so 12345678 becomes
	 * "9999999+" while 42 stays "42".
	 */
	final String formatOnlineCount() {
		long onlineCount = LiveRoomManager.getInstance().getInteractionCount();

		return onlineCount > 9999999 ? "9999999+" : "" + onlineCount;
	}

	@Override
	public void refresh() {

		// The null checks let refresh run harmlessly before onViewCreated has found the views. The
		// online count is shown uncapped, unlike the interaction count below.
		if (onlineNumber != null) {
			onlineNumber.setText(String.valueOf(LiveRoomManager.getInstance().getOnlineCount()));
		}

		if (interactionNumber != null) {
			interactionNumber.setText(this.formatOnlineCount());
		}

		if (topAdapter != null) {
			topAdapter.setUsers(LiveRoomManager.getInstance().getTopUsers());
		}
	}

	@Override
	public void setChannelIcon(Uri uri) {
		if (this.channelIcon != null) {
			this.channelIcon.setImageURI(uri);
		}
	}

	@Override
	public void setChannelName(String name) {
		// Unlike setChannelIcon, this has no null check, so it may only be called after
		// onViewCreated.
		this.channelName.setText(name);
	}

	@Override
	public void updateChatHistory(List<LiveChatHistory> chatList, boolean forceUpdate) {
		// Calls made before the chat adapter exists, that is before onViewCreated, are dropped.
		if (chatAdapter != null) {
			chatAdapter.update(chatList, forceUpdate);
		}
	}

	@Override
	public void hideControls(boolean panelVisible) {
		// The argument is stored as given, not forced to false; the views are hidden whatever
		// value is passed.
		this.panelVisible = panelVisible;

		// The header, heart and favourite views become GONE and give up their space. Comment,
		// share and chat become INVISIBLE, so the surrounding layout keeps its positions.
		this.channelLayout.setVisibility(View.GONE);
		// The menu button stays visible and switches to its open icon, so the user can bring the
		// controls back.
		menuButton.setImageResource(R.drawable.person_menu_open_selector);
		heartButton.setVisibility(View.GONE);
		this.favouriteLayout.setVisibility(View.GONE);
		commentButton.setVisibility(View.INVISIBLE);
		shareButton.setVisibility(View.INVISIBLE);
		chatView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void setAttentionNumber(String refresh_fans) {
		this.attentionNumber.setText(refresh_fans);
	}

	@Override
	public void showControls(boolean panelVisible) {
		this.panelVisible = panelVisible;

		// Mirrors hideControls view for view; a view added to one method must be added to the
		// other.
		this.channelLayout.setVisibility(View.VISIBLE);
		menuButton.setImageResource(R.drawable.person_menu_close_selector);
		heartButton.setVisibility(View.VISIBLE);
		this.favouriteLayout.setVisibility(View.VISIBLE);
		commentButton.setVisibility(View.VISIBLE);
		shareButton.setVisibility(View.VISIBLE);
		chatView.setVisibility(View.VISIBLE);
	}

	View.OnClickListener blankClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
		}

	};

	/**
	 * Each forwarding listener below checks for null at click time, so hosts may set or clear the
	 * outer listener at any point.
	 */
	private View.OnClickListener menuButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (menuClickListener != null) {
				menuClickListener.onClick(view);
			}
		}

	};

	private View.OnClickListener shareButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (shareClickListener != null) {
				shareClickListener.onClick(view);
			}
		}

	};

	private View.OnClickListener avatarButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (avatarClickListener != null) {
				avatarClickListener.onClick(view);
			}
		}

	};

	/**
	 * Follow taps reach the outer listener only while channelFocus shows a label other than the
	 * followed text, which is whatever setChannelFocus last set.
	 */
	private View.OnClickListener followButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Only forwarded while the channel is not shown as already followed.
			if ((channelFocus == null || !channelFocus.getText().equals("已关注")) && followClickListener != null) {
				followClickListener.onClick(view);
			}
		}

	};

	private View.OnClickListener commentButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (commentClickListener != null) {
				commentClickListener.onCommentClick(view);
			}
		}

	};

	private View.OnClickListener closeButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (closeClickListener != null) {
				closeClickListener.onClick(view);
			}
		}

	};

	private View.OnClickListener likeButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Heart taps are routed to the favourite layout's own like button through
			// performClick, so a heart tap acts like a tap on that button.
			if (favouriteLayout.getLikeButton() != null) {
				favouriteLayout.getLikeButton().performClick();
			}
		}

	};

	@Override
	public void setChannelFocus(String isAttention) {
		// The text set here is also what followButtonListener compares to decide whether follow
		// taps are forwarded.
		this.channelFocus.setText(isAttention);
	}

}
