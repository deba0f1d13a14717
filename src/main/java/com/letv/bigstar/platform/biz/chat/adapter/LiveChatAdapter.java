/*
 * Binds a list of LiveChatHistory entries to chat rows, each showing the sender's avatar and
 * nickname and the message with emoji drawn as images. The row background colour is taken from the
 * ChatSession colour map by row position. The avatar and nickname come from the ChatSession user
 * map by sender uid. setMessages replaces the list and can request a one-time enter animation that
 * getView runs when it next binds the last row.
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

public class LiveChatAdapter extends BaseAdapter {
    /**
     * One-time request set by setMessages. getView clears it as soon as it binds the last row, so
     * only that binding animates.
     */
    private boolean animateLast;
    /**
     * Emoji width and height in pixels, read once from the live_user_face dimension and passed to
     * convertEmojiSized for every row.
     */
    private int faceSize;
    private Context context;
    private List<LiveChatHistory> messages = new ArrayList<>();

    /**
     * The list is stored as given. Unlike setMessages, a null list is not replaced here, so
     * getCount would throw until setMessages supplies one.
     */
    public LiveChatAdapter(Context context, List<LiveChatHistory> messages) {
        this.context = context;
        this.messages = messages;
        faceSize = this.context.getResources().getDimensionPixelOffset(R.dimen.live_user_face);
    }


    /**
     * Builds but does not start a 500 ms linear set that takes alpha and both scales from 0.2 to 1
     * together. The caller starts it.
     */
    private AnimatorSet createEnterAnimator(final View v) {
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(v, View.ALPHA, 0.2f, 1.0f);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(v, View.SCALE_X, 0.2f, 1.0f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(v, View.SCALE_Y, 0.2f, 1.0f);

        AnimatorSet animDown = new AnimatorSet();
        animDown.setDuration(500);
        animDown.setInterpolator(new LinearInterpolator());
        animDown.playTogether(animatorA, animatorScaleX, animatorScaleY);
        // The pivot sits at the left edge and, after an unconstrained measure that works before
        // the row is laid out, at its measured height. The row therefore grows out of its
        // bottom-left corner.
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
     * Swaps in a new list and redraws; a null list becomes an empty one. Passing true makes the
     * next binding of the last row play the enter animation.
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
        LiveChatViewHolder holder;
        // Recycled rows keep their holder in the view tag, so the view lookups and the typeface
        // setup run only when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.live_chat_item, null);
            holder = new LiveChatViewHolder(this);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.user_head);
            holder.nickname = (TextView) convertView.findViewById(R.id.user_name);
            holder.content = (TextView) convertView.findViewById(R.id.user_content);
            holder.content.setTypeface(BaseApplication.contentTypeface);
            convertView.setTag(holder);
        } else {
            holder = (LiveChatViewHolder) convertView.getTag();
        }

        // Index of the newest row. For 10 messages it is 9, and only the row at 9 can get the
        // enter animation.
        int position_last = 0;
        if (getCount() > 0) {
            position_last = getCount() - 1;
        }
        if (animateLast && position == position_last) {
            animateLast = false;
            createEnterAnimator(convertView).start();
        }
        LiveChatHistory history = messages.get(position);
        GradientDrawable gradientDrawable = (GradientDrawable) holder.rootLayout.getBackground();
        int color;
        // Colours are cached by position, not by message. The first time index 3 is bound it gets
        // a random colour, and index 3 keeps that colour on every later bind, whatever message is
        // there then.
        if (ChatSession.getInstance().getCounts().containsKey(position)) {
            color = ChatSession.getInstance().getCounts().get(position);
        } else {
            color = ColorUtils.getRandomChatColor();
            ChatSession.getInstance().getCounts().put(position, color);
        }
        gradientDrawable.setColor(color);
        // An unknown uid gives a blank nickname and no avatar, which also clears what a recycled
        // row showed before.
        UserInfo user = ChatSession.getInstance().getUsers().get(history.getUser().getUid());
        if (user != null) {
            holder.nickname.setText(user.getNickname());
            // The head field is JSON parsed into ImageUrlView, and getS() gives the URL. A value
            // containing "http" is used as is; any other value is prefixed with
            // SystemConfig.SERVER_IP.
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
        // Emoji codes in the message text become image spans faceSize pixels square.
        SpannableString content = FaceSpanManager.getInstance().convertEmojiSized(context, history.getMessage(), faceSize, faceSize);
        holder.content.setText(content);
        return convertView;
    }
}
