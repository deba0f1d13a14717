/*
 * Binds channel dynamics, which are posts that may carry a video, a voice clip or pictures, to
 * list rows and coordinates their playback. getView fills a recycled row through the holder built
 * by inflateItemView and wires the like, comment, share, play and picture taps. Video and audio
 * taps go through playVideo and handleAudioClick with the row position plus one. Starting either
 * kind stops the other. selectedPosition, currentVideoView, playingRes and isPlaying hold the
 * playback state, and changing the selection redraws the list so the selected row shows its
 * player. Audio is started and stopped by intents to AudioManagerService, and the context must be
 * a ChannelActivity.
 */
package com.letv.bigstar.platform.biz.channel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.albumview.AlbumActivity;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.biz.channel.ChannelDetailPopupWindow;
import com.letv.bigstar.platform.biz.channel.DynamicCallback;
import com.letv.bigstar.platform.biz.channel.Picture;
import com.letv.bigstar.platform.biz.model.ConRes;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.UserInfo;
import com.letv.bigstar.platform.biz.model.view.ConDynamicView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.biz.service.AudioManagerService;
import com.letv.bigstar.platform.biz.share.ShareManager;
import com.letv.bigstar.platform.lib.constant.Constant;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.ImageUtils;
import com.letv.bigstar.platform.lib.utils.ScreenUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.media.VideoView;
import com.letv.component.login.utils.UiUtils;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import master.flame.danmaku.a.aa;

/**
 * 频道主页动态适配器。
 */
public class DynamicsAdapter extends BaseAdapter {
    /**
     * Backing rows in display order; getCount, getItem and getView index it directly, while
     * playVideo indexes it with position minus one.
     */
    private List<ConDynamicView> dataList = new ArrayList<ConDynamicView>();

    private Map<String, ConDynamicView> dynamicMap = new HashMap<String, ConDynamicView>();

    /**
     * Created lazily on the first showActionPopup call and reused for every later row, so each
     * show call must reset its dynamic, type and channel.
     */
    private ChannelDetailPopupWindow popup;

    /**
     * The video view last handed to setCurrentVideo; the adapter stops it before switching to
     * another view, or when audio starts and passes null.
     */
    private VideoView currentVideoView;

    /**
     * True between playAudio and stopAudio; stopAudio only sends a stop intent while this is set.
     */
    private boolean isPlaying;

    /**
     * Resource of the last started audio; it is kept after stopAudio, so tapping the same clip
     * again replays it instead of stopping it.
     */
    private ConRes playingRes;

    /**
     * Static, so it is shared by every adapter instance; stopAudio rewinds this view's animation
     * to its first frame.
     */
    public static ImageView playingImageView;

