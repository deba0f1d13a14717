/*
 * Shows a channel screen as one list: a header with the channel video, logo, name, follower count
 * and action buttons, and rows of channel dynamics loaded page by page. onCreate reads the intent
 * extras, builds the header and video from the ChannelIndexView cached in ChannelCache, then
 * requests channel info and the first review page. Every reply comes back through doSucess, which
 * branches on the response URL to fill the header, append rows with duplicates removed, switch the
 * follow state or feed danmaku comments. currentPage and loadComplete carry the paging state
 * between onDynamicsLoaded and loadMoreReviews. On destroy, a play-history record is saved to
 * preferences and queued on HistoryActivity's static maps when the header video is the selected
 * item.
 */
package com.letv.bigstar.platform.biz.channel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.pushservice.PushManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.channel.adapter.DynamicsAdapter;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.history.HistoryActivity;
import com.letv.bigstar.platform.biz.model.RecAttention;
import com.letv.bigstar.platform.biz.model.UserVedioView;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.ConDynamicView;
import com.letv.bigstar.platform.biz.model.view.ConReviewView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.biz.model.view.ReviewListView;
import com.letv.bigstar.platform.biz.product.ProductsActivity;
import com.letv.bigstar.platform.biz.service.AudioManagerService;
import com.letv.bigstar.platform.biz.share.ShareManager;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;
import com.letv.bigstar.platform.lib.utils.ScreenUtil;
import com.letv.bigstar.platform.lib.utils.SettingSwichUtil;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.media.DanmakuManager;
import com.letv.bigstar.platform.lib.widget.media.VideoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The activity passes itself as the callback to each MenuReviewApi request, so all network results
 * arrive in the overridden doSucess on this instance.
 */
public class ChannelActivity extends BizBaseAct{

	/**
	 * 频道Id
	 */
	String channelId;
	/**
	 * 频道信息
	 */
	private ChannelView channelView;

	/**
	 * 频道视频信息
	 */
	ChannelIndexView channelIndexView;

	/**
	 * 是否加载结束
	 */
	boolean loadComplete;

	/**
	 * 是否动态显示弹幕
	 */
	boolean dynamicDanmu;

	private LayoutInflater inflater;

	/**
	 * 屏幕高度的一半
	 */
	int halfScreenHeight;

	/**
	 * 动态列表控件
	 */
	ListView listView;

	/**
	 * 动态列表加载进度
	 */
	View progressFooter;

	/**
	 * 包含视频的头布局
	 */
	private View headerView;

	/**
	 * 频道LOGO名字等布局
	 */
	private LinearLayout nameLayout;

	/**
	 * 头部背景图
	 */
	ImageView headBg;
	/**
	 * 频道LOGO
	 */
	private SimpleDraweeView logo;
	/**
	 * 频道名字
	 */
	private TextView nameText;
	/**
	 * 关注人数
	 */
	private TextView focusNumText;

	/**
	 * 关注按钮
	 */
	private ImageView focusButton;
	/**
	 * 分享按钮
	 */
	private ImageView shareButton;
	/**
	 * 产品按钮
	 */
	private ImageView productButton;
	/**
	 * 弹幕开关
	 */
	private CheckBox danmuCheckBox;
	/**
	 * 返回按钮
	 */
	private ImageButton backButton;
	/**
	 * 动态列表适配器
	 */
	DynamicsAdapter adapter;

	/**
	 * 视频视图
	 */
	VideoView videoView;
	/**
	 * 视频控件容器
	 */
	private RelativeLayout		videoContainer;
	/**
	 * 封面
	 */
	private SimpleDraweeView	videoImage;
	/**
	 * 播放按钮
	 */
	private ImageButton			playButton;

	/**
	 * Empty until the channel info reply sets it from the small head image URL; the share button
	 * sends whatever value it holds at the time of the tap.
	 */
	String shareUrl = "";

