/*
 * Backs a ListView of comments under a video, where the merged list shows hot comments first and
 * latest ones after them, with a divider above the first latest comment. Each row gets a random
 * coloured background that is kept on its review, along with the avatar, name, reply target,
 * relative age, like count and emoji-converted text. Tapping the like icon flips the like state
 * locally and sends it through MenuReviewApi, while tapping the row fills a reply request on the
 * VideoView and opens the keyboard on its comment popup. The Context must be a BaseActivity and
 * the view passed in must be a VideoView, because both click handlers cast them.
 */
package com.letv.bigstar.platform.biz.player.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.faceview.FaceSpanManager;
import com.letv.bigstar.platform.biz.model.view.ConReviewView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.biz.player.cache.ReviewCache;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.media.VideoView;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class VerticalCommentsAdapter extends BaseAdapter {
    /**
     * Hot comments; their count marks where the latest section starts in mergedList.
     */
    private List<ConReviewView> hotList = new ArrayList<>();
    private List<ConReviewView> latestList = new ArrayList<>();
    /**
     * The list that getView draws. The constructor replaces this default with the caller's list,
     * so mergeLists appends into the caller's own list object.
     */
    private List<ConReviewView> mergedList = new ArrayList<>();
    /**
     * Picks a background colour the first time a review is drawn.
     */
    private Random random;
    /**
     * The video view behind this list. The click handlers cast it to VideoView for the like
     * request and for the reply popup.
     */
    View view;
    Context context;
    /**
     * Reply input box, looked up from the portrait comment popup on the first row tap and reused
     * after that.
     */
    EditText commentEditText;
    /**
     * Maps a colour index to a background drawable. The keys 0 to 5 are contiguous, so any value
     * from random.nextInt(size) has an entry.
     */
    public static Map<Integer, Integer> colorBackgrounds = new HashMap<Integer, Integer>();

    static {
        colorBackgrounds.put(0, R.drawable.comment_yellow_bg);
        colorBackgrounds.put(1, R.drawable.comment_purple_bg);
        colorBackgrounds.put(3, R.drawable.comment_orange_bg);
        colorBackgrounds.put(2, R.drawable.comment_green_bg);
        colorBackgrounds.put(4, R.drawable.comment_red_bg);
        colorBackgrounds.put(5, R.drawable.comment_blue_bg);
    }

    /**
     * mergedList must not be null, since getCount and getView read it directly and mergeLists
     * fills it.
     */
    public VerticalCommentsAdapter(Context context, List<ConReviewView> mergedList, View view) {
        this.random = new Random();
        this.context = context;
        this.view = view;
        this.mergedList = mergedList;
    }

    /**
     * Despite their names, day holds hours within the day, hour holds minutes and minute holds
     * seconds. Only the largest nonzero unit is shown: 2h05m30s gives "2小时前", 90s gives "1分前" and
     * 0s gives "1秒前". Whole days count as hours, so 25h gives "25小时前".
     */
    private String formatTime(Timestamp time) {
        long ts = System.currentTimeMillis() - time.getTime();

        long day = ts / (3600 * 1000);
        long hour = ts % (3600 * 1000) / (60 * 1000);
        long minute = ts % (60 * 1000) / 1000;

        String dateStr = day == 0 ? "" : day + "小时";
        String hourStr = hour == 0 ? "" : hour + "分";
        String minuteStr = minute == 0 ? "1秒" : minute + "秒";

        String result = "无数据";
        if (!StringUtil.isNull(dateStr)) {
            result = dateStr + "前";
        } else if (!StringUtil.isNull(hourStr)) {
            result = hourStr + "前";
        } else if (!StringUtil.isNull(minuteStr)) {
            result = minuteStr + "前";
        }
        return result;
    }

    public ConReviewView getReview(int position) {
        ConReviewView conReviewView = mergedList.get(position);
        return conReviewView;
    }

    public ReviewCache getMenuReviewCache() {
        return ReviewCache.getInstance();
    }

    public List<ConReviewView> getLatestList() {
        return latestList;
    }

    public void setLatestList(List<ConReviewView> latestList) {
        this.latestList = latestList;
    }

    public List<ConReviewView> getHotList() {
        return hotList;
    }

    public void setHotList(List<ConReviewView> hotList) {
        this.hotList = hotList;
    }

    /**
     * Appends the hot list and then the latest list to mergedList without clearing it, so calling
     * this twice shows every comment twice. Set both lists before calling, and call
     * notifyDataSetChanged afterwards so the ListView redraws.
     */
    public void mergeLists() {
        mergedList.addAll(hotList);
        mergedList.addAll(latestList);
    }

    public List<ConReviewView> getMergedList() {
        return mergedList;
    }

    @Override
    public int getCount() {
        return mergedList.size();
    }

    @Override
    public Object getItem(int position) {
        return getReview(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // With an empty list, the incoming view is returned as it is; getCount is then zero, so a
        // ListView does not ask for rows.
        if (mergedList != null && mergedList.size() != 0) {
            final ConReviewView conReviewView = mergedList.get(position);
            final CommentViewHolder holder;
            AnimationUtils.loadAnimation(context, R.anim.good_in);
            // A new row is inflated only when no recycled view is given, and its child views are
            // found once and stored in the tag.
            if (view == null) {
                holder = new CommentViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.channel_detail_item_reply, null);
                holder.container = (RelativeLayout) view.findViewById(R.id.container);
                holder.latestLine = (LinearLayout) view.findViewById(R.id.latest_line);
                holder.userHead = (SimpleDraweeView) view.findViewById(R.id.user_head);
                holder.userName = (TextView) view.findViewById(R.id.user_name);
                holder.userReply = (TextView) view.findViewById(R.id.user_reply);
                holder.pUserName = (TextView) view.findViewById(R.id.p_user_name);
                holder.createTime = (TextView) view.findViewById(R.id.create_time);
                holder.upNum = (TextView) view.findViewById(R.id.up_num);
                holder.upIcon = (ImageView) view.findViewById(R.id.up);
                holder.detailContent = (TextView) view.findViewById(R.id.detail_content);
                view.setTag(holder);
            } else {
                holder = (CommentViewHolder) view.getTag();
            }

            // Hot comments come first, so the divider shows on the first latest comment. With 3
            // hot comments, position 3 gets it and every other row hides it.
            if (position == hotList.size()) {
                holder.latestLine.setVisibility(View.VISIBLE);
            } else {
                holder.latestLine.setVisibility(View.GONE);
            }

            // 判断回复载体是否为空
            if (StringUtil.isNullOrEmpty(conReviewView.getParentId())) {
                // A review without a parentId is a top-level comment, so the reply marker and the
                // target user's name are hidden.
                holder.userReply.setVisibility(View.GONE);
                holder.pUserName.setVisibility(View.GONE);
            } else {
                holder.userReply.setVisibility(View.VISIBLE);
                holder.pUserName.setVisibility(View.VISIBLE);

                // 判断被回复用户资料
                if (StringUtil.isNullOrEmpty(conReviewView.getPUserName())) {
                    // A reply whose target user name is missing shows the unknown string instead.
                    holder.pUserName.setText(context.getResources().getString(R.string.unknown));
                } else {
                    holder.pUserName.setText(
                            conReviewView.getPUserName()
                    );
                }
            }

            // 设置背景
            if (conReviewView.getColorValue() == -1) {
                // A value of -1 marks a review with no colour yet. The chosen index is stored on
                // the review, so the same comment keeps its colour when the row is bound again or
                // recycled.
                int range = colorBackgrounds.size();
                conReviewView.setColorValue(random.nextInt(range));
            }

            // Any colorValue other than -1 must already be a key from 0 to 5, because the value is
            // looked up directly in colorBackgrounds.
            holder.container.setBackground(context.getResources().getDrawable(colorBackgrounds.get(conReviewView.getColorValue())));
            // The padding is set again after setBackground, because a background drawable can
            // apply its own padding in place of the view's.
            holder.container.setPadding(24, 17, 30, 24);

            // 设置用户头像
            holder.userHead.setImageURI((Uri) null);
            // The avatar was just cleared, so a recycled row never shows someone else's picture.
            // userHead is JSON whose s value is the address, and an address without "http" is
            // prefixed with SERVER_IP.
            if (!StringUtil.isNullOrEmpty(conReviewView.getUserHead())) {
                String str = JSON.parseObject(conReviewView.getUserHead(), ImageUrlView.class).getS();
                if (!StringUtil.isNull(str)) {
                    Uri uri;
                    if (str.contains("http")) {
                        uri = Uri.parse(str);
                    } else {
                        uri = Uri.parse(SystemConfig.SERVER_IP + str);
                    }
                    holder.userHead.setImageURI(uri);
                }
            }

            // 设置会员名
            if (conReviewView.getUserName() == null || conReviewView.getUserName().equals("")) {
                // A null or empty user name shows the unknown string.
                holder.userName.setText(context.getResources().getString(R.string.unknown));
            } else {
                holder.userName.setText(
                        conReviewView.getUserName()
                );
            }

            // 设置时间
            holder.createTime.setText(formatTime(conReviewView.getCreateTime()));
            // 设置点赞数
            holder.upNum.setText(String.valueOf(conReviewView.getUpNum()));

            // 设置内容
            holder.detailContent.setTypeface(BaseApplication.contentTypeface);
            holder.detailContent.setText(FaceSpanManager.getInstance().convertEmoji(context, conReviewView.getContent()));

            // 设置点赞标志
            if (conReviewView.getUp() == 0) {
                // An up value of 0 draws dynamic_good and marks a review the user has already
                // liked, which matches the toggle in the click handler below.
                holder.upIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.dynamic_good));
            } else {
                holder.upIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.dynamic_good_default));
            }

            // 点赞
            holder.upIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkLogin is asked first, and nothing is changed or sent unless it returns
                    // true.
                    if (((BaseActivity) context).checkLogin(false, true)) {

                        // 封装请求参数
                        HashMap<String, String> params = new HashMap<>();
                        // A null userName or userHead is sent as an empty string, while id, resId
                        // and userId are put in as they are.
                        params.put("id", conReviewView.getId());
                        params.put("resId", conReviewView.getResId());
                        params.put("type", String.valueOf(conReviewView.getType()));
                        params.put("userId", conReviewView.getUserId());
                        params.put("userName", conReviewView.getUserName() == null ? "" : conReviewView.getUserName());
                        params.put("userHead", conReviewView.getUserHead() == null ? "" : conReviewView.getUserHead());

                        // 如果之前已点赞，则按下后为取消点赞
                        if (conReviewView.getUp() == 0) {
                            // Goes from liked (0) to not liked (1): the count drops by one, so an
                            // upNum of 5 becomes 4, and isUp is sent as 1.
                            conReviewView.setUp(1);
                            conReviewView.setUpNum(conReviewView.getUpNum() - 1);
                            params.put("isUp", "1");

                        }
                        // 如果之前未点赞，则按下后为点赞
                        else if (conReviewView.getUp() == 1) {
                            // Goes from not liked (1) to liked (0): an upNum of 4 becomes 5 and
                            // isUp is sent as 0. Any other up value leaves both the review and
                            // isUp untouched.
                            conReviewView.setUp(0);
                            conReviewView.setUpNum(conReviewView.getUpNum() + 1);
                            params.put("isUp", "0");
                        }
                        // Only the review object has been updated at this point. The row's icon
                        // and count change the next time the list redraws this row.
                        MenuReviewApi.getInstance().requestUp(params, (VideoView) VerticalCommentsAdapter.this.view);
                    }
                }
            });

            // Tapping a row sets that comment up as the reply target, but only for a logged-in
            // user and only when the comment belongs to someone else.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((BaseActivity) context).checkLogin(false, true)) {
                        HashMap<String, String> map = new HashMap<>();
                        // The user's own comments are skipped by comparing user ids. All the
                        // fields below describe the tapped comment as the parent of the new reply.
                        if (!UserManager.getInstance().getUser().getUserId().equals(conReviewView.getUserId())) {
                            map.put("resId", conReviewView.getResId() == null ? "" : conReviewView.getResId());
                            map.put("reviewId", conReviewView.getId() == null ? "" : conReviewView.getId());
                            // A top-level comment has no rootId, so it becomes the root of the new
                            // reply, while a reply passes on its existing root. For example,
                            // replying to comment A, which has no root, sends rootId A and
                            // parentId A.
                            if (StringUtil.isNullOrEmpty(conReviewView.getRootId())) {
                                map.put("rootId", conReviewView.getId());
                            } else {
                                map.put("rootId", conReviewView.getRootId());
                            }
                            map.put("pUserId", conReviewView.getUserId() == null ? "" : conReviewView.getUserId());
                            map.put("pUserName", conReviewView.getUserName() == null ? "" : conReviewView.getUserName());
                            map.put("pUserHead", conReviewView.getUserHead() == null ? "" : conReviewView.getUserHead());
                            map.put("parentId", conReviewView.getId() == null ? "" : conReviewView.getId());
                            // The edit text is found once in the portrait comment popup and then
                            // cached in commentEditText.
                            if (commentEditText == null) {
                                commentEditText = (EditText) ((VideoView) VerticalCommentsAdapter.this.view)
                                        .getCommentPopupWindowPortrait()
                                        .getContentView().findViewById(R.id.et_sendmessage);
                            }

                            ((VideoView) VerticalCommentsAdapter.this.view).setReqCommentMap(map);
                            // Focus moves to the popup's input, and then the soft keyboard is
                            // forced open on it so the reply can be typed at once.
                            commentEditText.requestFocus();
                            commentEditText.setFocusable(true);
                            InputMethodManager inputMethodManager = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            inputMethodManager.showSoftInput(commentEditText, InputMethodManager.SHOW_FORCED);
                        }
                    }
                }
            });
        }
        return view;
    }
}
