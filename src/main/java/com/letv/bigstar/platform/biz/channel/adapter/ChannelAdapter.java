/*
 * Feeds a RecyclerView with an optional header row, then one row per ConDynamicView, then either a
 * trailing loading row or, in place of all items, a single empty-state row. View types are plain
 * ints: 0 for the header, 1 for an item, 3 for loading and 4 for empty. getItemViewType derives
 * the type from the header, empty and loading flags, and onCreateViewHolder builds the matching
 * holder. When a header exists, item positions are shifted by one through getRealPosition. The
 * show and hide methods change the flags and send the matching insert or remove notices, so the
 * flags must only be changed through them.
 */
package com.letv.bigstar.platform.biz.channel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.model.view.ConDynamicView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.DateUtils;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ChannelAdapterListener listener;

    Context context;

    /**
     * Backing list for item rows; appendItems only adds to it, and getItems hands out the live
     * list.
     */
    private List<ConDynamicView> items = new ArrayList<>();
    private Map<String, ConDynamicView> itemMap = new HashMap<>();

    /**
     * Passed with each publish time to DateUtils.formatDate, so dates are formatted relative to
     * this moment.
     */
    private Timestamp referenceTime;

    private boolean loading;
    private boolean empty;

    /**
     * Null means no header row; every position calculation branches on this field.
     */
    private View headerView;

    /**
     * Built once and reused, because there is only one header view to wrap.
     */
    private ChannelAdapter$HeaderViewHolder headerViewHolder;

    /**
     * Gradient background given to the first item row only; the other item rows use the flat
     * itemBackground.
     */
    private GradientDrawable headerBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{Color.parseColor("#F6E4E4"), Color.parseColor("#F5F6F7")});

    private ColorDrawable itemBackground = new ColorDrawable(Color.parseColor("#F5F6F7"));

    public ChannelAdapter(Context context) {
        this.context = context;
    }

    /**
     * Maps an adapter position to an index in items; with a header, position 3 becomes index 2.
     */
    public int getRealPosition(int position) {
        return headerView != null ? position - 1 : position;
    }

    public List<ConDynamicView> getItems() {
        return items;
    }

    public void setListener(ChannelAdapterListener listener) {
        this.listener = listener;
    }

    public void setReferenceTime(Timestamp referenceTime) {
        this.referenceTime = referenceTime;
    }

    /**
     * Adds the new items at the end and rebinds the whole list instead of reporting a ranged
     * insert.
     */
    public void appendItems(List<ConDynamicView> dynamicViews) {
        items.addAll(dynamicViews);
        notifyDataSetChanged();
    }

    public Map<String, ConDynamicView> getItemMap() {
        return itemMap;
    }

    /**
     * The flag is set before notifying, so getItemCount() - 1 is already the new row; with a
     * header and 5 items the count becomes 7 and the insert is reported at 6.
     */
    public void showLoading() {
        if (!loading) {
            loading = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Removal is reported before the flag is cleared, so getItemCount() - 1 still points at the
     * loading row. The remaining rows below the header are then rebound.
     */
    public void hideLoading() {
        if (loading) {
            notifyItemRemoved(getItemCount() - 1);
            loading = false;
            // With a header and 5 items, the count is 6 after the removal, so positions 1 through
            // 5 are rebound: every item row.
            notifyItemRangeChanged(headerView != null ? 1 : 0, headerView != null ? getItemCount() - 1 : getItemCount());
        }
    }

    /**
     * Once the flag is set, getItemCount ignores items and returns 1, or 2 with a header, and the
     * insert is reported at that last index.
     */
    public void showEmpty() {
        if (!empty) {
            empty = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Mirrors hideLoading: the removal is reported while the empty row is still counted, then the
     * rows below the header are rebound.
     */
    public void hideEmpty() {
        if (empty) {
            notifyItemRemoved(getItemCount() - 1);
            empty = false;
            notifyItemRangeChanged(headerView != null ? 1 : 0, headerView != null ? getItemCount() - 1 : getItemCount());
        }
    }

    public boolean isEmptyShown() {
        return empty;
    }

    @Override
    public int getItemCount() {
        // The empty flag is checked before loading, so the empty row takes precedence; with a
        // header, 4 items and loading on, the count is 6.
        if (headerView == null) {
            if (empty)
                return 1;
            return loading ? items.size() + 1 : items.size();
        } else {
            if (empty)
                return 2;
            return loading ? items.size() + 2 : items.size() + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, not the content, so the same item gets a new id whenever rows
        // shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 only ever goes to the last position while loading; with no header, 3 items and
        // loading on, position 3 is 3 and positions 0 to 2 are 1.
        if (headerView == null) {
            if(empty)
                return 4;
            else
                return loading ? position == getItemCount() - 1 ? 3 : 1 : 1;
        } else {
            // Position 0 is the header even when the empty flag is set, so the empty row sits at
            // position 1.
            if (position == 0) {
                return 0;
            } else if (empty) {
                return 4;
            } else {
                return loading ? position == getItemCount() - 1 ? 3 : 1 : 1;
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header and loading rows need no binding; the header views are not filled here at all.
        if (getItemViewType(position) == 0 || getItemViewType(position) == 3) {

        } else {
            if (getItemViewType(position) == 4) {
                if (holder instanceof ChannelAdapter$EmptyViewHolder) {
                    ChannelAdapter$EmptyViewHolder emptyViewHolder = (ChannelAdapter$EmptyViewHolder) holder;

                }
            } else {
                if (holder instanceof ChannelAdapter$ItemViewHolder) {
                    final ChannelAdapter$ItemViewHolder itemViewHolder = (ChannelAdapter$ItemViewHolder) holder;
                    // The index comes from getRealPosition, so the header row never takes an item
                    // slot.
                    final int realPosition = this.getRealPosition(position);
                    final ConDynamicView dynamicView = items.get(realPosition);
                    dynamicView.getPublishTime();
                    // The first item row is position 1 with a header and 0 without; the background
                    // is set on every bind because holders are recycled between positions.
                    if (headerView != null) {
                        if (position == 1) {
                            itemViewHolder.itemLayout.setBackground(headerBackground);
                        } else {
                            itemViewHolder.itemLayout.setBackground(itemBackground);
                        }
                    } else {
                        if (position == 0) {
                            itemViewHolder.itemLayout.setBackground(headerBackground);
                        } else {
                            itemViewHolder.itemLayout.setBackground(itemBackground);
                        }
                    }

                    // The date uses referenceTime for relative formatting, while the time line
                    // depends only on the item's own publish time.
                    itemViewHolder.publishDate.setText(DateUtils.formatDate(dynamicView.getPublishTime(), referenceTime));
                    itemViewHolder.publishTime.setText(DateUtils.formatTime(dynamicView.getPublishTime()));

                    // The player URL is a JSON string. Any parse or URL failure is only logged,
                    // and the image is left cleared.
                    itemViewHolder.image.setImageURI(null);
                    try {
                        ImageUrlView imageUrlView = JSON.parseObject(dynamicView.getPlayerUrl(), ImageUrlView.class);

                        if (!StringUtil.isNullOrEmpty(imageUrlView)) {

                            String url = imageUrlView.getL();

                            // Any URL without "http" in it is treated as a server path; for
                            // example "/img/a.jpg" becomes SystemConfig.SERVER_IP + "/img/a.jpg".
                            if (!url.contains("http")) {
                                url = SystemConfig.SERVER_IP + url;
                            }

                            Uri uri = Uri.parse(url);

                            itemViewHolder.image.setImageURI(uri);

                        }
                    } catch (Exception e) {
                        LogGloble.exceptionPrint(e);
                    }

                    // Items with no title show their content text in the title view instead.
                    if (StringUtil.isNull(dynamicView.getTitle())) {
                        itemViewHolder.title.setText(dynamicView.getContent());
                    } else {
                        itemViewHolder.title.setText(dynamicView.getTitle());
                    }
                    // The click and like counts are turned into text by concatenating them with an
                    // empty string.
                    itemViewHolder.browserNumber.setText(dynamicView.getClickNum() + "");
                    itemViewHolder.attentionCount.setText(dynamicView.getLikeNum() + "");
                    // The light-gray multiply filter darkens the image.
                    itemViewHolder.image.setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);

                    // A new listener is attached on each bind with the current holder and item
                    // index, so a recycled image never keeps the previous row's position.
                    itemViewHolder.image.setOnTouchListener(new DynamicItemTouchListener(this, itemViewHolder, realPosition));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch(viewType) {
            case 0:{
                // The cached holder is returned on every call for the header type, so the single
                // header view is never wrapped twice.
                if(headerViewHolder == null){
                    headerViewHolder = new ChannelAdapter$HeaderViewHolder(headerView);
                }
                holder = headerViewHolder;
                break;
            }
            case 3:{
                View view = LayoutInflater.from(context).inflate(R.layout.listview_progressbar, null);
                holder = new ChannelAdapter$LoadingViewHolder(view);
                break;
            }
            case 4:{
                View view = LayoutInflater.from(context).inflate(R.layout.channel_empty_item,null);
                holder = new ChannelAdapter$EmptyViewHolder(view);
                break;
            }
            // Type 1, and any type not listed above, gets an item row.
            default:{
                View view = LayoutInflater.from(context).inflate(R.layout.channel_item_view, null);
                holder = new ChannelAdapter$ItemViewHolder(view);
                break;
            }
        }
        return holder;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header is reported as a new row at position 0, which shifts every existing row down
        // by one.
        this.notifyItemInserted(0);
    }

}
