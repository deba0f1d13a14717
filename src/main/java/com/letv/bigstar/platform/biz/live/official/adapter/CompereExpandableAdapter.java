/*
 * Binds a live channel's feed to an expandable list. Each group is one CompereDynamicView from
 * dynamicList, and each group whose dynamic has type 0 gets its hot comments and then its latest
 * comments as children. getGroupType sorts groups into three layouts: an ordinary post with
 * images, voice or video; a card for one channel; or a horizontal RecyclerView of several
 * channels. Each layout keeps its own view holder as the row's tag. Voice clips play through
 * AudioManagerService: playAudio pauses the activity's video and stopAudio(true) resumes it, with
 * audioPlaying, videoPausedByAudio, currentResource, playingPosition and the static
 * playingImageView carrying that state between calls. The context is cast to both LiveChatActivity
 * and BaseActivity.
 */
package com.letv.bigstar.platform.biz.live.official.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.albumview.AlbumActivity;
import com.letv.bigstar.platform.biz.attention.AttentionListActivity;
import com.letv.bigstar.platform.biz.channel.Picture;
import com.letv.bigstar.platform.biz.faceview.FaceTextParser;
import com.letv.bigstar.platform.biz.live.official.LiveChatActivity;
import com.letv.bigstar.platform.biz.live.official.LiveMorePopupWindow;
import com.letv.bigstar.platform.biz.live.official.MorePopupListener;
import com.letv.bigstar.platform.biz.loaders.ApiClient;
import com.letv.bigstar.platform.biz.loaders.ChannelApi;
import com.letv.bigstar.platform.biz.loaders.UserManager;
import com.letv.bigstar.platform.biz.mainpage.adapter.GuessListAdapter;
import com.letv.bigstar.platform.biz.model.CompereResource;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.CompereDynamicView;
import com.letv.bigstar.platform.biz.model.view.CompereReviewView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.biz.player.activity.PlayActivity;
import com.letv.bigstar.platform.biz.service.AudioManagerService;
import com.letv.bigstar.platform.biz.share.ShareListener;
import com.letv.bigstar.platform.biz.share.ShareManager;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.utils.DateUtils;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.ImageUtils;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.media.VideoView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompereExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Opens AlbumActivity on every image of one post, starting at the given position. getGroupView
	 * passes 1 for the single-image layout and i + 1 - offset for grid cells, so the first image
	 * arrives as 1, not 0.
	 */
	private class PictureViewListener implements View.OnClickListener {

		private int position;

		private List<CompereResource> resources;

		public PictureViewListener(List<CompereResource> resources, int position) {
			this.resources = resources;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, AlbumActivity.class);
			Bundle b = new Bundle();
			// Copies each resource's url string unchanged into a Picture, keeping the resource
			// order so the position still matches the list.
			ArrayList<Picture> pictures = new ArrayList<Picture>(resources.size());
			for (int i = 0; i < resources.size(); i++) {
				Picture pic = new Picture();
				pic.setUrl(resources.get(i).getUrl());
				pictures.add(pic);
			}
			b.putInt("AlbumActivity.extra.position", position);
			b.putParcelableArrayList("AlbumActivity.extra.pictures", pictures);
			intent.putExtras(b);
			context.startActivity(intent);
		}
	}

	/**
	 * Static, so it is shared by every adapter instance. It holds the voice bubble whose frame
	 * animation is running, so stopAudio can stop it even after the row has been rebound.
	 */
	static ImageView playingImageView;

	/**
	 * Static and reassigned by each constructor call from the owning activity, so the most
	 * recently built adapter decides which player playAudio pauses and stopAudio restarts.
	 */
	static VideoView videoPlayer;

	/**
	 * Created once when the class loads and shared by all instances; getHandler hands out this
	 * same object.
	 */
	public static Handler handler = new MessageHandler();

	/**
	 * True from playAudio until stopAudio. stopAudio only stops the animation and the service
	 * while this is set.
	 */
	private boolean audioPlaying;

	/**
	 * Set only when playAudio paused a video that was playing. stopAudio(true) restarts the video
	 * just in that case, so a video the user paused is left alone.
	 */
	private boolean videoPausedByAudio;

	Context context;

	HttpCallBack callBack;

	String channelId;

	/**
	 * Group data. setDynamicList swaps in the caller's list and getDynamicList returns that same
	 * list, so changes made by the caller show up on the next redraw.
	 */
	List<CompereDynamicView> dynamicList = new ArrayList<CompereDynamicView>();

	/**
	 * The resource most recently passed to playAudio. stopAudio never clears it, so
	 * handleAudioClick can tell a second tap on the same clip from a tap on another one.
	 */
	private CompereResource currentResource;

	/**
	 * Passed to DateUtils.formatReqTime for publish and comment times; it stays null until
	 * setReferenceTime is called.
	 */
	private Timestamp referenceTime;

	private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	private SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * Group index whose voice animation should run, or -1 for none. getGroupView compares each
	 * bound row with it to start or stop the animation on recycled views.
	 */
	private int playingPosition = -1;

	/**
	 * Created lazily by the first showMorePopup and then reused for every later popup.
	 */
	private LiveMorePopupWindow morePopupWindow;

	ShareListener shareListener = new ShareCallback(this);

	private MorePopupListener morePopupListener = new MorePopupCallback(this);

	/**
	 * The context must be a LiveChatActivity, or the casts here throw ClassCastException. The
	 * channel id and the video view are read once, at construction.
	 */
	public CompereExpandableAdapter(Context context, HttpCallBack callBack) {
		this.context = context;
		this.callBack = callBack;
		this.channelId = ((LiveChatActivity) context).getChannelId();
		videoPlayer = ((LiveChatActivity) context).getVideoView();
	}

	/**
	 * Shared entry to the detail popup for the whole row, the comment icon, the unfold link and
	 * comment taps. Any playing voice clip is stopped first, with the video allowed to resume. The
	 * video's measured height is handed to show for layout. Dynamic, type and channel are set
	 * again on every call because the popup object is reused.
	 */
	final void showMorePopup(View v, int type, CompereDynamicView dynamic, boolean commentFocused, boolean commentListFocused, CompereReviewView review, int currentPosition) {
		stopAudio(true);
		int height = videoPlayer.getMeasuredHeight();
		if (morePopupWindow == null) {
			morePopupWindow = new LiveMorePopupWindow(context, this);
			morePopupWindow.setPopupListener(morePopupListener);
		}
		morePopupWindow.setDynamic(dynamic);
		morePopupWindow.setType(type);
		morePopupWindow.setChannelId(channelId);
		morePopupWindow.show(v, currentPosition, commentFocused, commentListFocused, height, review);
	}

	/**
	 * Acts only on an up value of 0 or 1; any other value changes nothing. An up of 0 is drawn
	 * with the selected icon elsewhere, so a tap switches it to 1, lowers the count by one and
	 * sends "1"; up 1 does the reverse and sends "0". The row is updated before the request, and
	 * the result goes to callBack.
	 */
	private void toggleLike(final ImageView goodImage, final TextView goodNum, final CompereDynamicView dynamic) {
		if (dynamic.getUp() == 0) {
			dynamic.setUp(1);
			int num = dynamic.getLikeNum() - 1;
			dynamic.setLikeNum(num);
			// Counts below 1 show as 0, counts under 10000 show exactly, and larger counts use
			// num_wan_plus with the integer quotient. For example, 25300 / 10000 gives 2.
			if (dynamic.getLikeNum() <= 0) {
				goodNum.setText(String.valueOf(0));
			} else if (dynamic.getLikeNum() < 10000) {
				goodNum.setText(String.valueOf(dynamic.getLikeNum()));
			} else {
				goodNum.setText(context.getString(R.string.num_wan_plus, Math.round(dynamic.getLikeNum() / 10000)));
			}
			goodImage.setImageResource(R.drawable.dynamic_good_no_bg);
			ApiClient.getInstance().likeDynamic(channelId, String.valueOf(dynamic.getId()), "1", callBack);
		} else if (dynamic.getUp() == 1) {
			dynamic.setUp(0);
			int num = dynamic.getLikeNum() + 1;
			dynamic.setLikeNum(num);
			if (dynamic.getLikeNum() <= 0) {
				goodNum.setText(String.valueOf(0));
			} else if (dynamic.getLikeNum() < 10000) {
				goodNum.setText(String.valueOf(dynamic.getLikeNum()));
			} else {
				goodNum.setText(context.getString(R.string.num_wan_plus, Math.round(dynamic.getLikeNum() / 10000)));
			}
			goodImage.setImageResource(R.drawable.dynamic_good_selected);
			ApiClient.getInstance().likeDynamic(channelId, String.valueOf(dynamic.getId()), "0", callBack);
		}
	}

	/**
	 * sizeData holds width then height as numeric strings. The longer side becomes 200dp and the
	 * shorter side is scaled in proportion but kept at least 50dp. At density 2, a 1000x250 image
	 * gives width 400px and height 250*400/1000 = 100px, which meets the 100px minimum. A 1000x50
	 * image would compute 20px and is raised to 100px. The view must sit in a RelativeLayout for
	 * the params cast.
	 */
	private void adjustImageSize(ImageView imageView, String[] sizeData) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		int maxWH = DeviceInfo.dip2px(context, 200);
		int mixWH = DeviceInfo.dip2px(context, 50);
		int width = Integer.valueOf(sizeData[0]);
		int height = Integer.valueOf(sizeData[1]);
		if (height > width) { // long pic
			params.height = maxWH;
			int mWidth = width * maxWH / height;
			params.width = mWidth >= mixWH ? mWidth : mixWH;
		} else { // wide pic or square pic
			params.width = maxWH;
			int mHeight = height * maxWH / width;
			params.height = mHeight >= mixWH ? mHeight : mixWH;
		}
		imageView.setLayoutParams(params);
	}

	/**
	 * Relative paths get the server address prefixed. A tap on the clip already playing stops it
	 * and lets the video resume. A tap on the same clip while stopped plays it again. A tap on a
	 * different clip stops the old one without resuming the video, because playAudio runs right
	 * after; videoPausedByAudio therefore stays set for the next stopAudio(true).
	 */
	private void handleAudioClick(final CompereResource resource, final ImageView imageView, int position) {
		String url = resource.getUrl();
		if (!url.contains("http")) {
			url = SystemConfig.SERVER_IP + url;
		}
		if (currentResource != null) {
			if (currentResource.getId().equals(resource.getId())) {
				if (audioPlaying) {
					stopAudio(true);
				} else {
					playAudio(resource, imageView, url, position);
				}
			} else {
				stopAudio(false);
				playAudio(resource, imageView, url, position);
			}
		} else {
			playAudio(resource, imageView, url, position);
		}
	}

	/**
	 * Looks up every view of the ordinary-post layout once per inflated row. The three arrays hold
	 * the nine cells of the image grid, index 0 to 8 in reading order.
	 */
	private DynamicViewHolder createDynamicViewHolder(View view) {
		DynamicViewHolder dynamicHolder = new DynamicViewHolder();
		dynamicHolder.authorHead = (SimpleDraweeView) view.findViewById(R.id.id_author_head);
		dynamicHolder.authorName = (TextView) view.findViewById(R.id.id_author_name);
		dynamicHolder.publishTime = (TextView) view.findViewById(R.id.id_publish_time);
		dynamicHolder.contentText = (TextView) view.findViewById(R.id.dynamic_text);
		dynamicHolder.goodNum = (TextView) view.findViewById(R.id.live_good_num);
		dynamicHolder.goodImage = (ImageView) view.findViewById(R.id.live_good_img);
		dynamicHolder.commentImage = (ImageView) view.findViewById(R.id.live_comment_img);
		dynamicHolder.shareImage = (ImageView) view.findViewById(R.id.live_share_img);
		dynamicHolder.resContainer = (LinearLayout) view.findViewById(R.id.id_res_layout);
		dynamicHolder.dividerLine = view.findViewById(R.id.id_divider_line);
		dynamicHolder.imgContainer = (LinearLayout) view.findViewById(R.id.dynamic_img_container);
		dynamicHolder.multiImgContainer = (GridLayout) view.findViewById(R.id.dynamic_multi_img_container);
		dynamicHolder.singleImgContainer = (RelativeLayout) view.findViewById(R.id.dynamic_single_img_container);
		dynamicHolder.singleImage = (ImageView) view.findViewById(R.id.dynamic_img_single);
		dynamicHolder.singleGifFlag = (ImageView) view.findViewById(R.id.id_gif_flag_single);
		dynamicHolder.imgViews[0] = (ImageView) view.findViewById(R.id.dynamic_first);
		dynamicHolder.imgViews[1] = (ImageView) view.findViewById(R.id.dynamic_second);
		dynamicHolder.imgViews[2] = (ImageView) view.findViewById(R.id.dynamic_third);
		dynamicHolder.imgViews[3] = (ImageView) view.findViewById(R.id.dynamic_fourth);
		dynamicHolder.imgViews[4] = (ImageView) view.findViewById(R.id.dynamic_fifth);
		dynamicHolder.imgViews[5] = (ImageView) view.findViewById(R.id.dynamic_sixth);
		dynamicHolder.imgViews[6] = (ImageView) view.findViewById(R.id.dynamic_seventh);
		dynamicHolder.imgViews[7] = (ImageView) view.findViewById(R.id.dynamic_eighth);
		dynamicHolder.imgViews[8] = (ImageView) view.findViewById(R.id.dynamic_ninth);
		dynamicHolder.gifFlags[0] = (ImageView) view.findViewById(R.id.id_gif_flag_first);
		dynamicHolder.gifFlags[1] = (ImageView) view.findViewById(R.id.id_gif_flag_second);
		dynamicHolder.gifFlags[2] = (ImageView) view.findViewById(R.id.id_gif_flag_third);
		dynamicHolder.gifFlags[3] = (ImageView) view.findViewById(R.id.id_gif_flag_fourth);
		dynamicHolder.gifFlags[4] = (ImageView) view.findViewById(R.id.id_gif_flag_fifth);
		dynamicHolder.gifFlags[5] = (ImageView) view.findViewById(R.id.id_gif_flag_sixth);
		dynamicHolder.gifFlags[6] = (ImageView) view.findViewById(R.id.id_gif_flag_seventh);
		dynamicHolder.gifFlags[7] = (ImageView) view.findViewById(R.id.id_gif_flag_eighth);
		dynamicHolder.gifFlags[8] = (ImageView) view.findViewById(R.id.id_gif_flag_ninth);
		dynamicHolder.imgContainers[0] = (RelativeLayout) view.findViewById(R.id.dynamic_first_container);
		dynamicHolder.imgContainers[1] = (RelativeLayout) view.findViewById(R.id.dynamic_second_container);
		dynamicHolder.imgContainers[2] = (RelativeLayout) view.findViewById(R.id.dynamic_third_container);
		dynamicHolder.imgContainers[3] = (RelativeLayout) view.findViewById(R.id.dynamic_fourth_container);
		dynamicHolder.imgContainers[4] = (RelativeLayout) view.findViewById(R.id.dynamic_fifth_container);
		dynamicHolder.imgContainers[5] = (RelativeLayout) view.findViewById(R.id.dynamic_sixth_container);
		dynamicHolder.imgContainers[6] = (RelativeLayout) view.findViewById(R.id.dynamic_seventh_container);
		dynamicHolder.imgContainers[7] = (RelativeLayout) view.findViewById(R.id.dynamic_eighth_container);
		dynamicHolder.imgContainers[8] = (RelativeLayout) view.findViewById(R.id.dynamic_ninth_container);
		dynamicHolder.voiceContainer = (LinearLayout) view.findViewById(R.id.dynamic_voice_container);
		dynamicHolder.voiceButton = (Button) view.findViewById(R.id.id_voice_pao_button);
		dynamicHolder.voiceAnim = (ImageView) view.findViewById(R.id.id_voice_pao_anim);
		dynamicHolder.hourText = (TextView) view.findViewById(R.id.id_voice_duration_hour);
		dynamicHolder.hourSep = (TextView) view.findViewById(R.id.id_voice_duration_hour_sep);
		dynamicHolder.minuteText = (TextView) view.findViewById(R.id.id_voice_duration_minute);
		dynamicHolder.minuteSep = (TextView) view.findViewById(R.id.id_voice_duration_minute_sep);
		dynamicHolder.secondText = (TextView) view.findViewById(R.id.id_voice_duration_second);
		dynamicHolder.secondSep = (TextView) view.findViewById(R.id.id_voice_duration_second_sep);
		dynamicHolder.videoContainer = (RelativeLayout) view.findViewById(R.id.dynamic_video_container);
		dynamicHolder.videoImage = (SimpleDraweeView) view.findViewById(R.id.dynamic_video_image);
		dynamicHolder.videoPlay = (ImageButton) view.findViewById(R.id.dynamic_video_play);
		return dynamicHolder;
	}

	public static Handler getHandler() {
		return handler;
	}

	/**
	 * Builds a new list on every call, so getChildrenCount, getChild and getChildView each read
	 * fresh data. Only dynamics of type 0 have children, hot comments first and then latest. Both
	 * lists must be non-null for addAll. Any other type yields an empty list.
	 */
	private List<CompereReviewView> getReviews(int groupPosition) {
		CompereDynamicView dynamic = dynamicList.get(groupPosition);
		List<CompereReviewView> reviews = new ArrayList<CompereReviewView>();
		if (dynamic.getType() == 0) {
			List<CompereReviewView> hotReviews = dynamic.getHotCommentList();
			List<CompereReviewView> lastReviews = dynamic.getCommentList();
			reviews.addAll(hotReviews);
			reviews.addAll(lastReviews);
		}
		return reviews;
	}

	/**
	 * Takes a duration in seconds. Hours come from the remainder within one day, so durations of
	 * 24 hours or more wrap around. 3725 gives "1", "02", "05". 125 gives "", "2", "05". 45 gives
	 * "", "", "45", and 5 gives "5", because seconds are padded only when minutes are shown. An
	 * empty string tells the caller to hide that part and its separator.
	 */
	private HashMap<String, String> formatDuration(int duration) {
		HashMap<String, String> result = new HashMap<String, String>();
		long day = duration % (60 * 60 * 24);
		long hour = day / (60 * 60);
		long minute = duration % (60 * 60) / 60;
		long second = duration % 60;
		String hourText = hour + "";
		String minuteText = minute + "";
		String secondText = second + "";
		if (hour == 0) {
			if (minute == 0) {
				hourText = "";
				minuteText = "";
			} else {
				hourText = "";
				if (!secondText.equals("") && secondText.length() == 1) {
					secondText = "0" + secondText;
				}
			}
		} else {
			if (!minuteText.equals("") && minuteText.length() == 1) {
				minuteText = "0" + minuteText;
			}
			if (!secondText.equals("") && secondText.length() == 1) {
				secondText = "0" + secondText;
			}
		}
		result.put("hour", hourText);
		result.put("minute", minuteText);
		result.put("second", secondText);
		return result;
	}

	/**
	 * Looks up the views of the single-channel card once per inflated row, so getGroupView can
	 * reuse them through the tag.
	 */
	public SingleDakaViewHolder createSingleDakaViewHolder(View view) {
		SingleDakaViewHolder holder = new SingleDakaViewHolder();
		holder.authorHead = (SimpleDraweeView) view.findViewById(R.id.id_author_head);
		holder.authorName = (TextView) view.findViewById(R.id.id_author_name);
		holder.contentText = (TextView) view.findViewById(R.id.dynamic_text);
		holder.starImage = (SimpleDraweeView) view.findViewById(R.id.id_star_img);
		holder.starName = (TextView) view.findViewById(R.id.id_star_name);
		holder.followNumber = (TextView) view.findViewById(R.id.id_follow_number);
		holder.followBtn = (ImageView) view.findViewById(R.id.id_follow_btn);
		holder.followedBtn = (ImageView) view.findViewById(R.id.id_followed_btn);
		holder.dividerLine = view.findViewById(R.id.id_divider_line);
		return holder;
	}

	/**
	 * Returns null when the group has no children. Otherwise childPosition must lie within the
	 * hot-plus-latest list, or get throws.
	 */
	public CompereReviewView getReview(int groupPosition, int childPosition) {
		List<CompereReviewView> reviews = getReviews(groupPosition);
		CompereReviewView review = StringUtil.isNullOrEmpty(reviews) ? null : reviews.get(childPosition);
		return review;
	}

	public List<CompereDynamicView> getDynamicList() {
		return dynamicList;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getReview(groupPosition, childPosition);
	}

	/**
	 * Child ids are just their positions, and group ids likewise, even though hasStableIds reports
	 * true.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Draws one comment. The holder is built only when a new row is inflated and is read back from
	 * the tag when a view is recycled.
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final CommentViewHolder commentHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.compere_comment_item, null);
			commentHolder = new CommentViewHolder();
			commentHolder.dividerLine = convertView.findViewById(R.id.id_divider_line);
			commentHolder.commentFlag = (TextView) convertView.findViewById(R.id.id_comment_flag);
			commentHolder.commentTitle = (RelativeLayout) convertView.findViewById(R.id.id_comment_title);
			commentHolder.commentAuthorName = (TextView) convertView.findViewById(R.id.id_comment_author_name);
			commentHolder.commentReply = (TextView) convertView.findViewById(R.id.id_comment_reply);
			commentHolder.replyTargetName = (TextView) convertView.findViewById(R.id.id_reply_target_name);
			commentHolder.commentTime = (TextView) convertView.findViewById(R.id.id_comment_time);
			commentHolder.commentGood = (LinearLayout) convertView.findViewById(R.id.id_comment_good);
			commentHolder.commentGoodNum = (TextView) convertView.findViewById(R.id.id_comment_good_num);
			commentHolder.commentContent = (TextView) convertView.findViewById(R.id.id_comment_content);
			commentHolder.unfoldComments = (TextView) convertView.findViewById(R.id.id_unfold_comments);
			commentHolder.commentGoodImg = (ImageView) convertView.findViewById(R.id.id_comment_good_img);
			convertView.setTag(commentHolder);
		} else {
			commentHolder = (CommentViewHolder) convertView.getTag();
		}
		List<CompereReviewView> reviews = getReviews(groupPosition);
		// If the reviews have changed so that this index no longer exists, the recycled view is
		// returned as it is instead of throwing.
		if (reviews == null || reviews.size() <= childPosition) {
			return convertView;
		}
		final CompereDynamicView dynamic = dynamicList.get(groupPosition);
		final CompereReviewView review = reviews.get(childPosition);
		int hotNum = dynamic.getHotCommentList().size();
		int latestNum = dynamic.getCommentList().size();
		// Section labels. Child 0 gets "hot" when any hot comments exist, and the child at index
		// hotNum, the first latest comment, gets "latest". With 2 hot and 3 latest, child 0 is
		// labelled hot, child 2 latest, and the rest get no label. With no hot comments, child 0
		// equals hotNum and is labelled latest.
		if (hotNum > 0 && childPosition == 0) {
			commentHolder.commentFlag.setText(R.string.hot_comment);
			commentHolder.commentFlag.setVisibility(View.VISIBLE);
			commentHolder.dividerLine.setVisibility(View.VISIBLE);
		} else if (latestNum > 0 && childPosition == hotNum) {
			commentHolder.commentFlag.setText(R.string.latest_comment);
			commentHolder.commentFlag.setVisibility(View.VISIBLE);
			commentHolder.dividerLine.setVisibility(View.VISIBLE);
		} else {
			commentHolder.commentFlag.setVisibility(View.GONE);
			commentHolder.dividerLine.setVisibility(View.GONE);
		}
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commentHolder.commentTitle.getLayoutParams();
		RelativeLayout.LayoutParams goodParams = (RelativeLayout.LayoutParams) commentHolder.commentGood.getLayoutParams();
		// The first comment gets a 10dp top margin and later ones 15dp, applied to both the title
		// row and the like block so they stay aligned.
		if (childPosition > 0) {
			params.setMargins(0, DeviceInfo.dip2px(context, 15), 0, 0);
			goodParams.setMargins(0, DeviceInfo.dip2px(context, 15), 0, 0);
		} else {
			params.setMargins(0, DeviceInfo.dip2px(context, 10), 0, 0);
			goodParams.setMargins(0, DeviceInfo.dip2px(context, 10), 0, 0);
		}
		commentHolder.commentTitle.setLayoutParams(params);
		commentHolder.commentGood.setLayoutParams(goodParams);
		// An empty parentId marks a top-level comment: the reply marker and target are hidden and
		// the author name gets a single line up to 185dp. A reply shows "author, reply marker,
		// target", with both names capped at 80dp when both are present. Missing names are drawn
		// as three spaces.
		if (TextUtils.isEmpty(review.getParentId())) {
			commentHolder.replyTargetName.setVisibility(View.GONE);
			commentHolder.commentReply.setVisibility(View.GONE);
			commentHolder.commentAuthorName.setMaxWidth(DeviceInfo.dip2px(context, 185));
			commentHolder.commentAuthorName.setSingleLine(true);
			commentHolder.commentAuthorName.setText(TextUtils.isEmpty(review.getUserName()) ? "   " : review.getUserName().trim());
		} else {
			commentHolder.replyTargetName.setVisibility(View.VISIBLE);
			commentHolder.commentReply.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(review.getUserName()) && !TextUtils.isEmpty(review.getPUserName())) {
				commentHolder.commentAuthorName.setMaxWidth(DeviceInfo.dip2px(context, 80));
				commentHolder.replyTargetName.setMaxWidth(DeviceInfo.dip2px(context, 80));
			}
			commentHolder.commentAuthorName.setText(TextUtils.isEmpty(review.getUserName()) ? "   " : review.getUserName().trim());
			commentHolder.replyTargetName.setText(TextUtils.isEmpty(review.getPUserName()) ? "   " : review.getPUserName().trim());
		}
		// Emoticon codes in the text are replaced by images sized to the live_user_face dimension.
		int dimension = context.getResources().getDimensionPixelOffset(R.dimen.live_user_face);
		commentHolder.commentContent.setText(FaceTextParser.getInstance().parseFaceText(context, review.getContent(), dimension, dimension));
		commentHolder.commentTime.setText(DateUtils.formatReqTime(review.getCreateTime(), referenceTime, false));
		// Only the last child of a dynamic with more than three reviews shows the unfold link. It
		// carries the total review count and opens the popup without focusing the comment box.
		if (isLastChild && dynamic.getReviewNum() > 3) {
			commentHolder.unfoldComments.setText(context.getString(R.string.unfold_comments, dynamic.getReviewNum()));
			commentHolder.unfoldComments.setVisibility(View.VISIBLE);
			commentHolder.unfoldComments.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showMorePopup(v, getResourceType(groupPosition), dynamic, false, false, null, groupPosition);
				}
			});
		} else {
			commentHolder.unfoldComments.setVisibility(View.GONE);
		}
		// Same convention as the post like: an up value of 0 is drawn with the selected icon.
		commentHolder.commentGoodNum.setText(String.valueOf(review.getUpNum()));
		commentHolder.commentGoodImg.setImageResource(review.getUp() == 0 ? R.drawable.dynamic_good_selected
				: R.drawable.dynamic_good_no_bg);
		// A tap on a comment's text needs a login and opens the popup with the comment list
		// focused and this review passed as the reply target.
		commentHolder.commentContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (((BaseActivity) context).isLogin(false, true))
					showMorePopup(v, getResourceType(groupPosition), dynamic, false, true, review, groupPosition);
			}
		});

		// Toggles the comment like in the model and the row before the request. The user is read
		// from UserManager only after isLogin succeeds, and a null dynamicId is sent as an empty
		// resId.
		commentHolder.commentGoodImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (((BaseActivity) context).isLogin(false, true)) {
					User user = UserManager.getInstance().getUser();
					HashMap<String, String> params = new HashMap<String, String>();
					if (review.getUp() == 0) {
						review.setUp(1);
						review.setUpNum(review.getUpNum() - 1);
						commentHolder.commentGoodImg.setImageResource(R.drawable.dynamic_good_no_bg);
						params.put("isUp", "1");
					} else {
						review.setUp(0);
						review.setUpNum(review.getUpNum() + 1);
						commentHolder.commentGoodImg.setImageResource(R.drawable.dynamic_good_selected);
						params.put("isUp", "0");
					}
					commentHolder.commentGoodNum.setText(String.valueOf(review.getUpNum()));
					params.put("id", review.getId());
					params.put("resId", review.getDynamicId() == null ? "" : review.getDynamicId());
					params.put("type", String.valueOf(review.getType()));
					params.put("userId", user.getUserId());
					params.put("userName", user.getNickname());
					params.put("userHead", user.getHead());
					ApiClient.getInstance().likeComment(params, callBack);
				}
			}
		});

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<CompereReviewView> reviews = getReviews(groupPosition);
		return reviews.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getDynamicView(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return dynamicList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Dynamic type 0 maps to layout 0. Type 1 maps to 1 for exactly one channel, to 2 for more,
	 * and to 0 when the channel list is null or empty. A non-empty list has at least one entry, so
	 * one of those returns is always taken. Any other type goes to the base class, which returns
	 * 0, and is drawn as an ordinary post.
	 */
	@Override
	public int getGroupType(int groupPosition) {
		CompereDynamicView view = dynamicList.get(groupPosition);
		switch (view.getType()) {
			case 0:
				return 0;
			case 1:
				List<ChannelView> channels = view.getChannelList();
				if (!StringUtil.isNullOrEmpty(channels)) {
					if (channels.size() == 1) {
						return 1;
					} else if (channels.size() > 1) {
						return 2;
					}
				} else {
					return 0;
				}
			default:
				return super.getGroupType(groupPosition);
		}
	}

	/**
	 * Must cover every value getGroupType returns. The list only hands back convertViews of the
	 * same type, which keeps each tag cast in getGroupView matched to its holder class.
	 */
	@Override
	public int getGroupTypeCount() {
		return 3;
	}

	/**
	 * Binds one group row in the layout chosen by getGroupType, after first working out the
	 * author's head image shared by all three layouts.
	 */
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		final CompereDynamicView dynamic = dynamicList.get(groupPosition);
		// userHead is a JSON image record; its small "s" URL is used, with the server address
		// prefixed to relative paths. It stays null when there is no head, which clears the avatar
		// on a recycled row.
		Uri head = null;
		if (!StringUtil.isNullOrEmpty(dynamic.getUserHead())) {
			ImageUrlView headUrlView = JSON.parseObject(dynamic.getUserHead(), ImageUrlView.class);
			String headUrl = headUrlView.getS();
			head = !headUrl.contains("http") ? Uri.parse(SystemConfig.SERVER_IP + headUrl) : Uri.parse(headUrl);
		}
		final DynamicViewHolder dynamicHolder;
		switch (getGroupType(groupPosition)) {
			case 0:
				// Taken from the first resource: 2 shows the image block, 1 the voice block, 0 the
				// video block, and -1 means no resources.
				final int resourceType = getResourceType(groupPosition);
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.compere_dynamic_list_item, null);
					dynamicHolder = createDynamicViewHolder(convertView);
					convertView.setTag(dynamicHolder);
				} else {
					dynamicHolder = (DynamicViewHolder) convertView.getTag();
				}
				final List<CompereResource> resources = dynamic.getResList();
				// The first group has no divider above it; every later one has.
				if (groupPosition == 0) {
					dynamicHolder.dividerLine.setVisibility(View.GONE);
				} else {
					dynamicHolder.dividerLine.setVisibility(View.VISIBLE);
				}
				if (resources != null && resources.size() > 0) {
					dynamicHolder.resContainer.setVisibility(View.VISIBLE);
					dynamicHolder.imgContainer.setVisibility(resourceType == 2 && resources.size() > 0 ? View.VISIBLE : View.GONE);
					dynamicHolder.voiceContainer.setVisibility(resourceType == 1 && resources.size() > 0 ? View.VISIBLE : View.GONE);
					dynamicHolder.videoContainer.setVisibility(resourceType == 0 && resources.size() > 0 ? View.VISIBLE : View.GONE);
				} else {
					dynamicHolder.resContainer.setVisibility(View.GONE);
				}
				// Listeners are set again on every bind so they capture this row's dynamic and
				// position rather than those of the row the view last showed.
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						showMorePopup(v, resourceType, dynamic, false, false, null, groupPosition);
					}
				});
				dynamicHolder.authorHead.setImageURI(head);
				dynamicHolder.authorName.setText(dynamic.getUserName());
				if (!StringUtil.isNullOrEmpty(dynamic.getPublishTime())) {
					dynamicHolder.publishTime.setText(DateUtils.formatReqTime(dynamic.getPublishTime(), referenceTime, true));
				}
				if (!TextUtils.isEmpty(dynamic.getContent())) {
					int dimension = context.getResources().getDimensionPixelOffset(R.dimen.live_user_face);
					dynamicHolder.contentText.setText(FaceTextParser.getInstance().parseFaceText(context, dynamic.getContent(), dimension, dimension));
					dynamicHolder.contentText.setVisibility(View.VISIBLE);
				} else {
					dynamicHolder.contentText.setVisibility(View.GONE);
				}
				if (dynamic.getUp() == 0) {
					dynamicHolder.goodImage.setImageResource(R.drawable.dynamic_good_selected);
				} else {
					dynamicHolder.goodImage.setImageResource(R.drawable.dynamic_good_no_bg);
				}
				// Same count formatting as toggleLike, so the number does not change style after a
				// tap.
				int likeNum = dynamic.getLikeNum();
				if (likeNum <= 0) {
					dynamicHolder.goodNum.setText(String.valueOf(0));
				} else if (likeNum < 10000) {
					dynamicHolder.goodNum.setText(String.valueOf(likeNum));
				} else {
					dynamicHolder.goodNum.setText(context.getString(R.string.num_wan_plus, Math.round(likeNum / 10000)));
				}
				dynamicHolder.goodImage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (((BaseActivity) context).isLogin(false, true))
							toggleLike(dynamicHolder.goodImage, dynamicHolder.goodNum, dynamic);
					}
				});
				dynamicHolder.commentImage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (((BaseActivity) context).isLogin(false, true))
							showMorePopup(v, resourceType, dynamic, true, false, null, groupPosition);
					}
				});
				// Collects share parameters. The user id is the IMEI, or the device UUID when no
				// IMEI is available. The preview image depends on the resource type: the video
				// cover or else the author head for video, the head for voice, the first image for
				// pictures, and the head otherwise. Its small "s" URL is used.
				dynamicHolder.shareImage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ShareManager.getInstance().setShareListener(shareListener);
						HashMap<String, String> params = new HashMap<String, String>();
						if (!TextUtils.isEmpty(dynamic.getTitle()))
							params.put("title", dynamic.getTitle());
						params.put("channelId", channelId);
						params.put("resId", dynamic.getId());
						params.put("type", "0");

						String deviceId = DeviceInfo.getIMEI(context);
						if (!StringUtil.isNullOrEmpty(deviceId)) {
							params.put("userId", deviceId);
						} else {
							params.put("userId", DeviceInfo.getDeviceUUID(context));
						}

						params.put("dynamicPostion", String.valueOf(groupPosition));
						params.put("shareUrl", "http://share.example/share/html/index.html?id=" + channelId);
						ImageUrlView imgView;
						switch (resourceType) {
							case 0:
								if (!StringUtil.isNullOrEmpty(dynamic.getImgBack())) {
									imgView = JSON.parseObject(dynamic.getImgBack(), ImageUrlView.class);
								} else {
									imgView = JSON.parseObject(dynamic.getUserHead(), ImageUrlView.class);
								}
								break;
							case 1:
								imgView = JSON.parseObject(dynamic.getUserHead(), ImageUrlView.class);
								break;
							case 2:
								if (dynamic.getResList() != null && dynamic.getResList().size() >= 1 && !StringUtil.isNullOrEmpty(dynamic.getResList().get(0).getUrl())) {
									imgView = JSON.parseObject(dynamic.getResList().get(0).getUrl(), ImageUrlView.class);
								} else {
									imgView = JSON.parseObject(dynamic.getUserHead(), ImageUrlView.class);
								}
								break;
							default:
								imgView = JSON.parseObject(dynamic.getUserHead(), ImageUrlView.class);
								break;
						}
						String imgPath = imgView.getS();
						if (!imgPath.contains("http"))
							imgPath = SystemConfig.SERVER_IP + imgPath;
						params.put("imageUrl", imgPath);
						ShareManager.getInstance().showShare(context, v, params);
					}
				});
				// Fills in the media block that matches resourceType; the containers were already
				// shown or hidden above.
				ImageUrlView urlView;
				switch (resourceType) {
					case 2:
						// A single image is scaled to its own aspect ratio. The medium "m" URL is
						// drawn, the original "o" URL decides whether it is a GIF, and the size
						// comes from the medium URL. When no size can be read, the single-image
						// block is hidden.
						if (resources.size() == 1) {
							dynamicHolder.singleImgContainer.setVisibility(View.VISIBLE);
							dynamicHolder.multiImgContainer.setVisibility(View.GONE);
							urlView = JSON.parseObject(resources.get(0).getUrl(), ImageUrlView.class);
							String smallImage = urlView.getM();
							String bigImage = urlView.getO();
							boolean isGif = ImageUtils.isGif(bigImage);
							String[] sizeData = ImageUtils.getImageSize(smallImage);
							if (sizeData == null) {
								dynamicHolder.singleImgContainer.setVisibility(View.GONE);
								break;
							}
							if (!smallImage.contains("http"))
								smallImage = SystemConfig.SERVER_IP + smallImage;
							adjustImageSize(dynamicHolder.singleImage, sizeData);
							dynamicHolder.singleImage.setOnClickListener(new PictureViewListener(resources, 1));
							// Animated GIFs load the original file only on Wi-Fi. Otherwise the
							// static medium image is loaded and a GIF badge marks it.
							if (isGif && DeviceInfo.isWifi(context)) {
								if (!bigImage.contains("http"))
									bigImage = SystemConfig.SERVER_IP + bigImage;
								dynamicHolder.singleGifFlag.setVisibility(View.GONE);
								ImageUtils.loadGifImage(dynamicHolder.singleImage, bigImage, R.color.color_e0e0e0, R.color.color_e0e0e0);
							} else {
								dynamicHolder.singleGifFlag.setVisibility(isGif ? View.VISIBLE : View.GONE);
								ImageUtils.loadImage(dynamicHolder.singleImage, smallImage, R.color.color_e0e0e0, R.color.color_e0e0e0);
							}
						} else if (resources.size() > 1) {
							dynamicHolder.singleImgContainer.setVisibility(View.GONE);
							dynamicHolder.multiImgContainer.setVisibility(View.VISIBLE);
							try {
								for (int i = 0; i < dynamicHolder.imgViews.length; i++) {
									// four images fill a 2x2 grid: the third cell stays empty and later cells shift back by one
									int offset = resources.size() == 4 && i > 2 ? 1 : 0;
									// Walks all nine cells. With 4 images, cells 0 and 1 take
									// images 0 and 1, cell 2 is hidden, cells 3 and 4 take images
									// 2 and 3 (offset 1), and cells 5 to 8 are hidden because 4 is
									// not greater than i - 1. With 5 images, offset stays 0, cells
									// 0 to 4 are shown and 5 to 8 are hidden.
									if (resources.size() > i - offset && !(resources.size() == 4 && i == 2)) {
										urlView = JSON.parseObject(resources.get(i - offset).getUrl(), ImageUrlView.class);
										String image = urlView.getS();
										dynamicHolder.imgViews[i].setScaleType(ImageUtils.isLongPic(image) ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
										dynamicHolder.gifFlags[i].setVisibility(ImageUtils.isGif(urlView.getO()) ? View.VISIBLE : View.GONE);
										if (!image.contains("http"))
											image = SystemConfig.SERVER_IP + image;
										ImageUtils.loadImage(dynamicHolder.imgViews[i], image, R.color.color_e0e0e0, R.color.color_e0e0e0);
										// The album position is computed with the same offset, so
										// in the 4-image grid cell 3 opens image 3 of 4, counting
										// from 1.
										dynamicHolder.imgViews[i].setOnClickListener(new PictureViewListener(resources, i + 1 - offset));
										dynamicHolder.imgContainers[i].setVisibility(View.VISIBLE);
									} else {
										dynamicHolder.imgContainers[i].setVisibility(View.GONE);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								dynamicHolder.multiImgContainer.setVisibility(View.GONE);
							}
						}
						break;
					case 1:
						// A voice post plays only its first resource. Its duration is split by
						// formatDuration, and each empty part is hidden along with its separator.
						final CompereResource resource = resources.get(0);
						if (StringUtil.isNullOrEmpty(resource)) {
							break;
						}
						HashMap<String, String> durations = formatDuration(resource.getDuration());
						String hour = durations.get("hour");
						String minute = durations.get("minute");
						String second = durations.get("second");
						if (!StringUtil.isNullOrEmpty(hour)) {
							dynamicHolder.hourText.setVisibility(View.VISIBLE);
							dynamicHolder.hourText.setText(hour);
							dynamicHolder.hourSep.setVisibility(View.VISIBLE);
						} else {
							dynamicHolder.hourText.setVisibility(View.GONE);
							dynamicHolder.hourSep.setVisibility(View.GONE);
						}
						if (!StringUtil.isNullOrEmpty(minute)) {
							dynamicHolder.minuteText.setVisibility(View.VISIBLE);
							dynamicHolder.minuteText.setText(minute);
							dynamicHolder.minuteSep.setVisibility(View.VISIBLE);
						} else {
							dynamicHolder.minuteText.setVisibility(View.GONE);
							dynamicHolder.minuteSep.setVisibility(View.GONE);
						}
						if (!StringUtil.isNullOrEmpty(second)) {
							dynamicHolder.secondText.setVisibility(View.VISIBLE);
							dynamicHolder.secondText.setText(second);
							dynamicHolder.secondSep.setVisibility(View.VISIBLE);
						} else {
							dynamicHolder.secondText.setVisibility(View.GONE);
							dynamicHolder.secondSep.setVisibility(View.GONE);
						}
						dynamicHolder.voiceButton.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								handleAudioClick(resource, dynamicHolder.voiceAnim, groupPosition);
							}
						});
						// The bubble's background must be an AnimationDrawable. Because rows are
						// recycled, only the row at playingPosition may animate; any other running
						// animation is stopped and reset to frame 0. playAudio and its
						// notifyDataSetChanged keep this in step.
						AnimationDrawable anim = (AnimationDrawable) dynamicHolder.voiceAnim.getBackground();
						if (playingPosition == groupPosition) {
							if (!anim.isRunning()) {
								anim.start();
							}
						} else {
							if (anim.isRunning()) {
								anim.stop();
								anim.selectDrawable(0);
							}
						}
						break;
					// A video post shows its cover from the large "l" URL of imgBack, or clears
					// the cover when there is none, and its play button starts playVideo for this
					// group.
					case 0:
						if (!StringUtil.isNullOrEmpty(dynamic.getImgBack())) {
							urlView = JSON.parseObject(dynamic.getImgBack(), ImageUrlView.class);
							String url = urlView.getL();
							Uri uri = url.contains("http") ? Uri.parse(url) : Uri.parse(SystemConfig.SERVER_IP + url);
							dynamicHolder.videoImage.setImageURI(uri);
						} else {
							dynamicHolder.videoImage.setImageURI(null);
						}
						dynamicHolder.videoImage.setVisibility(View.VISIBLE);
						dynamicHolder.videoPlay.setVisibility(View.VISIBLE);
						dynamicHolder.videoPlay.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								playVideo(groupPosition);
							}
						});
					default:
						break;
				}

				break;
			// A single-channel card. The channel list has exactly one entry here, as getGroupType
			// guarantees for layout 1.
			case 1:
				final ChannelView channel = dynamic.getChannelList().get(0);
				final SingleDakaViewHolder singleHolder;
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.compere_single_daka_layout, null);
					singleHolder = createSingleDakaViewHolder(convertView);
					convertView.setTag(singleHolder);
				} else {
					singleHolder = (SingleDakaViewHolder) convertView.getTag();
				}
				singleHolder.authorHead.setImageURI(head);
				singleHolder.authorName.setText(dynamic.getUserName());
				if (groupPosition == 0) {
					singleHolder.dividerLine.setVisibility(View.GONE);
				} else {
					singleHolder.dividerLine.setVisibility(View.VISIBLE);
				}
				if (!TextUtils.isEmpty(dynamic.getContent())) {
					singleHolder.contentText.setText(dynamic.getContent());
					singleHolder.contentText.setVisibility(View.VISIBLE);
				} else {
					singleHolder.contentText.setVisibility(View.GONE);
				}
				if (!StringUtil.isNullOrEmpty(channel.getImgSmallhead())) {
					ImageUrlView urlData = JSON.parseObject(channel.getImgSmallhead(), ImageUrlView.class);
					String url = urlData.getS();
					Uri uri = url.contains("http") ? Uri.parse(url) : Uri.parse(SystemConfig.SERVER_IP + url);
					singleHolder.starImage.setImageURI(uri);
				}
				singleHolder.starName.setText(channel.getName());
				singleHolder.followNumber.setText(AttentionListActivity.formatAttentionNum(context, channel.getAttentionNum()));
				// A focus value of 0 is drawn with followed_icon. A tap, after login, flips it to
				// 1, lowers attentionNum by one and sends "1"; focus 1 does the reverse and sends
				// "0". The model and the row change before the request.
				singleHolder.followBtn.setImageResource(channel.getFocus() == 0 ? R.drawable.followed_icon : R.drawable.follow_icon);

				singleHolder.followBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (((BaseActivity) context).isLogin(false, true))
							if (channel.getFocus() == 0) {
								channel.setFocus(1);
								channel.setAttentionNum(channel.getAttentionNum() - 1);
								singleHolder.followBtn.setImageResource(R.drawable.follow_icon);
								singleHolder.followNumber.setText(AttentionListActivity.formatAttentionNum(context, channel.getAttentionNum()));
								ChannelApi.getInstance().updateFocus(channel.getId(), "1", callBack);
							} else {
								channel.setFocus(0);
								channel.setAttentionNum(channel.getAttentionNum() + 1);
								singleHolder.followBtn.setImageResource(R.drawable.followed_icon);
								singleHolder.followNumber.setText(AttentionListActivity.formatAttentionNum(context, channel.getAttentionNum()));
								ChannelApi.getInstance().updateFocus(channel.getId(), "0", callBack);
							}
					}
				});
				// A tap on the channel image opens that channel through ChannelApi, with the
				// result going to callBack.
				singleHolder.starImage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ChannelApi.getInstance().openChannel(channel.getId(), callBack);
					}
				});
				break;
			// Several channels. The horizontal RecyclerView and its GuessListAdapter are built
			// only when a row is inflated; a recycled row just has its adapter's channels
			// replaced.
			case 2:
				List<ChannelView> channels = dynamic.getChannelList();
				final MultiDakaViewHolder multiHolder;
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.compere_multi_daka_layout, null);
					multiHolder = createMultiDakaViewHolder(convertView);
					LinearLayoutManager layoutManager = new LinearLayoutManager(context);
					layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
					multiHolder.guessView.setLayoutManager(layoutManager);
					GuessListAdapter adapter = new GuessListAdapter(context, channels, callBack);
					multiHolder.guessView.setAdapter(adapter);
					convertView.setTag(multiHolder);
				} else {
					multiHolder = (MultiDakaViewHolder) convertView.getTag();
					((GuessListAdapter) multiHolder.guessView.getAdapter()).setChannels(channels);
				}
				multiHolder.authorHead.setImageURI(head);
				multiHolder.authorName.setText(dynamic.getUserName());
				if (groupPosition == 0) {
					multiHolder.dividerLine.setVisibility(View.GONE);
				} else {
					multiHolder.dividerLine.setVisibility(View.VISIBLE);
				}
				if (!TextUtils.isEmpty(dynamic.getContent())) {
					multiHolder.contentText.setText(dynamic.getContent());
					multiHolder.contentText.setVisibility(View.VISIBLE);
				} else {
					multiHolder.contentText.setVisibility(View.GONE);
				}
		}
		return convertView;
	}

	/**
	 * Looks up the views of the multi-channel card once per inflated row.
	 */
	public MultiDakaViewHolder createMultiDakaViewHolder(View view) {
		MultiDakaViewHolder holder = new MultiDakaViewHolder();
		holder.authorHead = (SimpleDraweeView) view.findViewById(R.id.id_author_head);
		holder.authorName = (TextView) view.findViewById(R.id.id_author_name);
		holder.contentText = (TextView) view.findViewById(R.id.dynamic_text);
		holder.guessView = (RecyclerView) view.findViewById(R.id.guess_view);
		holder.dividerLine = view.findViewById(R.id.id_divider_line);
		return holder;
	}

	/**
	 * A video that is playing is paused and remembered so stopAudio(true) can resume it. The
	 * bubble's animation starts at once, and the service gets action 0 with the clip url.
	 * currentResource, playingImageView, audioPlaying and playingPosition are recorded, and
	 * notifyDataSetChanged redraws rows so any other bubble stops animating.
	 */
	public void playAudio(CompereResource resource, ImageView imageView, String url, int currentPosition) {
		if (videoPlayer != null && videoPlayer.isPlaying()) {
			videoPlayer.pause();
			videoPausedByAudio = true;
		}
		AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
		anim.start();
		Intent intent = new Intent(context, AudioManagerService.class);
		intent.putExtra("action", 0);
		intent.putExtra("type", "audio");
		intent.putExtra("url", url);
		intent.putExtra("from", "CompereExpandableAdapter");
		context.startService(intent);
		currentResource = resource;
		playingImageView = imageView;
		audioPlaying = true;
		setPlayingPosition(currentPosition);
		notifyDataSetChanged();
	}

	/**
	 * Does nothing unless the first resource is a video (type 0). Audio is stopped without
	 * resuming the embedded video, since a player screen opens next. The cover URL comes from the
	 * small "s" image of imgBack. Any parsing failure leaves it empty instead of aborting
	 * playback.
	 */
	public void playVideo(int groupPosition) {
		if (getResourceType(groupPosition) == 0) {
			stopAudio(false);
			CompereDynamicView dynamic = dynamicList.get(groupPosition);
			List<CompereResource> resources = dynamic.getResList();
			if (!StringUtil.isNullOrEmpty(resources) && resources.get(0) != null) {
				String url = "";
				CompereResource res = resources.get(0);
				try {
					ImageUrlView urlView = JSON.parseObject(dynamic.getImgBack(), ImageUrlView.class);
					url = urlView.getS();
					url = !url.contains("http") ? SystemConfig.SERVER_IP + url : url;
				} catch (Exception e) {}
				PlayActivity.start(context, 5, dynamic.getTitle(), res.getUrl(), null, res.getRemark1(), url, channelId, 0, dynamic.getId(), res.getPay(),
						res.getPayType(), -1);
			} else {
				// Shown when a video post has no usable first resource to play.
				ToastUtil.getInstance().toastInCenter(context, R.string.error_parse_play_url);
			}
		}
	}

	public void setPlayingPosition(int playingPosition) {
		this.playingPosition = playingPosition;
	}

	public boolean isAudioPlaying() {
		return audioPlaying;
	}

	public LiveMorePopupWindow getMorePopupWindow() {
		return morePopupWindow;
	}

	public CompereDynamicView getDynamicView(int groupPosition) {
		return dynamicList.get(groupPosition);
	}

	/**
	 * Returns the first resource's type, or -1 when the position is out of range, the dynamic is
	 * null or it has no resources.
	 */
	public int getResourceType(int groupPosition) {
		if (groupPosition >= 0 && groupPosition < dynamicList.size()) {
			CompereDynamicView view = dynamicList.get(groupPosition);
			if (view != null) {
				List<CompereResource> resources = view.getResList();
				if (resources != null && resources.size() > 0) {
					return resources.get(0).getType();
				}
			}
		}
		return -1;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Replaces the list reference only; it does not call notifyDataSetChanged itself.
	 */
	public void setDynamicList(List<CompereDynamicView> dynamicList) {
		this.dynamicList = dynamicList;
	}

	/**
	 * Reference point for relative time labels. Rows bound before this is set format their times
	 * against null.
	 */
	public void setReferenceTime(Timestamp timestamp) {
		this.referenceTime = timestamp;
	}

	/**
	 * The audio side runs only while a clip is playing and its bubble is known. It stops and
	 * resets the animation, sends action 3 to the service, clears audioPlaying and sets
	 * playingPosition to -1. currentResource is kept.
	 */
	public void stopAudio(boolean videoCanPlay) {
		if (playingImageView != null && audioPlaying) {
			AnimationDrawable anim = (AnimationDrawable) playingImageView.getBackground();
			anim.stop();
			anim.selectDrawable(0);
			Intent intent = new Intent(context, AudioManagerService.class);
			intent.putExtra("action", 3);
			intent.putExtra("from", "CompereExpandableAdapter");
			context.startService(intent);
			audioPlaying = false;
			setPlayingPosition(-1);
		}
		// Resumes the video only when the caller allows it and audio was what paused it. If the
		// video is already playing, the flag is left set.
		if (videoCanPlay && videoPausedByAudio) {
			if (videoPlayer != null && !videoPlayer.isPlaying()) {
				videoPlayer.start();
				videoPausedByAudio = false;
			}
		}
	}
}
