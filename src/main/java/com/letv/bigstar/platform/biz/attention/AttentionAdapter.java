/*
 * Fills the attention list. It holds ChannelView rows and inflates each row once, keeping its
 * subviews in a ViewHolder tag so recycled rows reuse them. Each row shows the head image, name,
 * formatted follow count and one of two follow buttons. In complete-info mode the visible button
 * follows the activity's selection; otherwise it follows the channel's focus flag. Button clicks
 * go to FollowButtonClickListener, which calls back into the activity and redraws.
 */
package com.letv.bigstar.platform.biz.attention;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表适配器
 * 
 *
 */
public class AttentionAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, formatting counts, and reading and changing the selection.
     */
    AttentionListActivity activity;

    // 是否完善资料
    boolean completeInfo;

    /**
     * getChannels returns this same list object, and setChannels replaces it by reference;
     * removeChannel and the activity's selectAllIds work on whatever list is current.
     */
    private List<ChannelView> channels = new ArrayList<ChannelView>();

    public AttentionAdapter(AttentionListActivity activity, boolean completeInfo) {
        this.activity = activity;
        this.completeInfo = completeInfo;
    }

    public ChannelView getChannel(int position) {
        return channels.get(position);
    }

    public List<ChannelView> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelView> channels) {
        this.channels = channels;
    }

    public void removeChannel(int position) {
        channels.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list after setChannels shows as zero rows.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelView channelView = channels.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.attention_list_item, null);
            viewHolder.image = (SimpleDraweeView) convertView.findViewById(R.id.id_star_img);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.id_star_name);
            viewHolder.followCountText = (TextView) convertView.findViewById(R.id.id_follow_number);
            viewHolder.followButton = (ImageView) convertView.findViewById(R.id.id_follow_btn);
            viewHolder.followedButton = (ImageView) convertView.findViewById(R.id.id_followed_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 设置头像
        viewHolder.image.setImageURI((Uri) null);
        if (!StringUtil.isNullOrEmpty(channelView.getImgSmallhead())) {
            ImageUrlView urlView = null;
            // The image field holds JSON. Its "s" entry is the path used.
            urlView = JSON.parseObject(channelView.getImgSmallhead(), ImageUrlView.class);
            String path = urlView.getS();
            Uri uri;
            // Any path containing "http" is used as is. Example: "/img/a.jpg" becomes SERVER_IP +
            // "/img/a.jpg".
            if (path.contains("http")) {
                uri = Uri.parse(path);
            } else {
                uri = Uri.parse(SystemConfig.SERVER_IP + path);
            }
            viewHolder.image.setImageURI(uri);
        }

        // 设置名字
        viewHolder.nameText.setText(channelView.getName());

        // 设置关注总人数
        viewHolder.followCountText.setText(AttentionListActivity.formatAttentionNumber(activity, channelView.getAttentionNum()));
        // A new listener per bind captures this row's position, so a recycled view always reports
        // the row it now shows.
        FollowButtonClickListener listener = new FollowButtonClickListener(this, position);
        viewHolder.followedButton.setOnClickListener(listener);
        // 已关注
        if (channelView.getFocus() == 0) {
            viewHolder.followButton.setVisibility(View.GONE);
            viewHolder.followedButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.followButton.setVisibility(View.VISIBLE);
            viewHolder.followedButton.setVisibility(View.GONE);
        }

        // 完善资料
        if (completeInfo) {
            // 选中
            viewHolder.followButton.setOnClickListener(listener);
            if (activity.isSelected(position)) {
                viewHolder.followButton.setVisibility(View.GONE);
                viewHolder.followedButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.followButton.setVisibility(View.VISIBLE);
                viewHolder.followedButton.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Both buttons of a row share one instance. The clicked view's id picks the action.
     */
    static class FollowButtonClickListener implements View.OnClickListener {
        private int position;

        final AttentionAdapter adapter;
        public FollowButtonClickListener(AttentionAdapter adapter,int position) {
            this.adapter = adapter;
            
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            // 完善资料
            case R.id.id_follow_btn:
                // Outside complete-info mode, the follow button does nothing.
                if (adapter.completeInfo) {
                    adapter.activity.updateSelection(position, true);
                    // Redrawing swaps the two buttons to match the new selection.
                    adapter.notifyDataSetChanged();
                }
                break;
            // 取消选中
            case R.id.id_followed_btn:
                if (adapter.completeInfo) {
                    adapter.activity.updateSelection(position, false);
                    adapter.notifyDataSetChanged();
                } else {
                    // Outside complete-info mode, the followed button opens the unfollow menu
                    // instead of changing a selection.
                    adapter.activity.showBottomMenu(position);
                }
                break;
            default:
                break;
            }
        }
    }

}
