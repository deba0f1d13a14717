/*
 * Binds a list of ChannelView items to rows that show an icon, a name, an attention count and a
 * toggle button. A button click, for a logged-in user, flips the item's focus value in place,
 * adjusts the count and icon, notifies attentionChangeListener and sends requestAttention with the
 * adapter's httpCallBack. A row click notifies itemClickListener and then requests the channel
 * index through ChannelInfoCallBack. The click listeners are static nested classes that hold the
 * adapter, the item and the position bound at bind time. setChannels replaces the shared list and
 * redraws every row.
 */
package com.letv.bigstar.platform.biz.mainpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.attention.AttentionListActivity;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.BrandTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * guess list
 */
public class GuessListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned from outside this class; may be null, which the button listener checks for.
     */
    AttentionChangeListener attentionChangeListener;
    Context context;
    /**
     * Passed to every requestAttention call made by the button listener.
     */
    HttpCallBack httpCallBack;
    private LayoutInflater inflater;
    /**
     * The constructor stores the list it is given as is; only setChannels substitutes an empty
     * list for null.
     */
    private List<ChannelView> channels = new ArrayList<>();
    /**
     * item click listener
     */
    ItemClickListener itemClickListener;

    public GuessListAdapter(Context context, List<ChannelView> channels, HttpCallBack httpCallBack) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.channels = channels;
        this.httpCallBack = httpCallBack;
    }

    /**
     * Puts the channel name under the extra key "id" and the id under "channelId", and starts the
     * activity from the adapter's context.
     */
    final void startChannelActivity(String channelName, String channelId) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("id", channelName);
        intent.putExtra("channelId", channelId);
        context.startActivity(intent);
    }

    /**
     * adapter数据
     *
     * @param channels List<ChannelView>
     */
    public void setChannels(List<ChannelView> channels) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.channels = null == channels ? new ArrayList<ChannelView>() : channels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift when items are inserted, removed or reordered.
        return (long) i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final ChannelView channelView = channels.get(i);
        if (!StringUtil.isNullOrEmpty(channelView)) {
            // Clears the icon first so a recycled holder does not keep the previous row's image
            // when this item has no usable URL.
            holder.icon.setImageURI((Uri) null);
            String imgSmallHead = channelView.getImgSmallhead();
            if (!StringUtil.isNullOrEmpty(imgSmallHead)) {
                // imgSmallhead holds JSON that is parsed into ImageUrlView; its s value is the
                // image address, and a value without "http" is made absolute, e.g. "/a.jpg"
                // becomes SystemConfig.SERVER_IP + "/a.jpg".
                ImageUrlView imageUrlView = JSON.parseObject(imgSmallHead, ImageUrlView.class);
                String s = imageUrlView.getS();
                if (!StringUtil.isNull(s)) {
                    if (!s.contains("http")) {
                        s = SystemConfig.SERVER_IP + s;
                    }
                    holder.icon.setImageURI(Uri.parse(s));
                }
            }
            holder.channelName.setText(channelView.getName());
            holder.attentionNumber.setText(AttentionListActivity.formatAttentionNumber(context, channelView.getAttentionNum()));
            // A focus of 0 shows guess_attentioned; any other value shows guess_attention,
            // matching the toggle in AttentionButtonClickListener.
            if (channelView.getFocus() == 0) {
                holder.attentionButton.setImageResource(R.drawable.guess_attentioned);
            } else {
                holder.attentionButton.setImageResource(R.drawable.guess_attention);
            }
        }
        // A new pair of listeners is attached on every bind, even when the StringUtil check above
        // fails, and each captures the position i passed to this bind.
        holder.attentionButton.setOnClickListener(new AttentionButtonClickListener(this, channelView, holder, i));

        holder.itemView.setOnClickListener(new ItemViewClickListener(this, i, channelView));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with a null parent means the RecyclerView does not supply layout params for
        // the item root.
        View convertView = inflater.inflate(R.layout.guess_view_item, null);

        ItemViewHolder itemViewHolder = new ItemViewHolder(convertView);

        itemViewHolder.icon = (SimpleDraweeView) convertView.findViewById(R.id.star_icon);
        itemViewHolder.channelName = (BrandTextView) convertView.findViewById(R.id.channel_name);
        itemViewHolder.attentionNumber = (BrandTextView) convertView.findViewById(R.id.attention_number);
        itemViewHolder.attentionButton = (ImageButton) convertView.findViewById(R.id.star_attention_status);

        return itemViewHolder;
    }

    static class AttentionButtonClickListener implements View.OnClickListener {
        final GuessListAdapter adapter;
        final ChannelView channelView;
        final ItemViewHolder holder;
        final int position;

        AttentionButtonClickListener(GuessListAdapter guessListAdapter, ChannelView channelView, ItemViewHolder holder, int position) {
            this.adapter = guessListAdapter;
            this.channelView = channelView;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The adapter's context must be a BaseActivity or the cast throws; when isLogin
            // returns false, nothing changes.
            if (((BaseActivity) this.adapter.context).isLogin(false, true)) {
                int changFocus;
                // Example: count 5 with focus 0 becomes count 4 with focus 1; count 5 with any
                // other focus becomes 6 with focus 0.
                if (this.channelView.getFocus() == 0) {
                    this.channelView.setAttentionNum(this.channelView.getAttentionNum() - 1);
                    this.holder.attentionButton.setImageResource(R.drawable.guess_attention);
                    changFocus = 1;
                } else {
                    this.channelView.setAttentionNum(this.channelView.getAttentionNum() + 1);
                    this.holder.attentionButton.setImageResource(R.drawable.guess_attentioned);
                    changFocus = 0;
                }
                // The listener gets the new focus value before it is stored on the item at the
                // next step.
                if (this.adapter.attentionChangeListener != null) {
                    this.adapter.attentionChangeListener.onAttentionChanged(this.position, changFocus);
                }
                this.channelView.setFocus(changFocus);
                this.holder.attentionNumber.setText(AttentionListActivity.formatAttentionNumber(this.adapter.context, this.channelView.getAttentionNum()));
                // The new focus goes to the server as "0" or "1" only after the local item, icon
                // and count have already changed.
                MenuReviewApi.getInstance().requestAttention(this.channelView.getId(), String.valueOf(changFocus), this.adapter.httpCallBack);
            }
        }
    }

    static class ItemViewClickListener implements View.OnClickListener {
        final GuessListAdapter adapter;
        final ChannelView channelView;
        final int position;

        ItemViewClickListener(GuessListAdapter guessListAdapter, int position, ChannelView channelView) {
            this.adapter = guessListAdapter;

            this.position = position;
            this.channelView = channelView;
        }

        @Override
        public void onClick(View view) {
            if (null != this.adapter.itemClickListener) {
                this.adapter.itemClickListener.onItemClick(this.position);
            }

            // This runs after itemClickListener, whether or not that listener is set.
            MenuReviewApi.getInstance().requestChannelIndex(this.channelView.getId(), new ChannelInfoCallBack(this));
        }
    }

    /**
     * Fields are filled by onCreateViewHolder through findViewById and read in onBindViewHolder
     * and by the button listener.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageButton attentionButton;

        BrandTextView attentionNumber;

        BrandTextView channelName;

        SimpleDraweeView icon;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
