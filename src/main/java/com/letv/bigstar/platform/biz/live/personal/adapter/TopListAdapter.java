/*
 * Shows the ranked top users as a row of avatars in a RecyclerView and marks the first three
 * places with badge images. Each bind decodes the user's head field as JSON, takes its image path
 * and, when that path is relative, puts the server address in front of it before loading. Avatar
 * taps are reported by position to the registered OnItemClickListener. setUsers swaps the whole
 * list and redraws.
 */
package com.letv.bigstar.platform.biz.live.personal.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.model.TopUser;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null after construction: both the constructor and setUsers replace a null argument
     * with an empty list, so getItemCount can call size directly.
     */
    private List<TopUser> users = new ArrayList<>();

    OnItemClickListener itemClickListener;

    private Context context;

    public TopListAdapter(Context context, List<TopUser> users) {
        this.context = context;
        this.users = users == null ? new ArrayList<TopUser>() : users;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setUsers(List<TopUser> users) {
        this.users = users == null ? new ArrayList<TopUser>() : users;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row position, not the user, so the same user gets a different id after a
        // reorder.
        return position;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        TopListAdapter$ItemViewHolder itemViewHolder = (TopListAdapter$ItemViewHolder) holder;
        // Rank badges depend only on position: 0, 1 and 2 get the first, second and third place
        // drawables.
        switch (position) {
            case 0:
                itemViewHolder.levelView.setImageDrawable(context.getResources().getDrawable(R.drawable.champion));
                itemViewHolder.levelView.setVisibility(View.VISIBLE);
                break;
            case 1:
                itemViewHolder.levelView.setImageDrawable(context.getResources().getDrawable(R.drawable.second_place));
                itemViewHolder.levelView.setVisibility(View.VISIBLE);
                break;
            case 2:
                itemViewHolder.levelView.setImageDrawable(context.getResources().getDrawable(R.drawable.third_place));
                itemViewHolder.levelView.setVisibility(View.VISIBLE);
                break;
            default:
                // Every later row clears and hides the badge, because holders are recycled and may
                // still carry a badge from an earlier top-three position.
                itemViewHolder.levelView.setImageDrawable(null);
                itemViewHolder.levelView.setVisibility(View.GONE);
                break;
        }
        TopUser user = users.get(position);
        String userHead;
        try {
            // The head field holds a JSON object, not a URL; any parse failure falls through to
            // the catch and leaves the avatar empty.
            ImageUrlView imageUrlView = MyJSON.parseObject(user.getHead(), ImageUrlView.class);
            userHead = StringUtil.isNullOrEmpty(imageUrlView) ? null : imageUrlView.getS();
        } catch (Exception e) {
            LogGloble.e("TopListAdapter", "parse user head exception.");
            userHead = null;
        }
        if (StringUtil.isNull(userHead)) {
            itemViewHolder.headView.setImageURI(null);
        } else {
            // A path with no "http" anywhere in it counts as relative, so "/img/a.jpg" becomes
            // SERVER_IP followed by "/img/a.jpg".
            userHead = !userHead.contains("http") ? (SystemConfig.SERVER_IP + userHead) : userHead;
            itemViewHolder.headView.setImageURI(Uri.parse(userHead));
        }

        // The listener captures the position passed at bind time, so a row that moves without
        // being rebound reports its old index.
        itemViewHolder.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }

        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {

        // With no parent given, the layout parameters on the item's XML root are not applied.
        View convertView = LayoutInflater.from(context).inflate(R.layout.top_user_list_item, null);
        TopListAdapter$ItemViewHolder holder = new TopListAdapter$ItemViewHolder(convertView);
        holder.headView = (SimpleDraweeView) convertView.findViewById(R.id.top_user_head);
        holder.levelView = (ImageView) convertView.findViewById(R.id.star_level);

        return holder;

    }

}
