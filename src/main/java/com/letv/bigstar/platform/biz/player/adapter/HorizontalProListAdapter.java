/*
 * Feeds a horizontal RecyclerView playlist. Row 0 is a header that shows the day of the week, and
 * each later row shows one ConProView with its title, length and thumbnail. Because of the header,
 * each adapter position is one more than the item's index in items. That offset is applied when
 * items are read, when rows are matched against selectedPosition and when clicks are reported.
 * Callers replace the data with setItems, mark the playing entry with setSelectedPosition and
 * receive taps through the listener set with setOnItemClickListener.
 */
package com.letv.bigstar.platform.biz.player.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.model.view.ConProView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.DateUtils;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalProListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Item data, where adapter position p shows items.get(p - 1). The constructor stores the
     * caller's list itself in place of this empty default.
     */
    private List<ConProView> items = new ArrayList<ConProView>();
    OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    /**
     * Index into items of the highlighted entry, not an adapter position. The default of -1 maps
     * to row 0, which is the header, so no item row is highlighted.
     */
    private int selectedPosition = -1;

    public HorizontalProListAdapter(Context context, List<ConProView> items) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // one extra row for the header
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 is an item. onCreateViewHolder and onBindViewHolder both
        // switch on these same two values.
        return (isHeaderPosition(position)) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder mViewHolder;
        // return a different viewholder for the header type
        switch (viewType) {

            case 0:

                /**
                 * top level row header layout
                 */
                View headerView = this.inflater.inflate(R.layout.horizontal_playlist_timestamp_view, null);

                HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerView);
                headerViewHolder.timestampView = (TextView) headerView.findViewById(R.id.timestamp);

                mViewHolder = headerViewHolder;

                break;
            default:

                /**
                 * default layout
                 */
                View view = inflater.inflate(R.layout.play_horizontal_item, null);

                ItemViewHolder holder = new ItemViewHolder(view);

                holder.playlistItem = (RelativeLayout) view.findViewById(R.id.playlist_item);

                holder.videoName = (TextView) view.findViewById(R.id.video_name);

                holder.mediaLen = (TextView) view.findViewById(R.id.media_len);

                holder.videoPic = (SimpleDraweeView) view.findViewById(R.id.video_pic);

                holder.backgroundText = (TextView) view.findViewById(R.id.background_text);

                mViewHolder = holder;

                break;
        }

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int mRowType = getItemViewType(position);

        switch (mRowType) {

            case 0:

                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

                headerHolder.timestampView.setText(DateUtils.getDayOfWeek());

                break;

            case 1:

                ItemViewHolder itemHolder = (ItemViewHolder) holder;

                ConProView itemView = items.get(position - 1);          //当前下标是从0开的，item是从1开始算的

                itemHolder.videoName.setText(itemView.getTitle());

                // getMediaLen is multiplied by 1000, so it is treated as seconds and passed on in
                // milliseconds; for example, 90 becomes 90000.
                itemHolder.mediaLen.setText(StringUtil.generateTime(itemView.getMediaLen() * 1000));

                if (!StringUtil.isNullOrEmpty(itemView)) {

                    // show the background text on the selected item
                    if (position != 0) {
                        // For example, with selectedPosition 2, only adapter row 3, which shows
                        // items.get(2), makes its background text visible. Every other item row
                        // hides it, so a recycled row does not keep an old marker.
                        if (position == selectedPosition + 1) {
                            itemHolder.backgroundText.setVisibility(View.VISIBLE);
                        } else {
                            itemHolder.backgroundText.setVisibility(View.GONE);
                        }
                    }

                    // The image is cleared first so that a recycled row whose item has no usable
                    // picture does not keep the previous thumbnail.
                    itemHolder.videoPic.setImageURI((Uri) null);
                    if (!StringUtil.isNullOrEmpty(itemView.getImg())) {

                        // The img field holds JSON that is parsed into an ImageUrlView, and only
                        // its s value is used as the picture address.
                        String imgUrl = JSON.parseObject(itemView.getImg(), ImageUrlView.class).getS();

                        if (!StringUtil.isNull(imgUrl)) {

                            // An address that does not contain "http" is treated as relative and
                            // is prefixed with SystemConfig.SERVER_IP.
                            if (!imgUrl.contains("http")) {
                                imgUrl = SystemConfig.SERVER_IP + imgUrl;
                            }

                            itemHolder.videoPic.setImageURI(Uri.parse(imgUrl));

                        }
                    }
                }
                break;
        }

        // The listener receives the adapter position with the header counted, so the first item
        // arrives as 1 and the callee must subtract one to index items. The position used is the
        // one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setItems(List<ConProView> items) {
        // A null list is replaced with an empty one, so getItemCount still returns 1 for the lone
        // header row.
        this.items = items == null ? new ArrayList<ConProView>() : items;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Takes an index into items. The full refresh rebinds every row, so the marker moves from the
     * old row to the new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Header row holder; timestampView is filled in by onCreateViewHolder right after
     * construction.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView timestampView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Item row holder; its view fields are assigned by onCreateViewHolder right after
     * construction.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout playlistItem;
        TextView videoName;
        TextView mediaLen;
        ImageView videoPic;
        TextView backgroundText;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