    Context context;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    private DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));

    /**
     * Selected video row in the plus-one position space used by playVideo, where -1 means none;
     * getView shows the player on the row whose index equals this minus one.
     */
    private int selectedPosition = -1;

    private int lastPosition = -1;

    private int tempPosition = -1;

    public static Handler handler = new AnimationHandler();

    String userHeadUrl = "";

    String contentText = "";

    private String channelId;

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Ten default head drawables in order 0 to 9.
     */
    private int[] defaultHeadRes = {R.drawable.default_head_0, R.drawable.default_head_1, R.drawable.default_head_2, R.drawable.default_head_3, R.drawable.default_head_4, R.drawable.default_head_5, R.drawable.default_head_6, R.drawable.default_head_7, R.drawable.default_head_8, R.drawable.default_head_9};

    /**
     * Handed to the popup as its callback, bound to this adapter.
     */
    private DynamicCallback listener = new DynamicItemUpdater(this);

    /**
     * The context is cast to ChannelActivity here and in several handlers, so any other context
     * type fails with a ClassCastException; the channel id is read once and reused for likes, the
     * popup and video views.
     */
    public DynamicsAdapter(Context context) {
        this.context = context;
        channelId = ((ChannelActivity) this.context).getChannelId();
    }

    /**
     * Turns elapsed time into a relative label: under a minute gives "just now", under an hour
     * gives minutes, up to 24 whole hours gives hours, and anything older gives the MM-dd HH:mm
     * date. For example, 3700 seconds gives hh = 1 and the hour label with 1.
     */
    private String formatPublishTime(Timestamp publishTime) {
        int totalSeconds = (int) ((System.currentTimeMillis() - publishTime.getTime()) / 1000);
        int ss = totalSeconds % 60;
        int mm = totalSeconds / 60 % 60;
        int hh = totalSeconds / 3600;
        if (hh == 0) {
            if (mm == 0) {
                return context.getString(R.string.just_now);
            }
            return context.getString(R.string.minute_ago, mm);
        } else if (hh <= 24) {
            return context.getString(R.string.hour_ago, hh);
        }
        return dateFormat.format(publishTime);

    }

    /**
     * 根据屏幕宽度按16:9设置高
     */
    private void setHeightByScreenRatio(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Height is width times 9 / 16 in integer pixels; a 1080 px screen gives 607.
        params.height = ScreenUtil.getScreenWidth(context) * 9 / 16;
        view.setLayoutParams(params);
    }

    /**
     * Opens the shared detail popup for one dynamic, first silencing audio and pausing rather than
     * stopping any video, so the popup does not compete with playback; isComment selects the
     * comment mode and position is passed through to show.
     */
    final void showActionPopup(View anchor, int resType, ConDynamicView dynamic, boolean isComment,
            int position) {
        // 如果当前的音频正在播放，需要停止
        stopAudio();
        if (currentVideoView != null) {
            currentVideoView.pause();
        }
        if (popup == null) {
            popup = new ChannelDetailPopupWindow(context);
            popup.setCallback(listener);
        }
        popup.setDynamic(dynamic);
        popup.setContentType(resType);
        popup.setChannelId(channelId);
        popup.setChannel(((ChannelActivity) context).getChannelView());
        popup.show(anchor, isComment, position);
    }

    /**
     * Looks up nine like-head slots, which caps how many likers a row can show at nine.
     */
    private void initLikeHeads(View itemView, DynamicViewHolder holder) {
        holder.images = new SimpleDraweeView[9];
        holder.images[0] = (SimpleDraweeView) itemView.findViewById(R.id.id_like_head_0);
        holder.images[1] = (SimpleDraweeView) itemView.findViewById(R.id.id_like_head_1);
        holder.images[2] = (SimpleDraweeView) itemView.findViewById(R.id.id_like_head_2);
        holder.images[3] = (SimpleDraweeView) itemView.findViewById(R.id.id_like_head_3);
        holder.images[4] = (SimpleDraweeView) itemView.findViewById(R.id.id_like_head_4);
        holder.images[5] = (SimpleDraweeView) itemView.findViewById(R.id.id_like_head_5);
        holder.images[6] = (SimpleDraweeView) itemView.findViewById(R.id.id_like_head_6);
        holder.images[7] = (SimpleDraweeView) itemView.findViewById(R.id.id_like_head_7);
        holder.images[8] = (SimpleDraweeView) itemView.findViewById(R.id.id_like_head_8);
    }

    /**
     * 展示点赞或取消点赞动画
     */
    private void toggleLike(View target, final ConDynamicView dynamic, String resType) {
        // 定义一个ImageView覆盖在点赞按钮上,开始动画,播放完删除
        final ImageView imageView = new ImageView(context);
        imageView.setVisibility(View.INVISIBLE);
        final RelativeLayout contentView = (RelativeLayout) ((ChannelActivity) context).findViewById(R.id.id_channel_layout);
        // The view is added before its layout params are read, because the parent assigns the
        // RelativeLayout params that the cast below relies on.
        contentView.addView(imageView);
        AnimationDrawable drawable = null;
        int[] location = new int[2];
        RelativeLayout.LayoutParams animateParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        animateParams.width = DeviceInfo.dip2px(context, 100);
        animateParams.height = DeviceInfo.dip2px(context, 165);
        // 如果动态已点赞
        if (dynamic.getUp() == 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackground(context.getResources().getDrawable(R.drawable.favorite_out));
            target.getLocationInWindow(location);
            // The unlike animation sits up and to the left of the button; the like animation below
            // is shifted one button width left and its full height up, using window coordinates
            // from getLocationInWindow.
            imageView.setX(location[0] - animateParams.width / 4 - 20);
            imageView.setY(location[1] - animateParams.height / 6 - target.getHeight());
            drawable = (AnimationDrawable) imageView.getBackground();
            if (!drawable.isRunning()) {
                drawable.start();
            }
            MenuReviewApi.getInstance().requestLike(channelId, String.valueOf(dynamic.getId()), resType, "1", (ChannelActivity) context);
            dynamic.setUp(1);
            dynamic.setLikeNum(dynamic.getLikeNum() - 1);
        } else if (dynamic.getUp() == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackground(context.getResources().getDrawable(R.drawable.favorite_in));
            target.getLocationInWindow(location);
            imageView.setX(location[0] - target.getWidth());
            imageView.setY(location[1] - animateParams.height);
            drawable = (AnimationDrawable) imageView.getBackground();
            if (!drawable.isRunning()) {
                drawable.start();
            }
            MenuReviewApi.getInstance().requestLike(channelId, String.valueOf(dynamic.getId()), resType, "0", (ChannelActivity) context);
            dynamic.setUp(0);
            dynamic.setLikeNum(dynamic.getLikeNum() + 1);
        }
        // The delay is the sum of all frame durations, so the overlay task runs once the animation
        // has played through; for example, ten 50 ms frames give 500 ms.
        int duration = 0;
        for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
            duration += drawable.getDuration(i);
        }
        // The handler is created on the calling thread's looper, which here is the UI thread that
        // ran the tap.
        new Handler().postDelayed(new RemoveViewTask(this, contentView, imageView), duration);
    }

    /**
     * 根据图片的width和height调整图片的大小
     */
    private void fitImageSize(ImageView view, String[] sizes) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        int maxWidth = DeviceInfo.dip2px(context, 200);
        int width = Integer.valueOf(sizes[0]);
        int height = Integer.valueOf(sizes[1]);
        if (height > width) {
            layoutParams.height = maxWidth;
            layoutParams.width = maxWidth * width / height;
        } else {
            layoutParams.width = maxWidth;
            layoutParams.height = maxWidth * height / width;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Toggles audio for one clip: the same clip while it plays stops it, the same clip while
     * stopped replays it, and a different clip stops the current one and then plays the new one.
     * The URL gets the server prefix when it lacks "http", and the position is recorded as the
     * temp position.
     */
    private void handleAudioClick(ConRes res, ImageView iv, int position) {
        String url = res.getUrl();
        if (!url.contains("http")) {
            url = SystemConfig.SERVER_IP + url;
        }
        setTempPosition(position);
        if (playingRes != null) {
            if (playingRes.getId().equals(res.getId())) { // 点击的音频正在播放
                if (isPlaying) {
                    // 停止播放
                    stopAudio();
                } else {
                    playAudio(res, iv, url);
                }
            } else { // 点击的不是播放的音频
                // 停止其他正在播放的音频
                stopAudio();
                // 播放此音频
                playAudio(res, iv, url);
            }
        } else { // 之前没有播放音频
            playAudio(res, iv, url);
        }
    }

    /**
     * Builds the duration label as hours with ":", minutes with an apostrophe and seconds with a
     * double quote, leaving out zero parts. For example, 3725 gives 1:2'5" and 60 gives 1'. Hours
     * wrap per day, so 90000 gives 1: alone, and a duration that is all zeros gives 0".
     */
    private String formatDuration(int duration) {
        int secondPerDay = 60 * 60 * 24;
        int secondPerHour = 60 * 60;
        long hh = duration % secondPerDay / secondPerHour;
        long mm = duration % secondPerHour / 60;
        long ss = duration % 60;

        String tempHH = "";
        String tempMM = "";
        String tempSS = "";

        if (hh == 0) {
            tempHH = "";
        } else {
            tempHH = hh + ":";
        }
        if (mm == 0) {
            tempMM = "";
        } else {
            tempMM = mm + "'";
        }

        if (ss == 0) {
            tempSS = "";
        } else {
            tempSS = ss + "\"";
        }

        if (tempHH.equals("") && tempMM.equals("") && tempSS.equals("")) {
            return "0\"";
        } else {
            return tempHH + tempMM + tempSS;
        }
    }

    /**
     * Inflates one row and caches every sub-view in a holder stored as the tag, which getView
     * reads back for recycled rows. Some holder fields are bound to views whose ids differ from
     * the field names, so contentText shows the publish time and timeText shows the content.
     */
    private View inflateItemView() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.dynamic_list_item, null);
        DynamicViewHolder holder = new DynamicViewHolder();
        holder.avatar = (SimpleDraweeView) itemView.findViewById(R.id.id_author_head);
        holder.nameText = (TextView) itemView.findViewById(R.id.id_author_name);
        holder.contentText = (TextView) itemView.findViewById(R.id.publish_time);
        holder.timeText = (TextView) itemView.findViewById(R.id.dynamic_text);
        holder.infoLayout = (LinearLayout) itemView.findViewById(R.id.id_like_list_container);
        initLikeHeads(itemView, holder);
        holder.countText = (TextView) itemView.findViewById(R.id.dynamic_good_num);
        holder.likeIcon = (ImageView) itemView.findViewById(R.id.dynamic_good_img);
        holder.mediaFrame = (FrameLayout) itemView.findViewById(R.id.dynamic_comment_container);
        holder.playIcon = (ImageView) itemView.findViewById(R.id.dynamic_comment_img);
        holder.likeCount = (TextView) itemView.findViewById(R.id.dynamic_comment_num);
        holder.commentIcon = (ImageView) itemView.findViewById(R.id.dynamic_share_img);
        holder.actionBar = (LinearLayout) itemView.findViewById(R.id.line_bottom);
        // 图文单元
        holder.likeLayout = (LinearLayout) itemView.findViewById(R.id.id_res_layout);
        // 图片单元
        holder.commentLayout = (LinearLayout) itemView.findViewById(R.id.dynamic_img_container);
        holder.shareLayout = (LinearLayout) itemView.findViewById(R.id.dynamic_multi_img_container);
        holder.likeImage = (ImageView) itemView.findViewById(R.id.dynamic_img_single);
        holder.commentImage = (ImageView) itemView.findViewById(R.id.dynamic_first);
        holder.shareImage = (ImageView) itemView.findViewById(R.id.dynamic_second);
        holder.moreImage = (ImageView) itemView.findViewById(R.id.dynamic_third);
        holder.shareCount = (TextView) itemView.findViewById(R.id.dynamic_third_img_num);
        // 音频录制单元
        holder.bottomLayout = (LinearLayout) itemView.findViewById(R.id.dynamic_voice_container);
        holder.followButton = (Button) itemView.findViewById(R.id.id_voice_pao_button);
        holder.closeIcon = (ImageView) itemView.findViewById(R.id.id_voice_pao_anim);
        holder.titleText = (TextView) itemView.findViewById(R.id.id_voice_duration);
        // 视频单元
        holder.headerLayout = (RelativeLayout) itemView.findViewById(R.id.dynamic_video_container);
        // The video container is fixed at 16:9 once at inflate time, so recycled rows keep that
        // height.
        setHeightByScreenRatio(holder.headerLayout);
        holder.videoView = (VideoView) itemView.findViewById(R.id.id_dynamic_video);
        holder.videoCover = (SimpleDraweeView) itemView.findViewById(R.id.dynamic_video_image);
        holder.playButton = (ImageButton) itemView.findViewById(R.id.dynamic_video_play);
        holder.danmakuView = (aa) itemView.findViewById(R.id.dynamic_danmaku_view);
        itemView.setTag(holder);
        return itemView;
    }

    /**
     * 获取偏移position得到的ConDynamics对象
     */
    public ConDynamicView getDynamic(int position) {
        return dataList.get(position);
    }

    /**
     * 播放音频
     * 
     * @param res 资源对象
     * @param iv 声音的ImageView
     * @param url 音频下载url
     */
    public void playAudio(ConRes res, ImageView iv, String url) {
        // 暂停视频的播放
        setCurrentVideo((VideoView) null);
        setSelectedPosition(-1);
        AnimationDrawable drawable = (AnimationDrawable) iv.getDrawable();
        drawable.start();
        // 开启服务播放音频
        Intent intent = new Intent(context, AudioManagerService.class);
        intent.putExtra("action", Constant.MSG_AUDIO_PLAY);
        intent.putExtra("type", "audio");
        intent.putExtra("url", url);
        intent.putExtra("from", "DynamicsAdapter");
        context.startService(intent);
        playingRes = res;
        playingImageView = iv;
        isPlaying = true;
    }

    /**
     * Only acts when the view changes: the old view is stopped, and a selected position of 0 makes
     * the activity show its cover again. Passing null stops the current video without choosing a
     * new one.
     */
    public void setCurrentVideo(VideoView videoView) {
        if (currentVideoView != videoView) {
            if (currentVideoView != null) {
                currentVideoView.stop();
                if (selectedPosition == 0) {
                    ((ChannelActivity) context).showCover();
                }
            }
            currentVideoView = videoView;
        }
    }

    /**
     * 播放视频
     */
    public void playVideo(final VideoView videoView, int position) {
        int resType = getResType(position - 1);
        if (resType == 0) {
            videoView.setAutoPlay(true);
            // When this is false the current view equals videoView, so the resume branch below
            // works on the same view that was passed in.
            if (selectedPosition != position || currentVideoView != videoView) {
                // 停止音频播放
                stopAudio();
                // 停止上一个视频播放
                if (currentVideoView != null) {
                    currentVideoView.stop();
                }
                setCurrentVideo(videoView);
                setSelectedPosition(position);
                ConDynamicView dynamic = dataList.get(position - 1);
                List<ConRes> resList = dynamic.getResList();
                if (!StringUtil.isNullOrEmpty(resList) && resList.get(0) != null) {
                    try {
                        // A bad player URL only skips the load image; the remaining playback
                        // fields are still set.
                        ImageUrlView imageUrlView = JSON.parseObject(dynamic.getPlayerUrl(), ImageUrlView.class);
                        String url = imageUrlView.getS();
                        if (!url.contains("http")) {
                            url = SystemConfig.SERVER_IP + url;
                        }
                        videoView.setLoadImageUrl(url);
                    } catch (Exception e) {
                    }
                    videoView.setChannelId(channelId);
                    videoView.setTitle(dynamic.getContent());
                    videoView.hideTopPanel();
                    videoView.setType(VideoView.TYPE_VOD);
                    videoView.setPlayPosition(0);
                    videoView.setBackward(true);
                    videoView.setPid(resList.get(0).getPid());
                    videoView.setVid(resList.get(0).getVid());
                    videoView.setVtp(resList.get(0).getVtp());
                    videoView.setPayType(resList.get(0).getPayType());
                    videoView.setPay(resList.get(0).getPay());
                    videoView.setVtypes(resList.get(0).getRemark1());
                    videoView.setUrl(resList.get(0).getUrl());
                    videoView.setProId(resList.get(0).getResId());
                } else {
                    UiUtils.showToast(context, R.string.error_parse_play_url);
                }
            } else if (!currentVideoView.isPlaying()) {
                // 同一个视频处于暂停状态，继续播放
                currentVideoView.start();
            }
        }
    }

    /**
     * 获取数据
     */
    public List<ConDynamicView> getDataList() {
        return dataList;
    }

    public void setSelectedPosition(int position) {
        // The list is only redrawn when the value actually changes, so repeated calls with the
        // same position cost nothing.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public Map<String, ConDynamicView> getDynamicMap() {
        return dynamicMap;
    }

    public void setLastPosition(int position) {
        this.lastPosition = position;
    }

    public VideoView getVideoView() {
        return currentVideoView;
    }

    public void setTempPosition(int tempPosition) {
        this.tempPosition = tempPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns the first resource's type, where 0 is video, 1 is audio and 2 is pictures as getView
     * uses them, or -1 when the dynamic has no resources.
     */
    public int getResType(int position) {
        List<ConRes> resList = dataList.get(position).getResList();
        if (resList != null && resList.size() > 0) {
            return resList.get(0).getType();
        }
        return -1;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public int getTempPosition() {
        return tempPosition;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return getDynamic(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View itemView;
        // A recycled row keeps whatever the previous binding left, which is why each section below
        // sets both its visible and hidden states.
        if (convertView == null) {
            itemView = inflateItemView();
        } else {
            itemView = convertView;
        }
        final int resType = getResType(position);
        final ConDynamicView dynamic = dataList.get(position);
        List<ConRes> resList = dynamic.getResList();
        final DynamicViewHolder holder = (DynamicViewHolder) itemView.getTag();
        // The resource area is shown only when resources exist, and only the container for the
        // first resource's type is visible inside it; with no resources the whole area is hidden
        // and the inner containers are left as they were.
        if (resList != null && resList.size() > 0) {
            holder.likeLayout.setVisibility(View.VISIBLE);
            holder.commentLayout.setVisibility(resType == 2 && resList.size() > 0 ? View.VISIBLE : View.GONE);
            holder.bottomLayout.setVisibility(resType == 1 && resList.size() > 0 ? View.VISIBLE : View.GONE);
            holder.headerLayout.setVisibility(resType == 0 && resList.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            holder.likeLayout.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionPopup(v, resType, dynamic, false, position);
            }
        });

        // The first row never shows the like, comment and share bar.
        if (position == 0) {
            holder.actionBar.setVisibility(View.GONE);
        } else {
            holder.actionBar.setVisibility(View.VISIBLE);
        }
        // 设置头像
        if (!StringUtil.isNullOrEmpty(dynamic.getUserHead())) {
            // Head fields are JSON ImageUrlView strings; the S field is used, with the server
            // prefix added when it lacks "http".
            ImageUrlView imageUrlView = JSON.parseObject(dynamic.getUserHead(), ImageUrlView.class);
            String headPath = imageUrlView.getS();
            if (!headPath.contains("http")) {
                holder.avatar.setImageURI(Uri.parse(SystemConfig.SERVER_IP + headPath));
                userHeadUrl = SystemConfig.SERVER_IP + headPath;
            } else {
                holder.avatar.setImageURI(Uri.parse(headPath));
                userHeadUrl = headPath;
            }
        } else {
            holder.avatar.setImageURI((Uri) null);
        }
        // userHeadUrl is shared by all rows, so it is captured here, and only when this row has a
        // head, so the share button never reuses the previous row's head.
        final String shareHeadUrl = StringUtil.isNullOrEmpty(dynamic.getUserHead()) ? "" : userHeadUrl;
        // 设置昵称
        holder.nameText.setText(dynamic.getUserName());
        // 设置发表时间 ,时分秒格式化
        if (!StringUtil.isNullOrEmpty(dynamic.getPublishTime())) {
            holder.contentText.setText(formatPublishTime(dynamic.getPublishTime()));
        }
        // 设置动态内容
        if (!TextUtils.isEmpty(dynamic.getContent())) {
            holder.timeText.setTypeface(BaseApplication.contentTypeface);
            holder.timeText.setText(dynamic.getContent());
            holder.timeText.setVisibility(View.VISIBLE);
            contentText = dynamic.getContent();
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
        // 设置点赞列表
        List<UserInfo> likeList = dynamic.getLikeList();
        User user = UserManager.getInstance().getUser();
        if (user != null && user.getUserId() != null) {
            UserInfo userInfo = new UserInfo(user);
            int loc = -1; // 用户是否点过赞
            if (likeList != null) {
                Collections.sort(likeList);
                loc = Collections.binarySearch(likeList, userInfo);
            }
            if (dynamic.getUp() == 0) {
                // 将自己的头像加入到点赞列表的头
                // 判断是否点过赞， 如果点过
                if (likeList == null) {
                    likeList = new ArrayList<UserInfo>();
                }
                if (loc > 0) {
                    likeList.remove(loc);
                }
                // loc 0 means the user is already first, so nothing moves; a negative loc means
                // the user was not found and is inserted.
                if (loc != 0) {
                    likeList.add(0, userInfo);
                }
            } else {
                // 用户没有点赞，确保自己的头像不出现在动态列表中
                if (loc >= 0) {
                    likeList.remove(loc);
                }
            }
        }
        if (dynamic.getUp() == 0) {
            holder.likeIcon.setImageResource(R.drawable.channel_good_selected);
        } else {
            holder.likeIcon.setImageResource(R.drawable.channel_good_default);
        }
        int size = likeList != null ? likeList.size() : 0;
        // Only the first nine likers get heads; a liker with an empty head string leaves that
        // slot's previous image unchanged.
        for (int i = 0; i < holder.images.length && i < size; i++) {
            if (!StringUtil.isNullOrEmpty(likeList.get(i).getHead())) {
                ImageUrlView imageUrlView = JSON.parseObject(likeList.get(i).getHead(), ImageUrlView.class);
                String headPath = imageUrlView.getS();
                Uri imageUri;
                if (headPath.contains("http")) {
                    imageUri = Uri.parse(imageUrlView.getS());
                } else {
                    imageUri = Uri.parse(SystemConfig.SERVER_IP + imageUrlView.getS());
                }
                holder.images[i].setImageURI(imageUri);
            }
        }
        for (int i = 0; i < holder.images.length; i++) {
            if (i >= size) {
                holder.images[i].setVisibility(View.GONE);
            } else {
                holder.images[i].setVisibility(View.VISIBLE);
            }
        }
        // 点赞数量
        int likeNum = dynamic.getLikeNum();
        // Counts of 10000 or more are shown in units of ten thousand with one decimal. For
        // example, 12345 gives 1.2345, which formats to "1.2" and is passed as 1.2. US symbols
        // keep the decimal point a dot, so Double.valueOf can parse it.
        if (likeNum <= 0) {// 当点赞数量是0的时候
            holder.countText.setText(context.getString(R.string.like_number, 0));
        } else if (likeNum < 10000) {
            holder.countText.setText(context.getString(R.string.like_number, likeNum));
        } else {
            String result = decimalFormat.format(likeNum / 10000.00);
            holder.countText.setText(context.getString(R.string.like_number_wan, Double.valueOf(result)));
        }
        // 点赞操作
        holder.likeIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The like request only runs for a logged-in user, as checked through the
                // activity.
                if(((BaseActivity)context).checkLogin(false, true)) {
                    toggleLike(holder.likeIcon, dynamic, "2");
                }
            }
        });
        // 评论(展示动态內容)
        holder.mediaFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((ChannelActivity)context).checkLogin(false, true)) {
                    // The comment popup is anchored to the whole row, not to the tapped icon.
                    showActionPopup(itemView, resType, dynamic, true, position);
                }
            }
        });
        // 评论数量
        int reviewNum = dynamic.getReviewNum();
        // Same ten-thousand scheme as the like count, except that small counts are shown as bare
        // numbers.
        if (reviewNum <= 0) {
            holder.likeCount.setText(String.valueOf(0));
        } else if (reviewNum < 10000) {
            holder.likeCount.setText(String.valueOf(reviewNum));
        } else {
            String result = decimalFormat.format(reviewNum / 10000.00);
            holder.likeCount.setText(context.getString(R.string.num_wan, Double.valueOf(result)));
        }
        // 分享操作
        holder.commentIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.showShareWindow(context, v, dynamic.getContent(), shareHeadUrl);
            }
        });
        // 填充内容区域
        switch (resType) {
            case 0:
                // 如果是当前播放的视频的位置，显示播放器
                if (position == selectedPosition - 1) {
                    holder.videoCover.setVisibility(View.GONE);
                    holder.playButton.setVisibility(View.GONE);
                    holder.videoView.setVisibility(View.VISIBLE);
                } else {
                    // 设置预览图
                    if (!StringUtil.isNullOrEmpty(dynamic.getPlayerUrl())) {
                        ImageUrlView imageUrlView = JSON.parseObject(dynamic.getPlayerUrl(), ImageUrlView.class);
                        // The cover uses the L field of the player URL JSON, while playback uses
                        // the S field.
                        String preView = imageUrlView.getL();
                        Uri previewUri;
                        if (preView.contains("http")) {
                            previewUri = Uri.parse(preView);
                        } else {
                            previewUri = Uri.parse(SystemConfig.SERVER_IP + preView);
                        }
                        holder.videoCover.setImageURI(previewUri);
                    }
                    holder.videoCover.setVisibility(View.VISIBLE);
                    holder.playButton.setVisibility(View.VISIBLE);
                    holder.videoView.setVisibility(View.GONE);
                    holder.playButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The plus-one position is what playVideo and selectedPosition expect.
                            playVideo(holder.videoView, position + 1);
                        }
                    });
                }
                break;
            case 1:
                final ConRes res = resList.get(0);
                if (!StringUtil.isNullOrEmpty(res)) {
                    holder.titleText.setText(formatDuration(res.getDuration()));
                    holder.followButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The animated voice icon is passed so playAudio and stopAudio can
                            // start and rewind its animation.
                            handleAudioClick(res, holder.closeIcon, position + 1);
                        }
                    });
                }
                break;
            case 2:
                ImageView[] imageViews = new ImageView[3];
                // One picture is shown large and sized from the dimensions that getImageSize gets
                // from the M URL, and is hidden if those are unavailable. Two or more show up to
                // three S thumbnails in the multi container.
                if (resList.size() == 1) {
                    imageViews[0] = holder.likeImage;
                    holder.likeImage.setVisibility(View.VISIBLE);
                    holder.shareLayout.setVisibility(View.GONE);
                    ImageUrlView imageUrlView = JSON.parseObject(resList.get(0).getUrl(), ImageUrlView.class);
                    String width_height[] = ImageUtils.getImageSize(imageUrlView.getM());
                    if (width_height != null) {
                        fitImageSize(holder.likeImage, width_height);
                        if (!imageUrlView.getM().contains("http")) {
                            ImageUtils.loadImage(imageViews[0], SystemConfig.SERVER_IP + imageUrlView.getM(),
                                    R.color.color_e0e0e0, R.color.color_e0e0e0);
                        } else {
                            ImageUtils.loadImage(imageViews[0], imageUrlView.getM(), R.color.color_e0e0e0,
                                    R.color.color_e0e0e0);
                        }
                        // Album positions passed to the viewer are 1-based, so the single image
                        // opens at 1.
                        imageViews[0].setOnClickListener(new PictureViewListener(resList, 1));
                    } else {
                        holder.likeImage.setVisibility(View.GONE);
                    }
                } else if (resList.size() > 1) {
                    imageViews[0] = holder.commentImage;
                    imageViews[1] = holder.shareImage;
                    imageViews[2] = holder.moreImage;
                    holder.likeImage.setVisibility(View.GONE);
                    holder.shareLayout.setVisibility(View.VISIBLE);
                    try {
                        int index = 0;
                        while (index < resList.size() && index < 3) {
                            ImageUrlView imageUrlView = JSON.parseObject(resList.get(index).getUrl(), ImageUrlView.class);
                            String url = imageUrlView.getS();
                            if (!url.contains("http")) {
                                url = SystemConfig.SERVER_IP + url;
                            }
                            ImageUtils.loadImage(imageViews[index], url, R.color.color_e0e0e0, R.color.color_e0e0e0);
                            imageViews[index].setOnClickListener(new PictureViewListener(resList, index
                                    + 1));
                            index++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.shareLayout.setVisibility(View.GONE);
                    }
                }
                // With three or more pictures the third slot shows the total count; with fewer,
                // the third slot is hidden.
                if (resList.size() >= 3) {
                    holder.moreImage.setVisibility(View.VISIBLE);
                    holder.shareCount.setVisibility(View.VISIBLE);
                    holder.shareCount.setText(context.getString(R.string.total_pictures, resList.size()));
                } else {
                    holder.moreImage.setVisibility(View.GONE);
                    holder.shareCount.setVisibility(View.GONE);
                }
            default:
                break;
        }
        return itemView;
    }

    public ChannelDetailPopupWindow getPopup() {
        return popup;
    }

    /**
     * Only acts while audio is marked playing: it rewinds the icon animation to its first frame
     * and sends a stop intent. playingRes is left in place for handleAudioClick.
     */
    public void stopAudio() {
        if (playingImageView != null && isPlaying) {
            // 重置之前播放的动画
            AnimationDrawable drawable = (AnimationDrawable) playingImageView.getDrawable();
            drawable.stop();
            drawable.selectDrawable(0);
            // 停止音频播放
            Intent intent = new Intent(context, AudioManagerService.class);
            intent.putExtra("action", Constant.MSG_AUDIO_STOP);
            intent.putExtra("from", "DynamicsAdapter");
            context.startService(intent);
            isPlaying = false;
        }
    }

    /**
     * Opens the album viewer with every picture of the dynamic and starts it at the 1-based index
     * of the tapped thumbnail; for example, the second thumbnail passes 2.
     */
    class PictureViewListener implements OnClickListener {

        private List<ConRes> resList;
        private int position;

        public PictureViewListener(List<ConRes> resList, int position) {
            this.resList = resList;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // 查看图片
            Intent intent = new Intent(context, AlbumActivity.class);
            Bundle extras = new Bundle();
            ArrayList<Picture> pictureList = new ArrayList<Picture>(resList.size());
            for (int i = 0; i < resList.size(); i++) {
                Picture picture = new Picture();
                // The picture URL is the raw resource URL string, not the parsed S or M field used
                // for the thumbnails.
                picture.setUrl(resList.get(i).getUrl());
                pictureList.add(picture);
            }
            extras.putInt("AlbumActivity.extra.position", position);
            extras.putParcelableArrayList("AlbumActivity.extra.pictures", pictureList);
            intent.putExtras(extras);
            context.startActivity(intent);
        }

    }
}