	/**
	 * -1 means no start position was passed. Any other value forces playback in initVideo and is
	 * handed to the VideoView as the seek position in playVideo.
	 */
	private int position = -1;

	private HashMap<String, String> reviewCache=new HashMap<String,String>();

	/**
	 * US symbols keep the decimal separator a dot, which Double.valueOf in doSucess needs in order
	 * to parse the formatted text back.
	 */
	private DecimalFormat numberFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));

	private final int firstPageSize = 10;

	/**
	 * Page size of the first review request made in loadChannelInfo.
	 */
	private final int pageSize = 20;

	/**
	 * Page size used by loadMoreReviews for each later page.
	 */
	private int loadMorePageSize = 20;

	/**
	 * Next review page to request. It starts at 1 and is rewritten by onDynamicsLoaded from the
	 * server's current page, plus one while more pages remain.
	 */
	private int currentPage = 1;

	/**
	 * Requests 30 reviews for one list row, starting from curTime, or from the current time
	 * formatted as yyyy-MM-dd HH:mm:ss when curTime is null. index is treated as a ListView
	 * position that counts the single header, so index 1 maps to the first data row. The result
	 * comes back through doSucess.
	 */
	void loadMoreDanmakus(int index, String curTime) {
		String currentTime = curTime;
		if (currentTime == null) {
			// 获取当前时间
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			currentTime = simpleDateFormat.format(new Date());
		}

		HashMap<String, String> map = new HashMap<>();
		map.put("channelId", channelId);

		map.put("resId", adapter.getDataList().get(index - 1).getId());

		map.put("type", "1");
		map.put("currentTime", currentTime);
		map.put("direction", "1");
		map.put("size", "30");
		MenuReviewApi.getInstance().requestReviewListWithParams(map,
				ChannelActivity.this);

	}
	/**
	 * Sets the container height to 16:9 of the screen width. For example, width 1080 gives 1080 *
	 * 9 / 16 = 607 after integer division.
	 */
	private void fitVideoHeight(View videoContainer){
		ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
		params.height = ScreenUtil.getScreenWidth(ChannelActivity.this) * 9 / 16;
		videoContainer.setLayoutParams(params);
	}

	/**
	 * Must run before initViews, because initVideo reads both channelId and position.
	 */
	private void readIntentExtras(){
		// 读取启动参数
		channelId = getIntent().getStringExtra("channelId");

		position = getIntent().getIntExtra("position", -1);
	}

	/**
	 * Both requests use this activity as callback. The review request asks for page currentPage,
	 * which is 1 at this point, with pageSize 20.
	 */
	private void loadChannelInfo(){
		// 加载数据
		MenuReviewApi.getInstance().requestPinfo(channelId, this);
		// 获取评论列表
		MenuReviewApi.getInstance().requestReviewList(channelId,
				String.valueOf(currentPage), String.valueOf(pageSize), this);
	}
	/**
	 * Builds the header and footer, attaches the adapter and the scroll listener, then sets up the
	 * video. Header and footer are added before setAdapter, which ListView requires on older
	 * platform versions.
	 */
	private void initViews(){

		listView = (ListView) findViewById(R.id.id_channel_star_dynamics);
		inflater = LayoutInflater.from(this);
		// Inflated against listView with attach false, so layout params resolve without adding the
		// header twice.
		headerView = inflater.inflate(R.layout.dynamic_star_action, listView, false);
		nameLayout = (LinearLayout) headerView.findViewById(R.id.id_channel_star_name_layout);

		headBg = (ImageView) headerView.findViewById(R.id.id_channel_star_head_bg);
		logo = (SimpleDraweeView) headerView.findViewById(R.id.id_channel_star_logo);

		nameText = (TextView) headerView.findViewById(R.id.id_channel_star_name);
		focusNumText = (TextView) headerView.findViewById(R.id.id_channel_star_focus_num);
		//关注按钮事件
		focusButton = (ImageView) headerView.findViewById(R.id.id_channel_action_focus);
		focusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// toggleFocus runs only when checkLogin returns true.
				if (checkLogin(false, true)) {
					toggleFocus();
				}
			}
		});
		//分享按钮事件
		shareButton = (ImageView) headerView.findViewById(R.id.id_channel_action_share);
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// channelIndexView is null when the channel is missing from ChannelCache, so
				// sharing falls back to ShareManager.defaultText as the title.
				if (channelIndexView == null) {
					ShareManager.showShareWindow(ChannelActivity.this, v, ShareManager.defaultText, shareUrl);
				} else {
					ShareManager.showShareWindow(ChannelActivity.this, v, channelIndexView.getTitle(), shareUrl);
				}
			}
		});
		//产品按钮事件
		productButton = (ImageView) headerView.findViewById(R.id.id_channel_action_product);
		productButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(ChannelActivity.this,ProductsActivity.class);
				intent.putExtra("channelId", channelId);
				startActivity(intent);
			}
		});

		//弹幕开关
		danmuCheckBox = (CheckBox) headerView.findViewById(R.id.id_channel_danmu);
		// dynamicDanmu must already be read from settings, which onCreate does before calling
		// initViews.
		danmuCheckBox.setChecked(dynamicDanmu);

		danmuCheckBox.setOnCheckedChangeListener(new DynamicSwitchListener(this));

		backButton = (ImageButton) headerView.findViewById(R.id.activity_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		listView.addHeaderView(headerView);

		progressFooter = inflater.inflate(R.layout.listview_progressbar, null);
		listView.addFooterView(progressFooter);
		adapter = new DynamicsAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(scrollListener);

		// Button that scrolls the list back to the top and hides itself. Its visibility is not set
		// anywhere else in the shown code.
		scrollTopButton = (ImageView) findViewById(R.id.id_channel_top);
		scrollTopButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listView.smoothScrollBy(0, 300);
				listView.smoothScrollToPosition(0);
				scrollTopButton.setVisibility(View.GONE);
			}
		});
		// 初始化视频视图，准备播放
		initVideo();
	}
	/**
	 * Needs headerView inflated and channelId set. The keep-screen-on flag stays on this window
	 * for as long as the activity lives.
	 */
	private void initVideo(){
		// 保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		videoContainer = (RelativeLayout) headerView.findViewById(R.id.video_container);
		fitVideoHeight(videoContainer);
		videoView = (VideoView) headerView.findViewById(R.id.video);
		videoImage = (SimpleDraweeView) headerView.findViewById(R.id.video_image);
		playButton = (ImageButton) headerView.findViewById(R.id.video_play);

		videoView.setChannelId(channelId);
		// With no cached entry, the else branch shows a grey cover with no play button, and
		// nothing on this screen can start the video.
		channelIndexView = ChannelCache.getInstance().getChannelIndexMap()
				.get(channelId);
		if (channelIndexView != null) {
			// Type 0 maps to TYPE_LIVE and type 1 to TYPE_POLLING. Any other type leaves the VideoView
			// type unchanged.
			if (channelIndexView.getType() == 0) {
				videoView.setType(VideoView.TYPE_LIVE);
			} else if (channelIndexView.getType() == 1) {
				videoView.setType(VideoView.TYPE_POLLING);
			}

			// The img field holds JSON for an ImageUrlView. L is used as the cover and S as the
			// VideoView's loading image. A value without "http" is treated as a relative path and
			// prefixed with SystemConfig.SERVER_IP.
			if (!StringUtil.isNullOrEmpty(channelIndexView.getImg())) {

				ImageUrlView imageUrlView = JSON.parseObject(
						channelIndexView.getImg(), ImageUrlView.class);
				String url = imageUrlView.getL();
				String smallUrl = imageUrlView.getS();
				Uri uri;
				if(url.contains("http")){
					uri= Uri.parse(url);
				}else {
					uri = Uri.parse(SystemConfig.SERVER_IP + url);
				}

				videoImage.setImageURI(uri);
				String smUrl;
				if(!smallUrl.contains("http")){
					smUrl= SystemConfig.SERVER_IP + smallUrl;
				}else{
					smUrl=smallUrl;
				}
				videoView.setLoadImageUrl(smUrl);
			}
			if(headerView.findViewById(R.id.back)!=null){
				headerView.findViewById(R.id.back).setVisibility(View.INVISIBLE);
			}

			videoView.setProId(channelIndexView.getProId());
			videoView.setVtypes(channelIndexView.getVtype());
			videoView.setTitle(channelIndexView.getTitle());
			// Requests the play list before any play call, using the pro id, vtype and title set
			// just above.
			videoView.requestPlayListInfo();
			videoView.setVideoViewListener(new VideoListener(this));
			playButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					ChannelActivity.this.playVideo();

				}

			});
			// 判断是否自动播放
			boolean autoWifi = SettingSwichUtil.getAutoWifi(this);
			// 如果可以自动播放，判断是否wifi环境
			if (autoWifi) {
				// Auto-play runs only when the setting is on and getNetworkType() returns TYPE_WIFI.
				if (BaseApplication.getInstance().getNetworkType() == NetworkUtil.TYPE_WIFI) {
					// 播放视频
					ChannelActivity.this.playVideo();
				}
			}



			// A start position from the intent starts playback whatever the network type, even if
			// auto-play has already started it.
			if (position != -1) {
				ChannelActivity.this.playVideo();
			}

		} else {
			videoImage.setBackgroundColor(getResources().getColor(
					R.color.color_e0e0e0));
			videoView.setVisibility(View.GONE);
			videoImage.setVisibility(View.VISIBLE);
			playButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Field initializer, so the listener is built at construction, before onCreate runs.
	 */
	AbsListView.OnScrollListener scrollListener = new ChannelScrollListener(this);

	/**
	 * Stops other audio first, then marks the header video as the adapter's current and selected
	 * item and loads it from channelIndexView. That field must be non-null on entry. Selection
	 * index 0 is what onDestroy checks before saving play history.
	 */
	final void playVideo() {

		stopPlayback();

		adapter.setCurrentVideo(videoView);
		adapter.setSelectedPosition(0);
		videoView.setVisibility(View.VISIBLE);
		videoImage.setVisibility(View.GONE);
		playButton.setVisibility(View.GONE);
		if(headerView.findViewById(R.id.back)!=null){
			headerView.findViewById(R.id.back).setVisibility(View.INVISIBLE);
		}

		videoView.setPid(channelIndexView.getPid());
		videoView.setVid(channelIndexView.getVid());
		videoView.setVtp(channelIndexView.getVtp());
		videoView.setPayType(channelIndexView.getPayType());
		videoView.setPay(channelIndexView.getPay());
		videoView.setAutoPlay(true);
		// Seeks only when the intent gave a start position. Otherwise the VideoView keeps its own
		// position.
		if(position!=-1){
			videoView.setPlayPosition(position);
		}
		videoView.setUrl(channelIndexView.getPlayerUrl());
		videoView.setProId(channelIndexView.getProId());
		videoView.setBackward(true);
	}

	/**
	 * 停止当前播放
	 */
	final void stopPlayback() {
		if(adapter!=null){
			adapter.stopAudio();
		}
		if(adapter.getPopup()!=null){
			adapter.getPopup().stopAudio();
		}
	}

	ImageView scrollTopButton;
	/**
	 * 收起频道LOGO和名字
	 */
	public void animateHeaderIn() {
		PropertyValuesHolder logoTT = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -DeviceInfo.dip2px(this,12.5f));
		PropertyValuesHolder logoTY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, DeviceInfo.dip2px(this,25f));
		PropertyValuesHolder logoSX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.666f);
		PropertyValuesHolder logoSY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.666f);

		ObjectAnimator logoAnimator = ObjectAnimator.ofPropertyValuesHolder(logo, logoTT, logoTY, logoSX, logoSY);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(logoAnimator);
		animatorSet.setDuration(1000);
		animatorSet.start();

		ObjectAnimator nameAnimator = ObjectAnimator.ofFloat(nameLayout, View.TRANSLATION_X, -DeviceInfo.dip2px(this,25f));
		nameAnimator.setDuration(1000);
		nameAnimator.start();
	}

	/**
	 * 还原频道LOGO和名字
	 */
	public void animateHeaderOut() {
		PropertyValuesHolder logoTT = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0);
		PropertyValuesHolder logoTY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0);
		PropertyValuesHolder logoSX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1);
		PropertyValuesHolder logoSY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1);

		ObjectAnimator logoAnimator = ObjectAnimator.ofPropertyValuesHolder(logo, logoTT, logoTY, logoSX, logoSY);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(logoAnimator);
		animatorSet.setDuration(1000);
		animatorSet.start();

		ObjectAnimator nameAnimator = ObjectAnimator.ofFloat(nameLayout, View.TRANSLATION_X, 0);
		nameAnimator.setDuration(1000);
		nameAnimator.start();
	}

	/**
	 * 切换关注与取消关注操作
	 */
	final void toggleFocus() {
		if (channelView.getFocus() == 0) {
			MenuReviewApi.getInstance().requestAttention(channelId, "1", this);
		} else if (channelView.getFocus() == 1) {
			MenuReviewApi.getInstance().requestAttention(channelId, "0", this);
		}
	}

	/**
	 * Swaps the playing video for its cover and shows the play button again.
	 */
	public void showCover() {
		// 显示封面
		videoView.setVisibility(View.GONE);
		videoImage.setVisibility(View.VISIBLE);
		playButton.setVisibility(View.VISIBLE);
	}
	/**
	 * Takes pageNum as the total page count and currentPage as the page just received. For
	 * example, with 3 pages: page 1 clears the list and sets the next page to 2, page 2 sets it to
	 * 3, and page 3 sets loadComplete and hides the footer. When the server reports a single page,
	 * the list is not cleared before appending.
	 */
	public void onDynamicsLoaded(List<ConDynamicView> dynamicViews, int pageNum, int currentPage) {

		this.currentPage = currentPage;
		if (currentPage == pageNum) {
			// 加载完毕
			loadComplete = true;
			progressFooter.setVisibility(View.GONE);
			// Height is 0 before the footer is laid out. Otherwise a negative top padding equal to
			// its height collapses the space it took.
			if (progressFooter.getHeight() != 0) {
				progressFooter.setPadding(0, -progressFooter.getHeight(), 0, 0);
			}
		} else {
			// Only a first page that has more pages after it resets the footer padding and drops
			// the old rows.
			if (currentPage == 1) {
				progressFooter.setPadding(0, 0, 0, 0);
				adapter.getDataList().clear();
			}
			loadComplete = false;
			this.currentPage += 1;
		}
		if (dynamicViews != null) {
			adapter.getDataList().addAll(dynamicViews);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 接口请求成功回调
	 */
	@Override
	public boolean doSucess(CSDResponse response, String requestTag, String responseUrl) {
		if (response != null && responseUrl != null) {
			if ("daka/pinfo".equals(responseUrl)) {
				// 获取频道信息
				channelView = JSON.parseObject(
						String.valueOf(response.getData()), ChannelView.class);
				if (StringUtil.isNullOrEmpty(channelView)) {
					com.sina.weibo.sdk.b.l.a(ChannelActivity.this, R.string.error_channel_already_lost, 2000);
				} else {

					// The head image is JSON for an ImageUrlView whose S URL is loaded into
					// headBg. A relative path is displayed with the SERVER_IP prefix, while the
					// listener receives the unprefixed value.
					if (!StringUtil.isNullOrEmpty(channelView.getImgHeadH())) {
						ImageUrlView urlView = JSON.parseObject(
								channelView.getImgHeadH(), ImageUrlView.class);
						String imgUrl = urlView.getS();

						DisplayImageOptions options = new DisplayImageOptions.Builder()
								.cacheInMemory(true)
								.cacheOnDisc(true)
								.considerExifParams(true)
								.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
								.bitmapConfig(Bitmap.Config.RGB_565)
								.resetViewBeforeLoading(true)
								.displayer(new SimpleBitmapDisplayer())
								.build();

						final String imageUrl ;
						if(imgUrl.contains("http")){
							imageUrl=imgUrl;
							ImageLoader.getInstance().displayImage(imgUrl, headBg, options,new BlurImageListener(this,imageUrl));
						}else {
							imageUrl=imgUrl;
							ImageLoader.getInstance().displayImage(SystemConfig.SERVER_IP+imgUrl, headBg, options,new BlurServerImageListener(this,imageUrl));
						}
					}

					if (!StringUtil.isNullOrEmpty(channelView.getImgSmallhead())) {
						ImageUrlView headUrlView = JSON.parseObject(
								channelView.getImgSmallhead(),
								ImageUrlView.class);
						String headUrl = headUrlView.getS();
						// The logo URL also becomes shareUrl, prefixed with SERVER_IP when it is
						// relative.
						if(headUrl.contains("http")){
							logo.setImageURI(Uri.parse(headUrl));
							shareUrl = headUrl;

						}else {
							logo.setImageURI(Uri.parse(SystemConfig.SERVER_IP+headUrl));
							shareUrl = SystemConfig.SERVER_IP+headUrl;
						}

					}

					if (channelView.getName() == null
							|| channelView.getName().equals("")) {
						nameText.setText(R.string.unknown);
					} else {
						nameText.setText(channelView.getName());
					}

					// Counts of 0 or below show 0, and counts under 10000 show as they are. Larger
					// ones are divided by 10000 to one decimal: 25000 becomes 2.5, and 123456
					// gives 12.3456, formatted as "12.3" with half-even rounding.
					long attentionNum = channelView.getAttentionNum();
					if (attentionNum <= 0) {
						focusNumText.setText(getString(R.string.focus_person, 0));
					} else if (attentionNum < 10000) {
						focusNumText.setText(getString(R.string.focus_person, attentionNum));
					} else {
						String data = numberFormat.format(attentionNum / 10000.0);
						focusNumText.setText(getString(R.string.focus_person_wan, Double.valueOf(data)));
					}

					focusButton.setVisibility(View.VISIBLE);
					// Focus 0 shows channel_focus. Every other value shows channel_focus_default.
					if (channelView.getFocus() == 0) {
						focusButton.setImageDrawable(getResources().getDrawable(R.drawable.channel_focus));
					} else {
						focusButton.setImageDrawable(getResources().getDrawable(R.drawable.channel_focus_default));
					}

					productButton.setVisibility(View.VISIBLE);

					shareButton.setVisibility(View.VISIBLE);

					// Stores the parsed channel in the ChannelCache singleton once the header is
					// filled.
					ChannelCache.getInstance().setChannelView(channelView);
				}
			} else if ("daka/reviewList".equals(responseUrl)) {
				if ("200".equals(response.getCode())) {

					JSONObject jsonObject = JSON.parseObject((String) response.getData());
					if (jsonObject != null) {
						// fastjson's getIntValue yields 0 when allPage or curPage is absent.
						List<ConDynamicView> dynamicList = JSONArray.parseArray(jsonObject.getString("list"),ConDynamicView.class);
						int allPage = jsonObject.getIntValue("allPage");
						int curPage = jsonObject.getIntValue("curPage");

						if (!StringUtil.isNullOrEmpty(dynamicList)) {

							List<ConDynamicView> myList = new ArrayList<>();
							Map<String, ConDynamicView> dynamicMap=adapter.getDynamicMap();
							// Drops rows whose id is already in the adapter's dynamic map and
							// records new ids there, so repeats across pages are not shown twice.
							for(ConDynamicView condm: dynamicList){
								if(!dynamicMap.containsKey(condm.getId())){
									myList.add(condm);
									adapter.getDynamicMap().put(condm.getId(), condm);
								}
							}
							if(myList!=null){
								// Runs even when every row was a duplicate, so paging still
								// advances on an all-duplicate page.
								onDynamicsLoaded(myList, allPage, curPage);
							}

						} else {
							// An empty list ends paging only while the footer is still visible.
							if (progressFooter.getVisibility() == View.VISIBLE) {
								progressFooter.setVisibility(View.GONE);
								loadComplete = true;
							}
						}
					}
				} else {
					// A non-200 reply hides the footer but leaves loadComplete unchanged.
					if (progressFooter.getVisibility() == View.VISIBLE) {
						progressFooter.setVisibility(View.GONE);
					}
				}
			} else if ("menu/attention".equals(responseUrl)) {
				if ("200".equals(response.getCode())) {
					// The reply's id is read as the new follower count. The channel id becomes the
					// single push tag: status 0 adds the tag and status 1 removes it.
					RecAttention recAttention = JSON.parseObject(String.valueOf(response.getData()),RecAttention.class);
					if (recAttention != null) {
						List<String> tags = new ArrayList<String>();
						tags.add(recAttention.getChannelId());

						channelView.setAttentionNum(Long.valueOf(recAttention.getId()));
						// The updated count is shown raw with focus_person, without the
						// ten-thousands format used on first load.
						focusNumText.setText(getString(R.string.focus_person, channelView.getAttentionNum()));

						if (recAttention.getStatus() == 0) {
							focusButton.setImageDrawable(getResources().getDrawable(R.drawable.channel_focus));
							channelView.setFocus(0);
							PushManager.setTags(getApplicationContext(), tags);
						} else if (recAttention.getStatus() == 1) {
							focusButton.setImageDrawable(getResources().getDrawable(R.drawable.channel_focus_default));
							channelView.setFocus(1);
							PushManager.delTags(getApplicationContext(), tags);
						}
					}
				}
			} else if ("player/like".equals(responseUrl)) {
				if (!response.getCode().equals("200")) {
					return super.doSucess(response, requestTag, responseUrl);
				}
			} else if ("menu/my/view/add".equals(responseUrl)) {
				if (!response.getCode().equals("200")) {
					return super.doSucess(response, requestTag, responseUrl);
				}
			} else if ("player/reviewList".equals(responseUrl)) {
				// Passes the parsed reviews to DanmakuManager and returns true, so this branch
				// skips notifyDataSetChanged and the base handler.
				ReviewListView reviewListView = JSON.parseObject((String)response.getData(), ReviewListView.class);
				if(!StringUtil.isNullOrEmpty(reviewListView)){
					List<ConReviewView> reviewList = reviewListView.getReviewList();
					DanmakuManager.getInstance(this).addComments(reviewList);
				}
				return true;
			}
			adapter.notifyDataSetChanged();
		}
		return super.doSucess(response, requestTag,	responseUrl);
	}


	/**
	 * Uses currentPage as onDynamicsLoaded left it, which already points at the next page to
	 * fetch.
	 */
	public void loadMoreReviews() {
		MenuReviewApi.getInstance().requestReviewList(channelId, String.valueOf(currentPage), String.valueOf(loadMorePageSize), this);
	}

	/**
	 * lastPosition -1 means no danmaku is running. Resetting it keeps the later call in onDestroy
	 * from stopping a second time after onStop.
	 */
	public void stopDanmaku() {
		if (adapter.getLastPosition() != -1) {
			DanmakuManager.getInstance(ChannelActivity.this).stop();
			adapter.setLastPosition(-1);
		}
	}

	public String getChannelId() {
		return channelId;
	}

	public ChannelView getChannelView() {
		return channelView;
	}

	/**
	 * 频道页没有连接聊天室，所以没有聊天室的 vtKey；聊天室界面进入后自己取得
	 */
	public String getVtKey() {
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case VideoView.REQUEST_FULL_SCREEN:
			int playposition = data.getIntExtra("playposition", 0);
			boolean autoPlay = data.getBooleanExtra("autoPlay", false);
			int position = data.getIntExtra("current_polling_position", -1);
			VideoView videoView = adapter.getVideoView();
			if (videoView != null) {
				if (position == videoView.getCurrentPollingPosition()) {
					videoView.setPlayPosition(playposition);
					videoView.setAutoPlay(autoPlay);
				} else {
					videoView.playInPlayList(position, playposition, autoPlay);
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_layout);

		dynamicDanmu = SettingSwichUtil.getDynamicDanmu(this);
		halfScreenHeight = ScreenUtil.getScreenHeight(this) / 2;

		readIntentExtras();
		initViews();
		loadChannelInfo();

	}

	@Override
	protected void onDestroy() {

		// Stops danmaku and the background audio service before any history work.
		stopDanmaku();
		// 停止可能正在后台播放的音频
		stopService(new Intent(this, AudioManagerService.class));
		// The static playing row would otherwise keep this screen's views alive.
		DynamicsAdapter.playingImageView = null;

		// Saves history only when the header video was selected, which playVideo marks with
		// position 0.
		if (adapter.getSelectedPosition() == 0) {

			// 播放历史的保存
			UserVedioView userVedioView = new UserVedioView();
			if (!StringUtil.isNullOrEmpty(channelIndexView.getImg())) {
				userVedioView.setImg(JSON.parseObject(channelIndexView.getImg(),ImageUrlView.class).getS());
			}
			userVedioView.setPlayerUrl(channelIndexView.getPlayerUrl());
			// Play position is in milliseconds and is stored in seconds. For example, 95500 gives
			// 95.
			userVedioView.setSee(videoView.getPlayPosition() / 1000);
			userVedioView.setVedioId(channelIndexView.getProId());
			userVedioView.setVedioLen(channelIndexView.getMediaLen());
			userVedioView.setVtype(channelIndexView.getVtype());
			userVedioView.setTitle(channelIndexView.getTitle());
			// Null pid, vid, vtp and pay are stored as empty strings.
			userVedioView.setPid(channelIndexView.getPid() == null ? ""	: channelIndexView.getPid());
			userVedioView.setVid(channelIndexView.getVid() == null ? "" : channelIndexView.getVid());
			userVedioView.setVtp(channelIndexView.getVtp() == null ? "" : channelIndexView.getVtp());
			userVedioView.setPayType(channelIndexView.getPayType());
			userVedioView.setPay(channelIndexView.getPay() == null ? "" : channelIndexView.getPay());
			userVedioView.setChannelId(channelId);

			String object = JSON.toJSONString(userVedioView);
			// Keyed by pro id in the ViewHistory file, so a later view of the same video
			// overwrites the earlier record.
			SharedPreferencesUtil.saveValueTOFile(this,	channelIndexView.getProId(), object, "ViewHistory");
			if (checkLogin(false, false)) {

				// With no saved videos loaded, the record is always a pending add. Otherwise it is
				// an update when its id is already saved, and an add when it is not.
				if (HistoryActivity.savedVideos.size() != 0) {
					if (!HistoryActivity.savedVideos.containsKey(userVedioView.getVedioId())) {
						HistoryActivity.pendingAdds.put(userVedioView .getVedioId(), userVedioView);
					} else {
						HistoryActivity.pendingUpdates.put(userVedioView .getVedioId(), userVedioView);
					}
				} else {
					HistoryActivity.pendingAdds.put(userVedioView .getVedioId(), userVedioView);
				}

			}
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onStop() {
		// Stops danmaku and audio whenever the screen leaves view. The VideoView itself is not
		// stopped here.
		super.onStop();
		stopDanmaku();
		stopPlayback();
	}
}
