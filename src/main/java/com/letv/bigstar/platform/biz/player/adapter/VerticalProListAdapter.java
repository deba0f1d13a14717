/*
 * Backs a vertical ListView playlist in which each row shows one ConProView: its thumbnail,
 * length, and title with subtitle, drawn in the app's content typeface. Rows are recycled through
 * a VerticalProItemViewHolder kept in the view's tag, and the row at selectedPosition gets a
 * darker background. There is no header row, so list positions match item indexes directly.
 */
package com.letv.bigstar.platform.biz.player.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.model.view.ConProView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 纵向播放列表Adapter
 */
public class VerticalProListAdapter extends BaseAdapter {
    private Context context;
    private List<ConProView> items = new ArrayList<ConProView>();
    private LayoutInflater inflater;
    /**
     * Index of the highlighted item; the default of -1 highlights nothing.
     */
    private int selectedPosition = -1;

    public VerticalProListAdapter(Context context, List<ConProView> items) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty one, so getCount returns 0 instead of failing.
     */
    public void setItems(List<ConProView> items) {
        this.items = items == null ? new ArrayList<ConProView>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VerticalProItemViewHolder holder;
        // A row is inflated and its child views looked up only when no recycled view is given.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.play_vertical_item, null);
            holder = new VerticalProItemViewHolder(this);
            holder.playlistItem = (RelativeLayout) convertView.findViewById(R.id.playlist_item);
            holder.videoPic = (SimpleDraweeView) convertView.findViewById(R.id.video_pic);
            holder.mediaLen = (TextView) convertView.findViewById(R.id.media_len);
            holder.videoTitle = (TextView) convertView.findViewById(R.id.video_title);
            holder.videoTitleSub = (TextView) convertView.findViewById(R.id.video_title_sub);
            convertView.setTag(holder);
        } else {
            holder = (VerticalProItemViewHolder) convertView.getTag();
        }
        ConProView conProView = items.get(position);
        if (!StringUtil.isNullOrEmpty(conProView)) {
            // Both branches set the background, so a recycled row that was selected loses its
            // highlight. For example, selectedPosition 2 darkens only row 2.
            if (position == selectedPosition) {
                holder.playlistItem.setBackgroundResource(R.color.color_e3e3e3);
            } else {
                holder.playlistItem.setBackgroundResource(R.color.history_bg_color);
            }
            // The image is cleared first so a recycled row does not keep an old thumbnail. img is
            // JSON whose s value is used, prefixed with SERVER_IP when it does not contain "http".
            holder.videoPic.setImageURI((Uri) null);
            if (!StringUtil.isNullOrEmpty(conProView.getImg())) {
                String str = JSON.parseObject(conProView.getImg(), ImageUrlView.class).getS();
                if (!StringUtil.isNull(str)) {
                    Uri uri;
                    if (str.contains("http")) {
                        uri = Uri.parse(str);
                    } else {
                        uri = Uri.parse(SystemConfig.SERVER_IP + str);
                    }
                    holder.videoPic.setImageURI(uri);
                }
            }
            // getMediaLen is treated as seconds and turned into milliseconds; for example, 90
            // becomes 90000.
            holder.mediaLen.setText(StringUtil.generateTime(conProView.getMediaLen() * 1000));
            holder.videoTitle.setTypeface(BaseApplication.contentTypeface);
            holder.videoTitle.setText(conProView.getTitle());
            holder.videoTitleSub.setTypeface(BaseApplication.contentTypeface);
            holder.videoTitleSub.setText(conProView.getTitleSub());
        }
        return convertView;
    }
}
