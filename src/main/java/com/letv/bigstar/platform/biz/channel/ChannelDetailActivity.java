/*
 * Shows one channel post in full, as text with pictures, as voice or as video depending on the
 * static contentType, followed by its hot and latest reviews, and lets the user like, share and
 * comment on it. The static channel, detail, channelId and contentType must be set before the
 * activity starts, because onCreate builds every view from them through initViews and setupHeader
 * and then asks for the hot reviews. Server replies come back through doSucess, where the
 * hot-review reply triggers the latest-review request, so the review list is merged only after
 * both have arrived. Likes and new comments change the local model at once and are rolled back
 * when the server answers with a code other than 200.
 */
package com.letv.bigstar.platform.biz.channel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.channel.adapter.ReviewAdapter;
import com.letv.bigstar.platform.biz.model.ConD;
import com.letv.bigstar.platform.biz.model.ConRes;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.ConReviewView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.biz.service.AudioManagerService;
import com.letv.bigstar.platform.biz.share.ShareManager;
import com.letv.bigstar.platform.lib.constant.Constant;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.ImageUtils;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.media.VideoView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 频道详情，动态、语音、视频
 * 
 */
public class ChannelDetailActivity extends BizBaseAct {

	private View headerView;
	private RelativeLayout faceLayout;
	private int position = 0;
	/**
	 * Formats the current time sent as currentTime with each latest-review request.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	ReviewAdapter adapter;
	private ListView listView;

	private ImageView closeImg;

	/**
	 * Shared static inputs read by setupHeader, sendComment and the like and review requests; they
	 * must be assigned before this activity is created.
	 */
	public static ChannelView channel;
	public static ConD detail;
	public static String channelId;

	private ImageView goodImg;
	private TextView goodNum;
	private ImageView shareImg;
	private TextView shareNum;
	private ImageView starLogo;
	private TextView starName;
	private TextView createTime;
	private View contentView;
	private TextView contentText;
	private LinearLayout mediaContainer;
	private TextView commentNum;
	private String detailId;
	/**
	 * Picks the content block built by setupHeader: 2 for pictures, 1 for voice, 0 for video.
	 */
	public static int contentType;
	private VideoView videoView;


