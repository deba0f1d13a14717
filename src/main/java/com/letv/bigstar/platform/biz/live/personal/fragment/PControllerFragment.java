/*
 * Drives the overlay for a personal live room: the channel header, the counters, a strip of top
 * users, the chat list and the action buttons, all from one inflated layout. The views are looked
 * up in onViewCreated and then wired to internal delegate listeners, and each delegate reads its
 * outside listener field at click time, so the public setters work whether they are called before
 * or after the view exists. Counts, top users and chat history are pulled from the LiveRoomManager
 * singleton, both when the adapters are built and on refreshCounts. Two flags hold shared state:
 * controlsVisible decides whether a tap on the root view may slide the top panel, and panelOpen
 * records which way it last slid.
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
import com.letv.bigstar.platform.lib.utils.AnimaionFactory;
import com.letv.bigstar.platform.lib.widget.BrandTextView;
import com.letv.bigstar.platform.lib.widget.favourite.PersonalFavouriteLayout;
import com.letv.bigstar.platform.lib.widget.rotate.Rotatable;

import java.util.List;

public class PControllerFragment extends Fragment implements ControllerView {
    boolean heartVisible;

    private View rootView;
    private Rotatable rotationLayout;
    private RelativeLayout topPanel;
    private RelativeLayout channelLayout;
    private SimpleDraweeView channelIcon;
    private BrandTextView channelName;
    private BrandTextView attentionNumber;
    BrandTextView channelFocus;
    private ImageView closeButton;
    private RelativeLayout activityLayout;
    BrandTextView interactionNumber;
    private BrandTextView onlineNumber;
    private RecyclerView topRecyclerView;
    private LinearLayoutManager topLayoutManager;
    private ListView chatListView;
    private ChatAdapter chatAdapter;
    private TopListAdapter topAdapter;
    private ImageView commentButton;
    private ImageView shareButton;
    private ImageView menuButton;
    private ImageView heartButton;
    PersonalFavouriteLayout favouriteLayout;
    private View.OnClickListener favouriteClickListener;
    View.OnClickListener closeClickListener;
    View.OnClickListener followClickListener;
    OnCommentClickListener commentClickListener;
    View.OnClickListener shareClickListener;
    View.OnClickListener menuClickListener;
    /**
     * Set from the argument of showControls or hideControls, not from which of the two ran, and
     * read only by panelToggleListener.
     */
    boolean controlsVisible = true;
    /**
     * Starts true because the panel is laid out at offset 0; only showPanel and hidePanel change
     * it, and only after their null checks pass.
     */
    boolean panelOpen = true;
    /**
     * Notifies favouriteClickListener, then forwards to the like button inside favouriteLayout, so
     * the heart icon and that button share one click path. The forward is skipped if the layout
     * has no like button.
     */
    private View.OnClickListener heartClickListener = new View.OnClickListener(){
        @Override public void onClick(View view) {
            if (favouriteClickListener != null) {
                favouriteClickListener.onClick(view);
            }
            if (PControllerFragment.this.favouriteLayout.getLikeButton() != null) {
                PControllerFragment.this.favouriteLayout.getLikeButton().performClick();
            }
        }
    };

    private View.OnTouchListener touchListener = new PersonalTouchListener(this);
    /**
     * A tap on the root view alternates hidePanel and showPanel, but only while controlsVisible is
     * true; otherwise the tap is dropped and panelOpen stays as it was.
     */
    View.OnClickListener panelToggleListener = new View.OnClickListener(){
        @Override public void onClick(View view) {
            if (controlsVisible) {
                if (panelOpen) {
                    hidePanel();
                } else {
                    showPanel();
                }
            }
        }
    };
    private View.OnClickListener menuDelegateListener = new View.OnClickListener(){
        @Override public void onClick(View view) {
            if (menuClickListener != null) {
                menuClickListener.onClick(view);
            }
        }
    };
    private View.OnClickListener shareDelegateListener = new View.OnClickListener(){
        @Override public void onClick(View view) {
            if (shareClickListener != null) {
                shareClickListener.onClick(view);
            }
        }
    };
    /**
     * Returns early when the follow label already reads "已关注", so tapping an already followed
     * channel never reaches followClickListener.
     */
    private View.OnClickListener followDelegateListener = new View.OnClickListener(){
        @Override public void onClick(View view) {
            if (channelFocus != null && channelFocus.getText().equals("已关注")) {
                return;
            }
            if (followClickListener != null) {
                followClickListener.onClick(view);
            }
        }
    };
    private View.OnClickListener commentDelegateListener = new View.OnClickListener(){
        @Override public void onClick(View view) {
            if (commentClickListener != null) {
                commentClickListener.onCommentClick(view);
            }
        }
    };
    private View.OnClickListener closeDelegateListener = new View.OnClickListener(){
        @Override public void onClick(View view) {
            if (closeClickListener != null) {
                closeClickListener.onClick(view);
            }
        }
    };

    /**
     * Must run after initViews, because it dereferences each view field that initViews assigns.
     */
    private void bindListeners() {
        rootView.setOnClickListener(panelToggleListener);
        chatListView.setOnTouchListener(touchListener);
        closeButton.setOnClickListener(closeDelegateListener);
        commentButton.setOnClickListener(commentDelegateListener);

        channelFocus.setOnClickListener(followDelegateListener);
        shareButton.setOnClickListener(shareDelegateListener);
        menuButton.setOnClickListener(menuDelegateListener);
        heartButton.setOnClickListener(heartClickListener);
    }

    /**
     * The adapters receive whatever lists LiveRoomManager holds at this moment; later changes
     * arrive only through refreshCounts and updateChatHistory.
     */
    private void initViews() {
        rotationLayout = (Rotatable) rootView.findViewById(R.id.rotation_layout);
        topPanel = (RelativeLayout) rootView.findViewById(R.id.topPanel);
        channelLayout = (RelativeLayout) rootView.findViewById(R.id.channel_layout);

        channelIcon = (SimpleDraweeView) rootView.findViewById(R.id.channel_icon);
        channelName = (BrandTextView) rootView.findViewById(R.id.channel_name);
        attentionNumber = (BrandTextView) rootView.findViewById(R.id.attention_number);
        channelFocus = (BrandTextView) rootView.findViewById(R.id.channel_focus);
        closeButton = (ImageView) rootView.findViewById(R.id.close);
        activityLayout = (RelativeLayout) rootView.findViewById(R.id.activity_layout);
        interactionNumber = (BrandTextView) rootView.findViewById(R.id.interaction_number);
        onlineNumber = (BrandTextView) rootView.findViewById(R.id.online_number);
        topRecyclerView = (RecyclerView) rootView.findViewById(R.id.top_view);
        chatListView = (ListView) rootView.findViewById(R.id.chat_view);
        commentButton = (ImageView) rootView.findViewById(R.id.comment);
        shareButton = (ImageView) rootView.findViewById(R.id.share);
        menuButton = (ImageView) rootView.findViewById(R.id.menu_on_off);
        heartButton = (ImageView) rootView.findViewById(R.id.heart);
        favouriteLayout = (PersonalFavouriteLayout) rootView.findViewById(R.id.heart_layout);
        favouriteLayout.setCallback(new FavouriteCallback2(this));

        // The top-user strip scrolls sideways because of this horizontal orientation.
        topLayoutManager = new LinearLayoutManager(getActivity());
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(topLayoutManager);
        topAdapter = new TopListAdapter(getActivity(), LiveRoomManager.getInstance().getTopUsers());
        topAdapter.setOnItemClickListener(new TopListCallback(this));
        topRecyclerView.setAdapter(topAdapter);

        chatAdapter = new ChatAdapter(getActivity(), LiveRoomManager.getInstance().getChatHistory());
        chatListView.setAdapter(chatAdapter);
    }

    /**
     * Caps the displayed count with a strict greater-than test: 12345678 becomes "9999999+", while
     * 9999999 itself is shown as "9999999".
     */
    final String formatInteractionCount() {
        return LiveRoomManager.getInstance().getInteractionCount() > 9999999 ? "9999999+" : LiveRoomManager.getInstance().getInteractionCount()+"";
    }

    /**
     * Each step checks for null, so a call made before onViewCreated does nothing instead of
     * throwing.
     */
    @Override public void refreshCounts() {
        if (onlineNumber != null) {
            onlineNumber.setText(String.valueOf(LiveRoomManager.getInstance().getOnlineCount()));
        }
        if (interactionNumber != null) {
            interactionNumber.setText(formatInteractionCount());
        }
        if (topAdapter != null) {
            topAdapter.setUsers(LiveRoomManager.getInstance().getTopUsers());
        }
    }

    /**
     * Unlike refreshCounts, this setter and the other text setters have no null check, so they
     * need the views from initViews.
     */
    @Override public void setChannelIcon(Uri uri) {
        channelIcon.setImageURI(uri);
    }

    public void setFollowClickListener(View.OnClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    public void setCommentClickListener(OnCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    @Override public void setChannelName(String name) {
        channelName.setText(name);
    }

    /**
     * clipWhenChange is handed straight to the adapter; before the views exist the call is
     * ignored.
     */
    @Override public void updateChatHistory(List<LiveChatHistory> history, boolean clipWhenChange) {
        if (chatAdapter != null) {
            this.chatAdapter.updateHistory(history, clipWhenChange);
        }
    }

    /**
     * Passing false also stops root taps from toggling the panel. The header and activity rows use
     * GONE and give up their space, while comment, share and chat use INVISIBLE and keep their
     * place in the layout.
     */
    @Override public void hideControls(boolean fragmentVisible) {
        controlsVisible = fragmentVisible;
        channelLayout.setVisibility(View.GONE);
        activityLayout.setVisibility(View.GONE);
        // The menu icon switches to the "open" selector so the button offers to bring the controls
        // back.
        menuButton.setImageResource(R.drawable.person_menu_open_selector);
        heartButton.setVisibility(View.GONE);
        favouriteLayout.setVisibility(View.GONE);
        commentButton.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.INVISIBLE);
        chatListView.setVisibility(View.INVISIBLE);
    }

    /**
     * Slides topPanel from minus the channel row's height up to 0 over 300 ms; for a 120 px row it
     * runs from -120 to 0. Before the first layout pass the measured height is 0, so the slide
     * covers no distance.
     */
    public void showPanel() {
        if (topPanel == null || channelLayout == null) {
            return;
        }
        panelOpen = true;
        AnimaionFactory.startSlideInOutAnimation(
                topPanel,
                -channelLayout.getMeasuredHeight(),
                0,
                300);
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    @Override public void setAttentionNumber(String attentionCount) {
        attentionNumber.setText(attentionCount);
    }

    /**
     * Reverses hideControls view by view and sets the "close" menu icon.
     */
    @Override public void showControls(boolean fragmentVisible) {
        controlsVisible = fragmentVisible;
        channelLayout.setVisibility(View.VISIBLE);
        activityLayout.setVisibility(View.VISIBLE);
        menuButton.setImageResource(R.drawable.person_menu_close_selector);
        heartButton.setVisibility(View.VISIBLE);
        favouriteLayout.setVisibility(View.VISIBLE);
        commentButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        chatListView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the same slide backwards, from 0 to minus the channel row's height, and leaves
     * panelOpen false.
     */
    public void hidePanel() {
        if (topPanel == null || channelLayout == null) {
            return;
        }
        panelOpen = false;
        AnimaionFactory.startSlideInOutAnimation(
                topPanel,
                0,
                -channelLayout.getMeasuredHeight(),
                300);
    }

    public void setShareClickListener(View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override public void setChannelFocus(String channeFocus) {
        channelFocus.setText(channeFocus);
    }

    public void setMenuClickListener(View.OnClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setFavouriteClickListener(View.OnClickListener favouriteClickListener) {
        this.favouriteClickListener = favouriteClickListener;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false with container lets the container supply layout params without attaching
        // the view twice.
        rootView = inflater.inflate(R.layout.fragment_port, container, false);
        return rootView;
    }

    /**
     * initViews has to run before bindListeners, because the listeners are attached to the views
     * that initViews looks up.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindListeners();
    }
}
