/*
 * Binds chat history to rows for the full-screen chat, using its own row layout and emoji size.
 * Colour, avatar and nickname are resolved from ChatSession just as in LiveChatAdapter. When no
 * enter animation is pending, rows four or more places before the newest fade to transparent. Each
 * row's running animator is kept in its holder, so a recycled row cancels and resets it before the
 * next one is chosen.
 */
package com.letv.bigstar.platform.biz.chat.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.chat.session.ChatSession;
import com.letv.bigstar.platform.biz.faceview.FaceSpanManager;
import com.letv.bigstar.platform.biz.model.LiveChatHistory;
import com.letv.bigstar.platform.biz.model.UserInfo;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.ColorUtils;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveFullChatAdapter extends BaseAdapter {
    /**
     * One-time enter request from setMessages, cleared when the last row is bound. While it is
     * set, the fade-out of older rows is skipped.
     */
    private boolean animateLast;
    /**
     * Emoji size in pixels from the live_full_user_face dimension, used for both width and height.
     */
    private int faceSize;
    private Context context;
    private List<LiveChatHistory> messages = new ArrayList<>();

    /**
     * The list is kept as passed; a null list makes getCount throw until setMessages replaces it.
     */
    public LiveFullChatAdapter(Context context, List<LiveChatHistory> messages) {
        this.context = context;
        this.messages = messages;
        faceSize = this.context.getResources().getDimensionPixelOffset(R.dimen.live_full_user_face);
    }

    /**
     * Builds but does not start a 500 ms linear fade of the row's alpha from 1 to 0. The faded row
     * stays invisible until the reset at the top of getView.
     */
    private AnimatorSet createFadeOutAnimator(final View v) {
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(v, View.ALPHA, 1, 0);
        AnimatorSet animDown = new AnimatorSet();
        animDown.setDuration(500);
        animDown.setInterpolator(new LinearInterpolator());
        animDown.play(animatorA);
        animDown.setTarget(v);
        return animDown;
    }

    /**
     * Builds but does not start a 500 ms linear set that takes alpha and both scales from 0.2 to
     * 1. The pivot is at the row's left edge and measured height, so the row grows from its
     * bottom-left corner.
     */
    private AnimatorSet createEnterAnimator(final View v) {
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(v, View.ALPHA, 0.2f, 1.0f);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(v, View.SCALE_X, 0.2f, 1.0f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(v, View.SCALE_Y, 0.2f, 1.0f);

        AnimatorSet animDown = new AnimatorSet();
        animDown.setDuration(500);
        animDown.setInterpolator(new LinearInterpolator());
        animDown.playTogether(animatorA, animatorScaleX, animatorScaleY);
        v.setPivotX(0);
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        v.setPivotY(Float.parseFloat("" + v.getMeasuredHeight()));
        v.invalidate();
        animDown.setTarget(v);
        return animDown;
    }

    /**
     * Replaces the list and redraws, with null turned into an empty list. true asks for the enter
     * animation on the next binding of the last row.
     */
    public void setMessages(List<LiveChatHistory> messages, boolean animateLast) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        this.animateLast = animateLast;
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveFullChatViewHolder holder;
        // The holder in the view tag saves the view lookups and typeface setup on recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.live_chat_item_full, null);
            holder = new LiveFullChatViewHolder(this);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.user_head);
            holder.nickname = (TextView) convertView.findViewById(R.id.user_name);
            holder.content = (TextView) convertView.findViewById(R.id.user_content);
            holder.content.setTypeface(BaseApplication.contentTypeface);
            convertView.setTag(holder);
        } else {
            holder = (LiveFullChatViewHolder) convertView.getTag();
        }

        // A cancelled ObjectAnimator leaves its properties wherever they were. Alpha and scale are
        // reset here so a recycled row that had faded out, or was half grown, starts fully visible
        // before this position's animation is decided.
        if (holder.animator != null) {
            holder.animator.cancel();
            holder.animator = null;
            convertView.setAlpha(1f);
            convertView.setScaleX(1f);
            convertView.setScaleY(1f);
        }

        // Index of the newest row, for example 9 when there are 10 messages.
        int position_last = 0;
        if (getCount() > 0) {
            position_last = getCount() - 1;
        }
        // fade out items older than the last few
        if (animateLast == false && getCount() > 4 && position <= position_last - 4) {
            holder.animator = createFadeOutAnimator(convertView);
            holder.animator.start();
        }
        // This check runs after the fade check. So in a pass where the enter animation is pending,
        // rows bound before the last one are not faded.
        if (animateLast && position == position_last) {
            animateLast = false;
            holder.animator = createEnterAnimator(convertView);
            holder.animator.start();
        }
        LiveChatHistory history = messages.get(position);
        GradientDrawable gradientDrawable = (GradientDrawable) holder.rootLayout.getBackground();
        int color;
        // The colour per position is cached in ChatSession the same way LiveChatAdapter does it.
        // An index keeps its first random colour across rebinds.
        if (ChatSession.getInstance().getCounts().containsKey(position)) {
            color = ChatSession.getInstance().getCounts().get(position);
        } else {
            color = ColorUtils.getRandomChatColor();
            ChatSession.getInstance().getCounts().put(position, color);
        }
        gradientDrawable.setColor(color);
        // An unknown sender uid blanks the nickname and avatar, clearing any left from the row's
        // previous use.
        UserInfo user = ChatSession.getInstance().getUsers().get(history.getUser().getUid());
        if (user != null) {
            holder.nickname.setText(user.getNickname());
            // The head JSON is parsed to ImageUrlView. A getS() value containing "http" is used
            // directly; any other value is appended to SystemConfig.SERVER_IP.
            ImageUrlView avatarUrlView = JSON.parseObject(user.getHead(), ImageUrlView.class);
            String url = avatarUrlView == null ? null : avatarUrlView.getS();
            if (!StringUtil.isNull(url)) {
                if (url.contains("http")) {
                    holder.avatar.setImageURI(Uri.parse(url));
                } else {
                    holder.avatar.setImageURI(Uri.parse(SystemConfig.SERVER_IP + url));
                }
            } else {
                holder.avatar.setImageURI(null);
            }
        } else {
            holder.avatar.setImageURI(null);
            holder.nickname.setText("");
        }
        // Message text is converted so emoji codes render as square images of faceSize pixels.
        SpannableString content = FaceSpanManager.getInstance().convertEmojiSized(context, history.getMessage(), faceSize, faceSize);
        holder.content.setText(content);
        return convertView;
    }
}