	/**
	 * Returns only the largest non-zero unit of the time elapsed since startTime, followed by 前.
	 * For 3,723,000 ms hour is 1, min 2 and sec 3, so the result is 1小时前; for 125,000 ms it is
	 * 2分前. Less than one second elapsed gives 无数据.
	 */
	private String formatTimeAgo(Timestamp startTime) {

		long time=System.currentTimeMillis()-startTime.getTime();
		long hour = time / (3600 * 1000);
		// min and sec take the remainder within the hour and within the minute, so each stays
		// below 60.
		long min = time % (3600*1000) / (60 * 1000);
		long sec = time %(60*1000) / 1000;

		String hourStr;
		if(hour==0){
			hourStr="";
		}else {
			hourStr= String.valueOf(hour+"小时");
		}
		String minStr;
		if(min==0){
			minStr="";
		}else {
			minStr=String.valueOf(min+"分");
		}
		String secStr;
		if(sec==0){
			secStr="";
		}else {
			secStr=String.valueOf(sec+"秒");
		}
		String timeStr;
		if(!StringUtil.isNull(hourStr)){
			timeStr= hourStr + "前";
		}else if(!StringUtil.isNull(minStr)){
			timeStr= minStr + "前";
		}else if(!StringUtil.isNull(secStr)){
			timeStr= secStr + "前";
		}else {
			timeStr="无数据";
		}
		return	timeStr;
	}
	/**
	 * Inflates the action header (close, like, share) and, for isContent 0, 1 or 2, a content
	 * header with avatar, name, relative time, text, comment count and a video, voice or picture
	 * block. Both are inflated against listView, so listView must already be found, and both are
	 * added as list headers before the ReviewAdapter is set.
	 */
	private void setupHeader(int isContent) {
		LayoutInflater inflater = LayoutInflater.from(this);
		headerView = inflater.inflate(R.layout.channel_detail_header_layout, listView, false);

		closeImg = (ImageView)headerView.findViewById(R.id.detail_close_img);
		closeImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empties the adapter's combined review list before the activity finishes.
				adapter.getAllReviews().clear();
				finish();
			}
		});

		goodImg = (ImageView)headerView.findViewById(R.id.detail_good_img);
		// A getUp() of 0 means the post is liked, so the selected icon is shown; doSucess redraws
		// with the same rule.
		if(detail.getUp()==0){
			goodImg.setImageResource(R.drawable.channel_detail_good_selected);
		}else{
			goodImg.setImageResource(R.drawable.channel_detail_good_default);
		}
		goodImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a logged-in user can like; toggleLike with type 2 changes the model first
				// and then sends the request.
				if(checkLogin(false, true)){
					toggleLike(detail, "2");
				}
			}
		});

		goodNum = (TextView)headerView.findViewById(R.id.detail_good_num);
		goodNum.setText(String.valueOf(detail.getLikeNum()));

		shareImg = (ImageView)headerView.findViewById(R.id.detail_share_img);
		shareImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shares ShareManager's default text rather than the post content.
				String stareName =ShareManager.defaultText;
				ShareManager.showShareWindow(ChannelDetailActivity.this, v,stareName,"http://share.example");
			}
		});

		shareNum = (TextView)headerView.findViewById(R.id.detail_share_num);
		shareNum.setText(String.valueOf(detail.getShareNum()));
		if(isContent==2){
			contentView = inflater.inflate(R.layout.channel_detail_content_layout, listView, false);

			starLogo =(SimpleDraweeView)contentView.findViewById(R.id.detail_star_logo);
			// A value containing http is used as it is, any other gets SystemConfig.SERVER_IP in
			// front; the same rule is applied to the picture and video cover URLs below.
			if (channel.getImgSmallhead()!=null) {
				Uri imgUri;
				if(channel.getImgSmallhead().contains("http")){
					imgUri=Uri.parse(channel.getImgSmallhead());

				}else{
					imgUri=Uri.parse(SystemConfig.SERVER_IP+channel.getImgSmallhead());
				}
				starLogo.setImageURI(imgUri);
			}

			starName = (TextView)contentView.findViewById(R.id.detail_star_name);
			starName.setText(channel.getName());

			createTime = (TextView)contentView.findViewById(R.id.id_channel_dynamic_create_time);
			createTime.setText(String.valueOf(formatTimeAgo(channel.getUpdateTime())));
			contentText = (TextView)contentView.findViewById(R.id.id_channel_detail_content);
			contentText.setTypeface(BaseApplication.contentTypeface);
			contentText.setText(detail.getContent());
			mediaContainer = (LinearLayout)contentView.findViewById(R.id.id_channel_detail_container);
			// One full-width ImageView per resource, spaced by applyMargins and loaded through
			// ImageUtils; an empty resource list adds no pictures.
			ImageView[] imgResViews =new ImageView[detail.getResList().size()];
			for(int i=0;i<imgResViews.length;i++){
				ImageView imageView =new ImageView(this);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setAdjustViewBounds(true);
				applyMargins(imageView);
				imgResViews[i]=imageView;
				if(detail.getResList().get(i).getUrl().contains("http")){
					ImageUtils.loadImage(imageView, detail.getResList().get(i).getUrl(),R.drawable.place_holder_222_222,R.drawable.place_holder_222_222);

				}else{
					ImageUtils.loadImage(imageView, SystemConfig.SERVER_IP+detail.getResList().get(i).getUrl(),R.drawable.place_holder_222_222,R.drawable.place_holder_222_222);
				}
				mediaContainer.addView(imageView);
			}
			commentNum =(TextView)contentView.findViewById(R.id.id_channel_detail_comment_num);
			// The count comes from the server's reviewNum and is not updated when a comment is
			// sent.
			commentNum.setText("共" + detail.getReviewNum() + "条评论");
			// The content view becomes a ListView header, so it needs AbsListView.LayoutParams.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			contentView.setLayoutParams(params);
			// Headers go in before setAdapter, since older Android ListView versions reject
			// addHeaderView once an adapter is set.
			listView.addHeaderView(headerView);
			listView.addHeaderView(contentView);
			adapter = new ReviewAdapter(this);
			listView.setAdapter(adapter);
		}else if(isContent==1){
			contentView = inflater.inflate(R.layout.channel_detail_content_layout, listView, false);

			starLogo =(SimpleDraweeView)contentView.findViewById(R.id.detail_star_logo);
			if (channel.getImgSmallhead()!=null) {
				Uri uri;
				if(channel.getImgSmallhead().contains("http")){
					uri=Uri.parse(channel.getImgSmallhead());
				}else{
					uri=Uri.parse(SystemConfig.SERVER_IP+channel.getImgSmallhead());
				}
				starLogo.setImageURI(uri);
			}

			starName = (TextView)contentView.findViewById(R.id.detail_star_name);
			starName.setText(channel.getName());

			createTime = (TextView)contentView.findViewById(R.id.id_channel_dynamic_create_time);
			createTime.setText(String.valueOf(formatTimeAgo(channel.getUpdateTime())));
			contentText = (TextView)contentView.findViewById(R.id.id_channel_detail_content);
			contentText.setTypeface(BaseApplication.contentTypeface);
			contentText.setText(detail.getContent());
			mediaContainer = (LinearLayout)contentView.findViewById(R.id.id_channel_detail_container);
			// Voice posts use only the first resource, for both the duration label and the audio
			// URL, so the resource list must hold at least one entry.
			RelativeLayout voiceLayout =(RelativeLayout)LayoutInflater.from(this).inflate(R.layout.channel_detail_voice_layout, null);
			voiceLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
			TextView time =(TextView)voiceLayout.findViewById(R.id.channel_detail_voice_duration);
			time.setText(detail.getResList().get(0).getDuration() + "\"");
			Button pao =(Button)voiceLayout.findViewById(R.id.channel_detail_voice_pao_button);
			final ImageView  view =(ImageView)voiceLayout.findViewById(R.id.channel_detail_voice_pao_anim);
			pao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The animation's running state serves as the play state: a stopped animation
					// is started and AudioManagerService is asked to play the first resource's
					// URL, while a running one leads to a stop request.
					AnimationDrawable animationDrawable =(AnimationDrawable)view.getDrawable();
					Intent intent =new Intent(ChannelDetailActivity.this, AudioManagerService.class);
					if(!animationDrawable.isRunning()){
						animationDrawable.start();
						intent.putExtra("action", Constant.MSG_AUDIO_PLAY);
						intent.putExtra("type", "audio");
						intent.putExtra("url", detail.getResList().get(0).getUrl());
						intent.putExtra("level", "two");
						startService(intent);

					}else{
						intent.putExtra("action", Constant.MSG_AUDIO_STOP);
						intent.putExtra("level", "two");
						startService(intent);
					}
				}
			});
			commentNum =(TextView)contentView.findViewById(R.id.id_channel_detail_comment_num);
			commentNum.setText("共" + detail.getReviewNum() + "条评论");
			mediaContainer.addView(voiceLayout);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			contentView.setLayoutParams(params);
			listView.addHeaderView(headerView);
			listView.addHeaderView(contentView);
			adapter = new ReviewAdapter(this);
			listView.setAdapter(adapter);
		}else if(isContent==0){
			contentView = inflater.inflate(R.layout.channel_detail_content_layout, listView, false);

			starLogo =(SimpleDraweeView)contentView.findViewById(R.id.detail_star_logo);
			if (channel.getImgSmallhead()!=null) {
				Uri uri;
				if(channel.getImgSmallhead().contains("http")){
					uri=Uri.parse(channel.getImgSmallhead());
				}else{
					uri=Uri.parse(SystemConfig.SERVER_IP+channel.getImgSmallhead());
				}
				starLogo.setImageURI(uri);
			}

			starName = (TextView)contentView.findViewById(R.id.detail_star_name);
			starName.setText(channel.getName());

			createTime = (TextView)contentView.findViewById(R.id.id_channel_dynamic_create_time);
			createTime.setText(String.valueOf(formatTimeAgo(channel.getUpdateTime())));
			contentText = (TextView)contentView.findViewById(R.id.id_channel_detail_content);
			contentText.setTypeface(BaseApplication.contentTypeface);
			contentText.setText(detail.getContent());
			mediaContainer = (LinearLayout)contentView.findViewById(R.id.id_channel_detail_container);
			RelativeLayout videoLayout =(RelativeLayout)LayoutInflater.from(this).inflate(R.layout.activity_play, null);
			videoView = (VideoView) videoLayout.findViewById(R.id.video_view);
			// The video block gets a fixed height of 600 pixels.
			videoLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,600));
			commentNum =(TextView)contentView.findViewById(R.id.id_channel_detail_comment_num);
			commentNum.setText("共" + detail.getReviewNum() + "条评论");
			mediaContainer.addView(videoLayout);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			contentView.setLayoutParams(params);
			listView.addHeaderView(headerView);
			listView.addHeaderView(contentView);
			adapter = new ReviewAdapter(this);
			listView.setAdapter(adapter);
			// The video view is set up after it is in the list: on-demand type, a cover from
			// playerUrl when present, and type, URL and id from the first resource only when the
			// resource list is not empty.
			videoView.hideTopPanel();
			videoView.setType(VideoView.TYPE_VOD);
			if(detail.getPlayerUrl()!=null){
				if(detail.getPlayerUrl().contains("http")){
					videoView.setLoadImage(detail.getPlayerUrl());
				}else{
					videoView.setLoadImage(SystemConfig.SERVER_IP + detail.getPlayerUrl());
				}
			}
			if(detail.getResList().size()!=0){
				videoView.setVtypes(detail.getResList().get(0).getRemark1());
				videoView.setUrl(detail.getResList().get(0).getUrl());
				videoView.setProId(detail.getResList().get(0).getResId());
			}
			videoView.setBackward(true);
			videoView.setTitle(detail.getContent());

		}

	}


	/**
	 * Dispatches each reply by subtype; every branch ends in super.doSucess so the base class
	 * still handles the reply.
	 */
	@Override
	public boolean doSucess(CSDResponse response, String requestUrl, String subtype) {

		if ("player/like".equals(subtype)) {
			// On 200 the icon and count are redrawn from the model toggleLike already changed.
			// Otherwise that change is undone, e.g. up 0 with 11 likes goes back to up 1 with 10;
			// the header was never redrawn for it, so nothing needs refreshing.
			if (response.getCode().equals("200")) {
				if(detail.getUp()==0){
					goodImg.setImageResource(R.drawable.channel_detail_good_selected);
				}else{
					goodImg.setImageResource(R.drawable.channel_detail_good_default);
				}
				goodNum.setText(String.valueOf(detail.getLikeNum()));
			} else if (detail.getUp()==0) {
				detail.setUp(1);
				detail.setLikeNum(detail.getLikeNum() - 1);
			} else {
				detail.setUp(0);
				detail.setLikeNum(detail.getLikeNum() + 1);
			}
			return super.doSucess(response, requestUrl, subtype);
		} else if("player/hotReviewList".equals(subtype)) {
			List<ConReviewView> hotList;
			// The data is a JSON string whose reviewList field holds the reviews.
			String jsonString = (String)response.getData();
			JSONObject jsonObj = JSON.parseObject(jsonString);
			String reviewList = jsonObj.getString("reviewList");
			hotList= JSONArray.parseArray(reviewList, ConReviewView.class);
			adapter.getHotReviews().clear();
			adapter.setHotReviews(hotList);
			// Requesting the latest reviews only now keeps the hot list in place before
			// mergeReviews runs.
			formatDate(detail.getId(),"1","1");
			return super.doSucess(response, requestUrl, subtype);
		}else if("player/reviewList".equals(subtype)){
			List<ConReviewView> latestList;
			String jsonString = (String)response.getData();
			JSONObject jsonObj = JSON.parseObject(jsonString);
			String reviewList = jsonObj.getString("reviewList");
			latestList= JSONArray.parseArray(reviewList, ConReviewView.class);
			// The latest and combined lists are both cleared first so that a repeated reply does
			// not duplicate entries.
			adapter.getLatestReviews().clear();
			adapter.getAllReviews().clear();
			adapter.setLatestReviews(latestList);
			adapter.mergeReviews();
			adapter.notifyDataSetChanged();
			return super.doSucess(response, requestUrl, subtype);
		}else if("player/review".equals(subtype)){
			// sendComment already put the new review at index 0 of the latest list; on 200 the
			// combined list is rebuilt to show it, otherwise that entry is removed again.
			if (response.getCode().equals("200")) {
				com.sina.weibo.sdk.b.l.a(this, getResources().getString(R.string.comment_success), 1000);
				adapter.getAllReviews().clear();
				adapter.mergeReviews();
				adapter.notifyDataSetChanged();
			} else {
				adapter.getLatestReviews().remove(0);
			}
			return super.doSucess(response, requestUrl, subtype);
		}else if("player/up".equals(subtype)){
			if (response.getCode().equals("200")) {
				adapter.notifyDataSetChanged();
			}
			return super.doSucess(response, requestUrl, subtype);
		}else{
			return super.doSucess(response, requestUrl, subtype);
		}
	}

    /**
     * Gives the view full-width, wrap-content LinearLayout params with 15dp side margins and a
     * 10dp top margin, converted to pixels by DeviceInfo.dip2px, so the view must go into a
     * LinearLayout such as mediaContainer.
     */
    private void applyMargins(View view) {
        int topMargin = DeviceInfo.dip2px(this, 10);
        int margin = DeviceInfo.dip2px(this, 15);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, topMargin, margin, 0);
        view.setLayoutParams(params);
    }

    /**
     * Flips the like state before the request: up 1 becomes 0 with likeNum plus one, and up 0
     * becomes 1 with likeNum minus one. The request then sends 1 when the post is now liked and 0
     * when it is not, and doSucess undoes the flip if the answer is not 200.
     */
    private void toggleLike(ConD dynamic, String type) {
        if (dynamic.getUp()==0) {
            dynamic.setUp(1);
            dynamic.setLikeNum(dynamic.getLikeNum() - 1);
        } else {
            dynamic.setUp(0);
            dynamic.setLikeNum(dynamic.getLikeNum() + 1);
        }

        if (dynamic.getUp()==0) {
            MenuReviewApi.getInstance().requestLike(channelId, String.valueOf(dynamic.getId()), type, "1",this);
        } else if (dynamic.getUp()==1){
            MenuReviewApi.getInstance().requestLike(channelId, String.valueOf(dynamic.getId()), type, "0",this);
        }
    }

    /**
     * Starts the review chain: hot reviews first, and their reply requests the latest ones.
     */
    private void loadReviewList(String id,String orderType) {
		MenuReviewApi.getInstance().requestHotReviewList(channelId, id, orderType, this);
	}

	/**
	 * Requests the latest reviews of resId older than now, which the player/reviewList reply merges
	 * with the hot ones.
	 */
	private void formatDate(String resId, String type, String direction) {
		Date date = new Date();
		HashMap<String, String> kv = new HashMap<String, String>();
		kv.put("channelId", channelId);
		kv.put("resId", resId);
		kv.put("type", type);
		kv.put("currentTime", dateFormat.format(date));
		kv.put("direction", direction);
		MenuReviewApi.getInstance().requestReviewListWithParams(kv, this);
	}

	/* 被回复评论的参数 */
	private HashMap<String, String> replyTarget;


	EditText commentInput;
	Button sendButton;
	String commentText;

	/**
	 * detailId is taken from detail here and later serves as resId for top-level comments;
	 * listView has to be found before setupHeader inflates and adds the headers.
	 */
	private void initViews() {
		detailId = detail.getId();
		listView = (ListView) findViewById(R.id.id_channel_detail);
		setupHeader(contentType);
		commentInput = (EditText) findViewById(R.id.et_sendmessage);
		commentInput.addTextChangedListener(textWatcher);
		commentInput.setOnFocusChangeListener(focusListener);
		faceLayout = (RelativeLayout)findViewById(R.id.ll_facechoose);
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.requestFocus();
		sendButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sendComment();
			}
		});

	}

	/**
	 * Empty text only shows a prompt. Otherwise a logged-in user posts a reply when replyTarget
	 * has entries, or else a top-level comment on detailId, and a local copy goes in at index 0 of
	 * the latest list for doSucess to keep or remove. The input is cleared, the face panel hidden
	 * and the keyboard closed even when the login check fails.
	 */
	final void sendComment() {
		if (TextUtils.isEmpty(commentText)) {
			com.sina.weibo.sdk.b.l.a(this, getResources().getString(R.string.please_input_comment), 1000);
		} else {
			if(checkLogin(false, true)){
				HashMap<String, String> params = new HashMap<String, String>();
				ConReviewView review = new ConReviewView();
				if (replyTarget != null && replyTarget.size() != 0) {
					params.put("channelId", channelId);
					params.put("resId", replyTarget.get("resId"));
					params.put("reviewId", replyTarget.get("reviewId"));
					params.put("rootId", replyTarget.get("rootId"));
					params.put("content", commentText);
					params.put("type", "2");
					params.put("pUserId", replyTarget.get("pUserId"));
					params.put("pUserName", replyTarget.get("pUserName"));
					params.put("pUserHead", replyTarget.get("pUserHead"));

					review.setPUserId(replyTarget.get("pUserId"));
					review.setPUserName(replyTarget.get("pUserName"));
					review.setPUserHead(replyTarget.get("pUserHead"));
					review.setParentId(replyTarget.get("parentId"));
					// Emptying the target makes the next comment top-level unless a new target is
					// set.
					replyTarget.clear();
				}   else {
					params.put("channelId", channelId);
					// A null detailId is sent as an empty resId.
					params.put("resId", detailId == null ? "" : detailId);
					params.put("reviewId", "");
					params.put("rootId", "");
					params.put("content", commentText);
					params.put("type", "2");
					params.put("pUserId", "");
					params.put("pUserName", "");
					params.put("pUserHead", "");

					review.setPUserId("");
					review.setPUserName("");
					review.setPUserHead("");
					review.setParentId("");
				}

				// The local copy is built only after the request is issued and carries the current
				// user's details, a zero up count and up set to 1.
				MenuReviewApi.getInstance().postReview(params, this);
				review.setCreateTime(new Timestamp(System.currentTimeMillis()));
				review.setContent(commentText);
				review.setChannelId(channelId);
				review.setUpNum(0);
				review.setType(1);

				User user = UserManager.getInstance().getUser();
				// The user's head field is itself a JSON string, and its getS value becomes the
				// local review's avatar.
				ImageUrlView head = JSON.parseObject(user.getHead(),ImageUrlView.class);
				review.setUserHead(head.getS());
				review.setUserName(user.getNickname());
				review.setUserId(user.getUserId());
				review.setUp(1);
				adapter.getLatestReviews().add(0, review);
			}

			commentInput.getText().clear();
			if (faceLayout.getVisibility() == View.VISIBLE) {
				faceLayout.setVisibility(View.GONE);
			}
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
		}
	}



	/**
	 * Both listeners are built with this activity as field initializers, before onCreate runs, and
	 * initViews attaches them to the comment box.
	 */
	private View.OnFocusChangeListener focusListener = new DetailFocusListener(
			this);


	private TextWatcher textWatcher = new DetailTextWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_detail_layout);
		initViews();
		// Asks for hot reviews with order type 1; the latest reviews follow from doSucess.
		loadReviewList(detail.getId(),"1");
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
