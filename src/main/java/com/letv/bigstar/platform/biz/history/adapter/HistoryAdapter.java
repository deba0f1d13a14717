/*
 * Backs a list of watch-history videos: the videos list supplies the count and the items, and
 * getView binds one UserVedioView to each row's thumbnail, duration, title and watched-time views.
 * A new row is inflated only when no view is passed in, and its child views are cached in a
 * ViewHolder set as the row's tag, so a recycled row skips the lookups.
 */
package com.letv.bigstar.platform.biz.history.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.model.UserVedioView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount is 0 before any data arrives; setVideos stores the given reference,
     * and getVideos hands out this same list.
     */
    private List<UserVedioView> videos = new ArrayList<UserVedioView>();
    private Context context;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    public UserVedioView getVideo(int index) {
        return videos.get(index);
    }

    public List<UserVedioView> getVideos() {
        return videos;
    }

    public void setVideos(List<UserVedioView> videos) {
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int i) {
        return getVideo(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // With no data the passed-in view is returned as it is.
        if (videos == null || videos.size() == 0)
            return view;

        ViewHolder viewHolder;
        UserVedioView video = videos.get(i);
        if(view == null) {
            viewHolder = new ViewHolder(this);
            view = View.inflate(context, R.layout.history_item, null);
            viewHolder.thumbnail = (SimpleDraweeView) view.findViewById(R.id.id_video_img);
            viewHolder.duration = (TextView) view.findViewById(R.id.id_video_duration);
            viewHolder.title = (TextView) view.findViewById(R.id.id_video_des);
            viewHolder.watched = (TextView) view.findViewById(R.id.id_video_see);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Cleared first so a recycled row does not keep the previous video's image when this video
        // has none.
        viewHolder.thumbnail.setImageURI((Uri) null);
        if (video.getImg() != null) {
            // Paths containing "http" are used as full URLs; anything else is treated as relative
            // and prefixed with SystemConfig.SERVER_IP.
            Uri uri  = video.getImg().contains("http") ? Uri.parse(video.getImg()) : Uri.parse(SystemConfig.SERVER_IP + video.getImg());
            viewHolder.thumbnail.setImageURI(uri);
        }
        // The video length is multiplied by 1000 before StringUtil.generateTime formats it.
        viewHolder.duration.setText(String.valueOf(StringUtil.generateTime(video.getVedioLen() * 1000)));
        // Both a null title and the literal text "null" fall back to a fixed "no title" label.
        if (video.getTitle() != null && !video.getTitle().equals("null")) {
            viewHolder.title.setText(video.getTitle());
        } else {
            viewHolder.title.setText("无标题");
        }
        viewHolder.watched.setText(String.valueOf(formatWatched(video.getSee())));

        return view;
    }

    /**
     * Splits a seconds count into hours, minutes and seconds after the watched prefix. Hours wrap
     * at a day, zero hour and minute parts are left out, and seconds always appear. For example,
     * 3725 gives 1 hour, 2 minutes, 5 seconds, while 90000 wraps to 3600 and gives 1 hour, 0
     * seconds.
     */
    private String formatWatched(int see) {
        String dateStr = "已观看";
        long second = see % 60;
        long minute = see % 3600 / 60;
        long hour = see % 86400 / 3600;
        if(hour == 0) {
            dateStr += "";
        } else {
            dateStr += hour + "小时";
        }
        if(minute == 0) {
            dateStr += "";
        } else {
            dateStr += minute + "分";
        }
        dateStr += second + "秒";
        return dateStr;
    }
}
