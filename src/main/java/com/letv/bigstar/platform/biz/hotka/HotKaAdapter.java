/*
 * Binds rows of ChannelView lists to a ListView in two layouts: a multi-slot row that shows up to
 * four channels, and a single wide row for one channel whose hot value is nonzero. getView picks
 * the layout through getItemViewType and reuses inflated views through the holder stored in each
 * view's tag. It fills each slot with an image URI built from the channel's JSON image field, the
 * channel's name and a focus style. Tapping an image opens the channel through the hosting
 * HotKaActivity. Tapping a name flips the channel's focus between 0 and 1, restyles the slot and
 * sends the new value through ChannelListApi, but only when the user is logged in. The Context
 * must be a HotKaActivity, because the listeners and checkLoginState cast it.
 */
package com.letv.bigstar.platform.biz.hotka;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.api.ChannelListApi;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.component.login.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotKaAdapter extends BaseAdapter {

    /**
     * Used for inflation and resource lookups, and cast to HotKaActivity by checkLoginState and by
     * every click listener, so it must be that activity.
     */
    Context context;
    /**
     * Each inner list is one on-screen row of channels; getView binds up to four entries of a row
     * and reads them by fixed index 0 to 3.
     */
    private List<List<ChannelView>> channelRows = new ArrayList<List<ChannelView>>();
    /**
     * Starts empty; callers reach it through getChannelMap.
     */
    private Map<String, ChannelView> channelMap = new HashMap<>();

    public HotKaAdapter(Context context) {
        this.context = context;
    }

    /**
     * 获得频道列表
     */
    public List<List<ChannelView>> getChannelRows() {
        // Returns the live list, not a copy, so changes made through it are seen by the adapter.
        return channelRows;
    }

    /**
     * 设置频道列表
     */
    public void setChannelRows(List<List<ChannelView>> channelRows) {
        // Stores the caller's list by reference; as with any BaseAdapter, the ListView redraws
        // only after notifyDataSetChanged is called.
        this.channelRows = channelRows;
    }

    /**
     * 获得频道列表
     */
    public List<ChannelView> getChannelRow(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1, as List.get
        // does.
        return channelRows.get(position);
    }

    @Override
    public int getCount() {
        // One list item per row, not per channel: 5 rows of up to four channels each give a count
        // of 5.
        return channelRows.size();
    }

    @Override
    public Object getItem(int position) {
        return getChannelRow(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a channel when channelRows changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, 0 and 1, so the ListView keeps
        // separate recycling pools and a recycled view carries the holder type that getView casts
        // to.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        List<ChannelView> tempChannelRow = channelRows.get(position);
        int listSize = tempChannelRow.size();
        // Type 1 is used only for a one-channel row with a nonzero hot value. For example, a row
        // of 3 gives 0, a single channel with hot 0 gives 0, and a single channel with hot 2 gives
        // 1. An empty row reaches get(0) and throws IndexOutOfBoundsException, so rows must hold
        // at least one channel.
        return listSize > 1 ? 0 : tempChannelRow.get(0).getHot() == 0 ? 0 : 1;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        List<ChannelView> singleRowChannels = channelRows.get(position);
        // An empty row gets no binding, and the recycled view is returned unchanged; that view is
        // null when nothing was recycled.
        if (StringUtil.isNullOrEmpty(singleRowChannels)) {
            return convertView;
        }
        switch (getItemViewType(position)) {
            case 0:
                ItemOneHolder holder;
                // Views are looked up only when a new row is inflated; recycled rows take them
                // from the holder in the tag and skip findViewById.
                if (convertView == null) {
                    holder = new ItemOneHolder(this);
                    // Inflated without a parent, so the layout_ attributes on the XML root are not
                    // applied from the XML.
                    convertView = LayoutInflater.from(context).inflate(R.layout.hot_ka_item_one, null);
                    holder.starOneLayout = (LinearLayout) convertView.findViewById(R.id.hot_star_one);
                    holder.starImageOne = (SimpleDraweeView) convertView.findViewById(R.id.hot_star_img_one);
                    holder.bgOne = convertView.findViewById(R.id.hot_bg_one);
                    holder.starNameOne = (TextView) convertView.findViewById(R.id.hot_star_name_one);
                    holder.starImageTwo = (SimpleDraweeView) convertView.findViewById(R.id.hot_star_img_two);
                    holder.bgTwo = convertView.findViewById(R.id.hot_bg_two);
                    holder.starNameTwo = (TextView) convertView.findViewById(R.id.hot_star_name_two);
                    holder.starTwoLayout = (LinearLayout) convertView.findViewById(R.id.hot_star_two);
                    holder.starImageThree = (SimpleDraweeView) convertView.findViewById(R.id.hot_star_img_three);
                    holder.bgThree = convertView.findViewById(R.id.hot_bg_three);
                    holder.starNameThree = (TextView) convertView.findViewById(R.id.hot_star_name_three);
                    holder.starImageFour = (SimpleDraweeView) convertView.findViewById(R.id.hot_star_img_four);
                    holder.bgFour = convertView.findViewById(R.id.hot_bg_four);
                    holder.starNameFour = (TextView) convertView.findViewById(R.id.hot_star_name_four);
                    convertView.setTag(holder);
                } else {
                    // The cast holds because getViewTypeCount keeps separate pools, so a recycled
                    // type 0 view carries an ItemOneHolder.
                    holder = (ItemOneHolder) convertView.getTag();
                }
                Uri uriOne = null;
                Uri uriTwo = null;
                Uri uriThree = null;
                Uri uriFour = null;
                // The cases have no break and fall through downward. A row of 4 binds slot four,
                // then three, two and one, while a row of 2 starts at case 2. A row of more than 4
                // goes to default and binds nothing.
                switch (singleRowChannels.size()) {
                    case 4:
                        if (!StringUtil.isNullOrEmpty(singleRowChannels.get(3).getImgHeadV())) {
                            // ImgHeadV holds JSON that is parsed into ImageUrlView, and its M
                            // value is taken as the image address.
                            ImageUrlView url = JSON.parseObject(singleRowChannels.get(3).getImgHeadV(), ImageUrlView.class);
                            String netUrl = url.getM();
                            // An M value containing "http" is used as it is; any other value is
                            // treated as a server path, so "/a.jpg" becomes SystemConfig.SERVER_IP
                            // + "/a.jpg".
                            if (netUrl.contains("http")) {
                                uriFour = Uri.parse(netUrl);
                            } else {
                                uriFour = Uri.parse(SystemConfig.SERVER_IP + netUrl);
                            }
                        } else {
                            uriFour = null;
                        }
                        holder.starImageFour.setImageURI(uriFour);
                        // New listeners are set on every bind, replacing those of the recycled
                        // view, so each one holds the current row's list.
                        holder.starImageFour.setOnClickListener(new StarFourImageClickListener(this, singleRowChannels));
                        holder.starNameFour.setTypeface(BaseApplication.contentTypeface);
                        holder.starNameFour.setText(singleRowChannels.get(3).getName());
                        // A focus value of 0 gets the highlighted style and any other value is
                        // dimmed; a click, when logged in, toggles between the two.
                        if (singleRowChannels.get(3).getFocus() == 0) {
                            highlightItem(holder.starNameFour, holder.bgFour);
                        } else {
                            dimItem(holder.starNameFour, holder.bgFour);
                        }
                        holder.starNameFour.setOnClickListener(new StarFourNameClickListener(this, singleRowChannels, holder));
                    case 3:
                        // Reached directly for 3 channels and by fall-through for 4, so slot four
                        // is hidden for 3 and shown again for 4, whatever state the recycled view
                        // was left in.
                        if (singleRowChannels.size() <= 3) {
                            holder.bgFour.setVisibility(View.GONE);
                            holder.starImageFour.setVisibility(View.GONE);
                            holder.starNameFour.setVisibility(View.GONE);
                        } else {
                            holder.bgFour.setVisibility(View.VISIBLE);
                            holder.starImageFour.setVisibility(View.VISIBLE);
                            holder.starNameFour.setVisibility(View.VISIBLE);
                        }
                        if (!StringUtil.isNullOrEmpty(singleRowChannels.get(2).getImgHeadV())) {
                            ImageUrlView url = JSON.parseObject(singleRowChannels.get(2).getImgHeadV(), ImageUrlView.class);
                            String netUrl = url.getM();
                            if (netUrl.contains("http")) {
                                uriThree = Uri.parse(netUrl);
                            } else {
                                uriThree = Uri.parse(SystemConfig.SERVER_IP + netUrl);
                            }
                        } else {
                            uriThree = null;
                        }
                        holder.starImageThree.setImageURI(uriThree);
                        holder.starImageThree.setOnClickListener(new StarThreeImageClickListener(this, singleRowChannels));
                        holder.starNameThree.setTypeface(BaseApplication.contentTypeface);
                        holder.starNameThree.setText(singleRowChannels.get(2).getName());
                        if (singleRowChannels.get(2).getFocus() == 0) {
                            highlightItem(holder.starNameThree, holder.bgThree);
                        } else {
                            dimItem(holder.starNameThree, holder.bgThree);
                        }
                        holder.starNameThree.setOnClickListener(new StarThreeNameClickListener(this, singleRowChannels, holder));
                    case 2:
                        // starTwoLayout is shown only for rows of more than two channels: a row of
                        // 2 hides it, and a row of 3 or 4 shows it.
                        if (singleRowChannels.size() <= 2) {
                            holder.starTwoLayout.setVisibility(View.GONE);
                        } else {
                            holder.starTwoLayout.setVisibility(View.VISIBLE);
                        }
                        if (!StringUtil.isNullOrEmpty(singleRowChannels.get(1).getImgHeadV())) {
                            ImageUrlView url = JSON.parseObject(singleRowChannels.get(1).getImgHeadV(), ImageUrlView.class);
                            String netUrl = url.getM();
                            if (netUrl.contains("http")) {
                                uriTwo = Uri.parse(netUrl);
                            } else {
                                uriTwo = Uri.parse(SystemConfig.SERVER_IP + netUrl);
                            }
                        } else {
                            uriTwo = null;
                        }
                        holder.starImageTwo.setImageURI(uriTwo);
                        holder.starImageTwo.setOnClickListener(new StarTwoImageClickListener(this, singleRowChannels));
                        holder.starNameTwo.setTypeface(BaseApplication.contentTypeface);
                        holder.starNameTwo.setText(singleRowChannels.get(1).getName());
                        if (singleRowChannels.get(1).getFocus() == 0) {
                            highlightItem(holder.starNameTwo, holder.bgTwo);
                        } else {
                            dimItem(holder.starNameTwo, holder.bgTwo);
                        }
                        holder.starNameTwo.setOnClickListener(new StarTwoNameClickListener(this, singleRowChannels, holder));
                    case 1:
                        // Reached for every row size from 1 to 4. A single-channel row hides
                        // starTwoLayout and slot two, and larger rows make slot two visible again.
                        if (singleRowChannels.size() <= 1) {
                            holder.starTwoLayout.setVisibility(View.GONE);
                            holder.bgTwo.setVisibility(View.GONE);
                            holder.starImageTwo.setVisibility(View.GONE);
                            holder.starNameTwo.setVisibility(View.GONE);
                        } else {
                            holder.bgTwo.setVisibility(View.VISIBLE);
                            holder.starImageTwo.setVisibility(View.VISIBLE);
                            holder.starNameTwo.setVisibility(View.VISIBLE);
                        }
                        // Unlike the other slots there is no else branch here; uriOne keeps its
                        // initial null when ImgHeadV is empty.
                        if (!StringUtil.isNullOrEmpty(singleRowChannels.get(0).getImgHeadV())) {
                            ImageUrlView url = JSON.parseObject(singleRowChannels.get(0).getImgHeadV(), ImageUrlView.class);
                            String netUrl = url.getM();
                            if (netUrl.contains("http")) {
                                uriOne = Uri.parse(netUrl);
                            } else {
                                uriOne = Uri.parse(SystemConfig.SERVER_IP + netUrl);
                            }
                        }
                        // Slot one is bound for every row that reaches this switch, because every
                        // case from 4 down ends here.
                        holder.starImageOne.setImageURI(uriOne);
                        holder.starImageOne.setOnClickListener(new StarOneImageClickListener(this, singleRowChannels));
                        holder.starNameOne.setTypeface(BaseApplication.contentTypeface);
                        holder.starNameOne.setText(singleRowChannels.get(0).getName());
                        if (singleRowChannels.get(0).getFocus() == 0) {
                            highlightItem(holder.starNameOne, holder.bgOne);
                        } else {
                            dimItem(holder.starNameOne, holder.bgOne);
                        }
                        holder.starNameOne.setOnClickListener(new StarOneNameClickListener(this, singleRowChannels, holder));
                    default:
                        break;
                }
                break;
            // The single hot layout reads ImgHeadH, not ImgHeadV as the four-slot layout does. It
            // clears the image when ImgHeadH is absent.
            case 1:
                ItemTwoHolder holderTwo;
                if (convertView == null) {
                    holderTwo = new ItemTwoHolder(this);
                    // The single layout has its own XML and its own holder class, and the ListView
                    // keeps it in the pool for type 1.
                    convertView = LayoutInflater.from(context).inflate(R.layout.hot_ka_item_two, null);
                    holderTwo.starImage = (SimpleDraweeView) convertView.findViewById(R.id.hot_star_img);
                    holderTwo.bg = convertView.findViewById(R.id.hot_bg);
                    holderTwo.starName = (TextView) convertView.findViewById(R.id.hot_star_name);
                    convertView.setTag(holderTwo);
                } else {
                    holderTwo = (ItemTwoHolder) convertView.getTag();
                }
                Uri url = null;
                if (!StringUtil.isNullOrEmpty(singleRowChannels.get(0).getImgHeadH())) {
                    ImageUrlView tUrl = JSON.parseObject(singleRowChannels.get(0).getImgHeadH(), ImageUrlView.class);
                    String netUrl = tUrl.getM();
                    if (netUrl.contains("http")) {
                        url = Uri.parse(netUrl);
                    } else {
                        url = Uri.parse(SystemConfig.SERVER_IP + netUrl);
                    }
                }
                holderTwo.starImage.setImageURI(url);
                holderTwo.starImage.setOnClickListener(new SingleStarImageClickListener(this, singleRowChannels));
                holderTwo.starName.setTypeface(BaseApplication.contentTypeface);
                holderTwo.starName.setText(singleRowChannels.get(0).getName());
                if (singleRowChannels.get(0).getFocus() == 0) {
                    highlightItem(holderTwo.starName, holderTwo.bg);
                } else {
                    dimItem(holderTwo.starName, holderTwo.bg);
                }
                holderTwo.starName.setText(singleRowChannels.get(0).getName());
                // Gets the ItemTwoHolder, so a click restyles this layout's starName and bg rather
                // than a slot of the four-slot row.
                holderTwo.starName.setOnClickListener(new SingleStarNameClickListener(this, singleRowChannels, holderTwo));
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * 点击高亮关注
     */
    public void highlightItem(TextView starName, View bg) {
        // Focused look: red text on the hot_ka_focus drawable, with the background view at 0.05
        // alpha. dimItem is the counterpart, with white text and 0.5 alpha.
        starName.setTextColor(context.getResources().getColor(R.color.hot_ka_red));
        starName.setBackground(context.getResources().getDrawable(R.drawable.hot_ka_focus));
        bg.setAlpha(0.05f);
        // Set after setBackground, which can replace a view's padding with the drawable's own. The
        // values are pixels, with 68 on the right.
        starName.setPadding(10, 8, 68, 8);
    }

    /**
     * 关闭点击关注
     */
    public void dimItem(TextView startName, View bg) {
        startName.setTextColor(context.getResources().getColor(R.color.white));
        startName.setBackground(context.getResources().getDrawable(R.drawable.hot_ka_no_focus));
        bg.setAlpha(0.5f);
        // Both styles use the same padding, so the name keeps its size when it is toggled.
        startName.setPadding(10, 8, 68, 8);
    }

    /**
     * 检测是否登录
     */
    public boolean checkLoginState(boolean showToast, boolean reLoad) {
        // Read again on each call, so a login or logout takes effect on the very next click.
        boolean isLogIn = UserManager.getInstance().isLoggedIn();
        if (!isLogIn && showToast) {
            UiUtils.showToast(context, R.string.not_login_toast);
        }
        if (!isLogIn && reLoad) {
            // With reLoad set, a logged-out user triggers loadChannelList(false) on the activity.
            // Every listener in this class passes showToast false and reLoad true.
            HotKaActivity temp = (HotKaActivity) context;
            temp.loadChannelList(false);
        }
        return isLogIn;
    }

    public Map<String, ChannelView> getChannelMap() {
        return channelMap;
    }

    static class StarFourImageClickListener implements View.OnClickListener {
        final HotKaAdapter adapter;
        final List channels;

        StarFourImageClickListener(HotKaAdapter adapter, List channels) {
            this.adapter = adapter;
            this.channels = channels;
        }

        @Override
        public void onClick(View v) {
            // Slot four maps to index 3 of the row captured at bind time; this listener is set
            // only for rows of exactly four.
            ChannelView channelView = (ChannelView) channels.get(3);
            String channelId = channelView.getId();
            ((HotKaActivity) this.adapter.context).requestChannelIndex(channelId);
        }
    }

    static class StarFourNameClickListener implements View.OnClickListener {
        final HotKaAdapter adapter;
        final List channels;
        final ItemOneHolder holder;

        StarFourNameClickListener(HotKaAdapter adapter, List channels, ItemOneHolder holder) {
            this.adapter = adapter;
            this.channels = channels;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // When the user is logged out, the tap shows no toast and changes no focus; it reloads
            // the channel list instead.
            if (this.adapter.checkLoginState(false, true)) {
                // Any nonzero focus becomes 0 and takes the highlighted style, and 0 becomes 1 and
                // is dimmed, matching the rule getView binds with.
                if (((ChannelView) channels.get(3)).getFocus() != 0) {
                    ((ChannelView) channels.get(3)).setFocus(0);
                    this.adapter.highlightItem(holder.starNameFour, holder.bgFour);
                } else {
                    ((ChannelView) channels.get(3)).setFocus(1);
                    this.adapter.dimItem(holder.starNameFour, holder.bgFour);
                }
                // Sends the new value as a string: "0" after a highlight and "1" after a dim. The
                // model is changed first, so a later rebind of the row already shows the new
                // state.
                ChannelListApi.getInstance().requestAttention(((ChannelView) channels.get(3)).getId(), String.valueOf(((ChannelView) channels.get(3)).getFocus()), (HotKaActivity) this.adapter.context);
            }
        }
    }

    static class StarThreeImageClickListener implements View.OnClickListener {
        final HotKaAdapter adapter;
        final List channels;

        StarThreeImageClickListener(HotKaAdapter adapter, List channels) {
            this.adapter = adapter;
            this.channels = channels;
        }

        @Override
        public void onClick(View v) {
            // Index 2 is the third channel; this listener is set only when the row holds 3 or 4
            // channels.
            ChannelView channelView = (ChannelView) channels.get(2);
            String channelId = channelView.getId();
            ((HotKaActivity) this.adapter.context).requestChannelIndex(channelId);
        }
    }

    static class StarThreeNameClickListener implements View.OnClickListener {
        final HotKaAdapter adapter;
        final List channels;
        final ItemOneHolder holder;

        StarThreeNameClickListener(HotKaAdapter adapter, List channels, ItemOneHolder holder) {
            this.adapter = adapter;
            this.channels = channels;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (this.adapter.checkLoginState(false, true)) {
                if (((ChannelView) channels.get(2)).getFocus() != 0) {
                    ((ChannelView) channels.get(2)).setFocus(0);
                    // Restyles through the holder captured at bind time, which is the holder of
                    // the row that was tapped.
                    this.adapter.highlightItem(holder.starNameThree, holder.bgThree);
                } else {
                    ((ChannelView) channels.get(2)).setFocus(1);
                    this.adapter.dimItem(holder.starNameThree, holder.bgThree);
                }
                // Same request as slot four, with the third channel's id and its new focus.
                ChannelListApi.getInstance().requestAttention(((ChannelView) channels.get(2)).getId(), String.valueOf(((ChannelView) channels.get(2)).getFocus()), (HotKaActivity) this.adapter.context);
            }
        }
    }

    static class StarTwoImageClickListener implements View.OnClickListener {
        final HotKaAdapter adapter;
        final List channels;

        StarTwoImageClickListener(HotKaAdapter adapter, List channels) {
            this.adapter = adapter;
            this.channels = channels;
        }

        @Override
        public void onClick(View v) {
            // Index 1 is the second channel; this listener is set for rows of 2 to 4 channels.
            ChannelView channelView = (ChannelView) channels.get(1);
            String channelId = channelView.getId();
            ((HotKaActivity) this.adapter.context).requestChannelIndex(channelId);
        }
    }

    static class StarTwoNameClickListener implements View.OnClickListener {
        final HotKaAdapter adapter;
        final List channels;
        final ItemOneHolder holder;

        StarTwoNameClickListener(HotKaAdapter adapter, List channels, ItemOneHolder holder) {
            this.adapter = adapter;
            this.channels = channels;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (this.adapter.checkLoginState(false, true)) {
                if (((ChannelView) channels.get(1)).getFocus() != 0) {
                    ((ChannelView) channels.get(1)).setFocus(0);
                    this.adapter.highlightItem(holder.starNameTwo, holder.bgTwo);
                } else {
                    ((ChannelView) channels.get(1)).setFocus(1);
                    this.adapter.dimItem(holder.starNameTwo, holder.bgTwo);
                }
                // Same request, with the second channel's id and its new focus.
                ChannelListApi.getInstance().requestAttention(((ChannelView) channels.get(1)).getId(), String.valueOf(((ChannelView) channels.get(1)).getFocus()), (HotKaActivity) this.adapter.context);
            }
        }
    }

    static class StarOneImageClickListener implements View.OnClickListener {
        final HotKaAdapter adapter;
        final List channels;

        StarOneImageClickListener(HotKaAdapter adapter, List channels) {
            this.adapter = adapter;
            this.channels = channels;
        }

        @Override
        public void onClick(View v) {
            // Index 0 exists in every row that reaches binding, because getView returns early for
            // empty rows.
            ChannelView channelView = (ChannelView) channels.get(0);
            String channelId = channelView.getId();
            ((HotKaActivity) this.adapter.context).requestChannelIndex(channelId);
        }
    }

    static class StarOneNameClickListener implements View.OnClickListener {
        final HotKaAdapter adapter;
        final List channels;
        final ItemOneHolder holder;

        StarOneNameClickListener(HotKaAdapter adapter, List channels, ItemOneHolder holder) {
            this.adapter = adapter;
            this.channels = channels;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (this.adapter.checkLoginState(false, true)) {
                if (((ChannelView) channels.get(0)).getFocus() != 0) {
                    ((ChannelView) channels.get(0)).setFocus(0);
                    this.adapter.highlightItem(holder.starNameOne, holder.bgOne);
                } else {
                    ((ChannelView) channels.get(0)).setFocus(1);
                    this.adapter.dimItem(holder.starNameOne, holder.bgOne);
                }
                // Same request, with the first channel's id and its new focus.
                ChannelListApi.getInstance().requestAttention(((ChannelView) channels.get(0)).getId(), String.valueOf(((ChannelView) channels.get(0)).getFocus()), (HotKaActivity) this.adapter.context);
            }
        }
    }

    static class SingleStarImageClickListener implements View.OnClickListener {
        final HotKaAdapter adapter;
        final List channels;

        SingleStarImageClickListener(HotKaAdapter adapter, List channels) {
            this.adapter = adapter;
            this.channels = channels;
        }

        @Override
        public void onClick(View v) {
            // The single layout shows only index 0, the row's one channel.
            ChannelView channelView = (ChannelView) channels.get(0);
            String channelId = channelView.getId();
            ((HotKaActivity) this.adapter.context).requestChannelIndex(channelId);
        }
    }

    static class SingleStarNameClickListener implements View.OnClickListener {
        final HotKaAdapter adapter;
        final List channels;
        final ItemTwoHolder holder;

        SingleStarNameClickListener(HotKaAdapter adapter, List channels, ItemTwoHolder holder) {
            this.adapter = adapter;
            this.channels = channels;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Same login gate and toggle as the four-slot name listeners, applied to the single
            // layout.
            if (this.adapter.checkLoginState(false, true)) {
                if (((ChannelView) channels.get(0)).getFocus() != 0) {
                    ((ChannelView) channels.get(0)).setFocus(0);
                    this.adapter.highlightItem(holder.starName, holder.bg);
                } else {
                    ((ChannelView) channels.get(0)).setFocus(1);
                    this.adapter.dimItem(holder.starName, holder.bg);
                }
                // Same request, with the single channel's id and its new focus as "0" or "1".
                ChannelListApi.getInstance().requestAttention(((ChannelView) channels.get(0)).getId(), String.valueOf(((ChannelView) channels.get(0)).getFocus()), (HotKaActivity) this.adapter.context);
            }
        }
    }
}
