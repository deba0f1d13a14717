/*
 * Binds system message sessions to one row layout. Each row shows a fixed avatar drawable, an
 * unread dot driven by the receive status, the publisher name, a relative publish time and the
 * message text. The list is replaced through setSessions or changed in place through getSessions.
 * getView reuses the SystemInfoHolder stored as the tag of a recycled view.
 */
package com.letv.bigstar.platform.biz.info.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.model.view.MessageSession;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SystemInfoAdapter extends BaseAdapter {

    private List<MessageSession> sessions = new ArrayList<MessageSession>();

    private Context context;

    /**
     * Date only, used once a session is more than 24 whole hours old.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");

    public SystemInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Gives just now or minutes ago under one elapsed hour, and hours ago up to 24 whole hours.
     * Example: 90000 s gives hh 25, so the MM-dd date is shown.
     */
    private String formatTime(Timestamp publishTime) {

        int ts = (int) ((System.currentTimeMillis() - publishTime.getTime()) / 1000);
        int mi = (ts / 60) % 60;
        int hh = ts / 3600;
        int ss = ts % 60;

        if (hh == 0) {
            return mi == 0 ? context.getString(R.string.just_now) : context.getString(R.string.minute_ago, mi);
        }
        if (hh <= 24) {
            return context.getString(R.string.hour_ago, hh);
        }

        return dateFormat.format(publishTime);
    }

    public MessageSession getSession(int index) {
        return sessions.get(index);
    }

    public List<MessageSession> getSessions() {
        return sessions;
    }

    /**
     * Stores the given list itself, so later changes by the caller appear on the next redraw. A
     * null list makes getCount return 0.
     */
    public void setSessions(List<MessageSession> sessions) {
        this.sessions = sessions;
    }

    @Override
    public int getCount() {
        return sessions == null ? 0 : sessions.size();
    }

    @Override
    public Object getItem(int index) {
        return getSession(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Also covers a null list passed to setSessions. getCount is 0 then, so this return is a
        // guard rather than a normal path.
        if (sessions == null || sessions.size() == 0) {
            return convertView;
        }

        MessageSession session = sessions.get(position);
        final SystemInfoHolder textHolder;
        if (convertView == null) {
            textHolder = new SystemInfoHolder(this);
            convertView = View.inflate(context, R.layout.info_system_item, null);
            textHolder.head = (SimpleDraweeView) convertView.findViewById(R.id.user_head);
            textHolder.dot = (ImageView) convertView.findViewById(R.id.user_dot);
            textHolder.name = (TextView) convertView.findViewById(R.id.user_name);
            textHolder.time = (TextView) convertView.findViewById(R.id.publish_time);
            textHolder.content = (TextView) convertView.findViewById(R.id.detail_content);
            convertView.setTag(textHolder);
        } else {
            textHolder = (SystemInfoHolder) convertView.getTag();
        }
        // Every row gets the same fixed avatar background; no per-session image is loaded.
        textHolder.head.setBackground(context.getResources().getDrawable(R.drawable.info_ka_head));

        // Status 0 shows the unread dot and 1 hides it; any other value leaves the dot as the
        // recycled view had it.
        if (session.getRecStatus() == 0) {
            textHolder.dot.setVisibility(View.VISIBLE);
        } else if (session.getRecStatus() == 1) {
            textHolder.dot.setVisibility(View.GONE);
        }
        textHolder.name.setTypeface(BaseApplication.contentTypeface);
        if (session.getPublishName() != null && !session.getPublishName().equals("")) {
            textHolder.name.setText(session.getPublishName());
        } else {
            textHolder.name.setText(context.getResources().getString(R.string.unknown));
        }
        textHolder.time.setTypeface(BaseApplication.contentTypeface);

        // Colours are set on every bind, so a recycled row always ends with the plain time style.
        textHolder.time.setTextColor(context.getResources().getColor(R.color.info_text_color));
        textHolder.time.setBackgroundColor(context.getResources().getColor(R.color.info_bg_color));
        if (session.getPublishTime() != null) {
            textHolder.time.setText(formatTime(session.getPublishTime()));
        } else {
            textHolder.time.setText("无数据");
        }
        textHolder.content.setTypeface(BaseApplication.contentTypeface);
        textHolder.content.setText(session.getMessage());
        return convertView;
    }
}
