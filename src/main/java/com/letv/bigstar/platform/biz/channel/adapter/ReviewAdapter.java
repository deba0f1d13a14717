/*
 * Backs a list of channel reviews. Hot and latest reviews are supplied as separate lists, and
 * mergeReviews appends them in that order into allReviews. getView draws only from allReviews.
 * Rows reuse a ReviewHolder kept as the view tag and show a divider above the first latest review.
 * Each review gets a random background color that it then keeps, its time is shown relative to
 * now, and a ReviewUpClickListener toggles its up state. The setters only replace the lists, so
 * mergeReviews must run after them before any rows appear.
 */
package com.letv.bigstar.platform.biz.channel.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.channel.ChannelDetailPopupWindow;
import com.letv.bigstar.platform.biz.faceview.FaceSpanManager;
import com.letv.bigstar.platform.biz.model.view.ConReviewView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ReviewAdapter extends BaseAdapter {

    Context context;
    ChannelDetailPopupWindow callback;
    private List<ConReviewView> hotReviews = new ArrayList<ConReviewView>();
    private HashMap<String, ConReviewView> hotReviewsById = new HashMap<String, ConReviewView>();
    private List<ConReviewView> latestReviews = new ArrayList<ConReviewView>();
    private HashMap<String, ConReviewView> latestReviewsById = new HashMap<String, ConReviewView>();
    /**
     * Only this list feeds getCount, getItem and getView. It stays empty until mergeReviews runs.
     */
    private List<ConReviewView> allReviews = new ArrayList<ConReviewView>();


    private Random random = new Random();
    /**
     * Used only for reviews whose age in whole hours is more than 24.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * The keys run from 0 to 5 with no gaps, so random.nextInt(colorResMap.size()) always lands on
     * an existing key.
     */
    public static Map<Integer, Integer>colorResMap = new HashMap<Integer, Integer>();
    static{
        colorResMap.put(0, R.drawable.comment_yellow_bg);
        colorResMap.put(1, R.drawable.comment_purple_bg);
        colorResMap.put(3, R.drawable.comment_orange_bg);
        colorResMap.put(2, R.drawable.comment_green_bg);
        colorResMap.put(4, R.drawable.comment_red_bg);
        colorResMap.put(5, R.drawable.comment_blue_bg);
    }

    public ReviewAdapter(Context context) {
        this.context = context;
    }

    public ReviewAdapter(Context context, ChannelDetailPopupWindow callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The whole seconds elapsed since ts choose the label. Under a minute gives just_now, under an
     * hour gives minutes, and up to 24 whole hours gives hours; anything older gives the date. For
     * example, 150 s gives minute 2, 5400 s gives hour 1, and 90000 s (hour 25) falls through to
     * the date format.
     */
    private String formatTime(Timestamp ts) {
        long timestamp = ts.getTime();
        int diff = (int) ((System.currentTimeMillis() - timestamp) / 1000);

        int sec = diff % 60;
        int minute = (diff / 60) % 60;
        int hour = diff / 3600;

        if (hour == 0) {
            if (minute == 0) {
                return context.getString(R.string.just_now);
            } else {
                return context.getString(R.string.minute_ago, minute);
            }
        } else if (hour <= 24){
            return context.getString(R.string.hour_ago, hour);
        } else {
            return dateFormat.format(ts);
        }
    }

    public ConReviewView getReview(int pos) {
        return allReviews.get(pos);
    }

    public List<ConReviewView> getLatestReviews() {
        return latestReviews;
    }

    public void setLatestReviews(List<ConReviewView> latestReviews) {
        this.latestReviews = latestReviews;
    }

    public List<ConReviewView> getHotReviews() {
        return hotReviews;
    }

    public void setHotReviews(List<ConReviewView> hotReviews) {
        this.hotReviews = hotReviews;
    }

    /**
     * Hot reviews come first, so the first latest review sits at index hotReviews.size(). The
     * lists are appended to whatever allReviews already holds.
     */
    public void mergeReviews() {
        allReviews.addAll(hotReviews);
        allReviews.addAll(latestReviews);
    }

    public List<ConReviewView> getAllReviews() {
        return allReviews;
    }

    public HashMap<String, ConReviewView> getHotReviewsById() {
        return hotReviewsById;
    }

    public HashMap<String, ConReviewView> getLatestReviewsById() {
        return latestReviewsById;
    }

    @Override
    public int getCount() {
        return allReviews.size();
    }

    @Override
    public Object getItem(int pos) {
        return getReview(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // With no reviews, the given convertView is returned unchanged, and it may be null.
        if (allReviews == null || allReviews.size() == 0) {
            return convertView;
        }

        final ConReviewView review = allReviews.get(pos);

        AnimationUtils.loadAnimation(context, R.anim.good_in);
        ReviewHolder holder;
        // New rows inflate the reply layout and cache their child views in a ReviewHolder set as
        // the tag. Recycled rows read that holder back from the tag.
        if (convertView == null) {
            holder = new ReviewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.channel_detail_item_reply, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);

            holder.latestLine = (LinearLayout) convertView.findViewById(R.id.latest_line);
            holder.userHead = (SimpleDraweeView) convertView.findViewById(R.id.user_head);
            holder.userName = (TextView) convertView.findViewById(R.id.user_name);
            holder.userReply = (TextView) convertView.findViewById(R.id.user_reply);
            holder.pUserName = (TextView) convertView.findViewById(R.id.p_user_name);
            holder.createTime = (TextView) convertView.findViewById(R.id.create_time);
            holder.upNum = (TextView) convertView.findViewById(R.id.up_num);
            holder.up = (ImageView) convertView.findViewById(R.id.up);

            //评论文本
            holder.detailContent = (TextView) convertView.findViewById(R.id.detail_content);

            convertView.setTag(holder);
        } else {
            holder = (ReviewHolder) convertView.getTag();
        }

        // The separator shows only on the first latest review, which relies on the order set by
        // mergeReviews. With 3 hot reviews it appears at position 3; with no hot reviews it
        // appears at position 0.
        if (pos == hotReviews.size()) {
            holder.latestLine.setVisibility(View.VISIBLE);
        } else {
            holder.latestLine.setVisibility(View.GONE);
        }

        //回复
        if (StringUtil.isNullOrEmpty(review.getParentId())) {
            holder.userReply.setVisibility(View.GONE);
            holder.pUserName.setVisibility(View.GONE);
        } else {
            holder.userReply.setVisibility(View.VISIBLE);
            holder.pUserName.setVisibility(View.VISIBLE);
            if (StringUtil.isNullOrEmpty(review.getPUserName())) {
                holder.pUserName.setText(context.getResources().getString(R.string.unknown));
            } else {
                holder.pUserName.setText(review.getPUserName());
            }
        }
        // A value of -1 marks a review with no color yet. The chosen index is stored on the
        // review, so the review keeps its color when its row is rebound or recycled.
        if (review.getColorValue() == -1) {
            review.setColorValue(random.nextInt(colorResMap.size()));
        }
        holder.container.setBackground(context.getResources().getDrawable(colorResMap.get(review.getColorValue())));
        // The padding is set after setBackground because setting a background drawable can replace
        // the view's padding with the drawable's own.
        holder.container.setPadding(24, 17, 30, 24);

        Uri uri;
        // The head field is JSON holding an ImageUrlView. Values without "http" are treated as
        // relative and prefixed with SystemConfig.SERVER_IP. If the head is empty, the image is
        // cleared.
        if (!StringUtil.isNullOrEmpty(review.getUserHead())) {
            String headUrl = JSON.parseObject(review.getUserHead(), ImageUrlView.class).getS();
            if (headUrl.contains("http")) {
                uri = Uri.parse(headUrl);
            } else {
                uri = Uri.parse(SystemConfig.SERVER_IP + headUrl);
            }

            holder.userHead.setImageURI(uri);
        } else {
            holder.userHead.setImageURI((Uri) null);
        }
        if (review.getUserName() == null || review.getUserName().equals("")) {
            holder.userName.setText(context.getResources().getString(R.string.unknown));
        } else {
            holder.userName.setText(review.getUserName());
        }
        // getCreateTime must not return null, since formatTime calls getTime on it.
        holder.createTime.setText(formatTime(review.getCreateTime()));
        holder.upNum.setText(String.valueOf(review.getUpNum()));

        //评论文本
        holder.detailContent.setTypeface(BaseApplication.contentTypeface);
        // Emoji in the content become image spans whose width and height are both the
        // live_user_face dimension.
        int faceSize = context.getResources().getDimensionPixelOffset(R.dimen.live_user_face);
        holder.detailContent.setText(FaceSpanManager.getInstance().convertEmojiSized(context,
                review.getContent(), faceSize, faceSize));

        // An up value of 0 shows dynamic_good, and any other value shows dynamic_good_default.
        if (review.getUp() == 0) {
            holder.up.setImageDrawable(context.getResources().getDrawable(R.drawable.dynamic_good));
        } else {
            holder.up.setImageDrawable(context.getResources().getDrawable(R.drawable.dynamic_good_default));
        }
        // A new listener is made on each bind and tied to the review shown now, so a recycled row
        // never toggles the review it showed before.
        holder.up.setOnClickListener(new ReviewUpClickListener(this, review));
        return convertView;
    }

}
