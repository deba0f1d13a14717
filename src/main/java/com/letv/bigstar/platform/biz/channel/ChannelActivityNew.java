/*
 * Shows one channel: a header with icon, name and follow count above a paged, pull-to-refresh list
 * of posts. onCreate reads the ids from saved state or the intent, builds the views, attaches
 * listeners and fires the refresh handler. ChannelApi requests then call back into doSucess or
 * doFailure, which dispatch on the API name to fill the header, append deduplicated posts or
 * update follow state. Package-private fields let the listener classes of this package reach the
 * ids, buttons and scroll helper. Unfollowing goes through a shared ConfirmDialog before the
 * request is sent.
 */
package com.letv.bigstar.platform.biz.channel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.pushservice.PushManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.channel.adapter.ChannelAdapter;
import com.letv.bigstar.platform.biz.channel.adapter.ChannelAdapterListener;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.live.official.LiveChatActivity;
import com.letv.bigstar.platform.biz.loaders.ChannelApi;
import com.letv.bigstar.platform.biz.model.RecAttention;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.ConDynamicView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.biz.network.AccountManager2;
import com.letv.bigstar.platform.biz.share.ShareListener;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.BrandTextView;
import com.letv.bigstar.platform.lib.widget.ConfirmDialog;
import com.letv.bigstar.platform.lib.widget.RecyclerViewScrollHelper;
import com.lidroid.xutils.exception.HttpException;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChannelActivityNew extends BizBaseAct {

    private LayoutInflater inflater;
    ChannelAdapter adapter;

    private SimpleDraweeView iconView;
    private BrandTextView nameView;
    private BrandTextView attentionView;
    private ImageView backButton;
    private ImageView shareButton;

    /**
     * Package-visible so BackToTopClickListener can hide it after scrolling.
     */
    ImageView backToTopButton;

    private RecyclerView listContainer;
    private LinearLayoutManager layoutManager;
    /**
     * Created in bindListeners, so it is null until onCreate has run that step;
     * BackToTopClickListener uses it to jump to position 0.
     */
    RecyclerViewScrollHelper scrollHelper;

    String channelId;
    /**
     * Absolute URL of the channel icon once channel info arrives; it stays empty before that and
     * is sent as the share image.
     */
    String imageUrl = "";
    /**
     * True while a full reload is in flight; onDynamicListLoaded then clears the current items
     * before appending the first page.
     */
    private boolean refreshing = false;
    SwipeRefreshLayout refreshLayout;
    boolean lastPage;
    boolean loadingMore;
    private final int firstPageSize = 10;
    private int pageSize = 20;
    /**
     * Index of the next page to request; reset to 1 on refresh and advanced in
     * onDynamicListLoaded.
     */
    private int page = 1;
    /**
     * Server time from the latest response, handed to the adapter as the reference time for the
     * posts.
     */
    private Timestamp serverTime;

    private View headerView;

    private String id;
    /**
     * Channel details from the daka/pinfo response; null until it arrives, and toggleAttention
     * does nothing while it is null.
     */
    private ChannelView channelView;
    private ChannelIndexView channelIndexView;

    private ChannelAdapterListener adapterListener = new AdapterLoadListener(
            this);

    private View.OnClickListener backClickListener = new BackClickListener(this);

    private View.OnClickListener shareClickListener = new ShareClickListener(
            this);
    ShareListener shareController = new ShareControllerImpl(this);

    private View.OnClickListener backToTopClickListener = new BackToTopClickListener(
            this);

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new OnRefreshHandler(
            this);

    private View.OnClickListener attentionClickListener = new AttentionClickListener(
            this);

    private RecyclerViewScrollHelper.OnScrollPositionChangedListener scrollListener = new ScrollPositionHandler(
            this);

    private View.OnClickListener confirmListener = new ConfirmListener(this);

    private View.OnClickListener cancelListener = new CancelListener(this);

    /**
     * Builds the follow label: below 10000 the raw count is used; from 10000 up it is shown in
     * units of ten thousand with one decimal, e.g. 25300 gives 2.53, formatted to "2.5" and passed
     * as 2.5 to focus_person_wan_new. Zero or negative counts show 0.
     */
    private String attentionText(String str, long attentionNum) {
        if (attentionNum <= 0)
            return getString(R.string.focus_person_new, str, 0);

        if (attentionNum < 10000) {
            return getString(R.string.focus_person_new, str, attentionNum);
        } else {
            // Locale.US keeps the decimal separator a dot, so Double.valueOf can parse the
            // formatted text back; a comma would make it throw.
            DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            String format = decimalFormat.format((double) attentionNum / 10000);
            return getString(R.string.focus_person_wan_new, str, Double.valueOf(format));
        }
    }

    /**
     * Focus 0 means the channel is followed (the header then shows the followed label), so a tap
     * asks for confirmation before the change; focus 1 sends the request at once with value "0".
     * Other focus values do nothing.
     */
    final void toggleAttention() {
        if (channelView == null)
            return;
        if (channelView.getFocus() == 0) {
            // The isShowing check keeps a second tap from reopening the shared dialog instance.
            if (!ConfirmDialog.getInstance(this).isShowing()) {
                String msg = getString(R.string.unattention);// 取消关注提示
                String cancel = getString(R.string.close);
                ConfirmDialog.getInstance(this).showConfirmDialog(listContainer,
                        msg, cancel, confirmListener, cancelListener);
            }
        } else if (channelView.getFocus() == 1) {
            ChannelApi.getInstance().changeAttention(channelId, "0", this);
        }
    }

    /**
     * 打开频道页面
     */
    public static void start(Context context, String id, String channelId) {
        // Looks up the channel index in the cache keyed by id; on a miss it asks ChannelApi to
        // load it by channelId and hands the result to a ChannelIndexCallback built from the
        // context.
        ChannelIndexView channelIndex = ChannelCache.getInstance().getChannelIndexMap()
                .get(id);
        if (channelIndex == null) {
            ChannelApi.getInstance().loadChannelIndex(channelId, new ChannelIndexCallback(context));
        } else {
            openChannel(context, channelIndex.getType(), id, channelId);
        }
    }

    private void readArguments(Bundle savedInstanceState) {

        // Saved state is preferred over the intent so a recreated activity keeps its ids and index
        // view, under the keys onSaveInstanceState writes.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            channelId = savedInstanceState.getString("channelId");
            channelIndexView = (ChannelIndexView) savedInstanceState.getSerializable("channelIndexView");
        } else {
            id = getIntent().getStringExtra("id");
            channelId = getIntent().getStringExtra("channelId");
            // The cache may hold no entry for this id, leaving channelIndexView null.
            ChannelIndexView channelIndex = ChannelCache.getInstance().getChannelIndexMap()
                    .get(id);
            channelIndexView = channelIndex;
        }
    }

    /**
     * Requests channel info and a fresh first page of posts; both answers arrive in doSucess, told
     * apart by API name.
     */
    final void loadChannel() {
        ChannelApi.getInstance().loadChannelInfo(channelId, this);
        loadDynamicList(true);
    }

    /**
     * Type 0 opens the live chat screen, any other type this channel screen; both get the same id
     * and channelId extras, which readArguments reads back.
     */
    static void openChannel(Context context, int type, String id,
                            String channelId) {
        Intent intent;
        if (type == 0) {// 打开直播页
            intent = new Intent(context, LiveChatActivity.class);
        } else {// 打开频道页
            intent = new Intent(context, ChannelActivityNew.class);
        }
        intent.putExtra("id", id);
        intent.putExtra("channelId", channelId);
        context.startActivity(intent);
    }

    /**
     * Must run after initViews because it attaches to the views found there; it also creates the
     * scroll helper and binds it to the list.
     */
    private void bindListeners() {
        // 关注/已关注
        attentionView.setOnClickListener(attentionClickListener);
        // 返回
        backButton.setOnClickListener(backClickListener);
        // 分享
        shareButton.setOnClickListener(shareClickListener);
        // 回到顶部
        backToTopButton.setOnClickListener(backToTopClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);

        // The helper reports scroll positions to ScrollPositionHandler; top and bottom are checked
        // separately, only when items fill the list, with a tolerance of 100 at each edge.
        scrollHelper = new RecyclerViewScrollHelper(scrollListener);
        scrollHelper.setCheckScrollToTopBottomTogether(false);
        scrollHelper.setCheckScrollToTopFirstBottomAfter(false);
        scrollHelper.setCheckIfItemViewFullRecycleViewForBottom(true);
        scrollHelper.setCheckIfItemViewFullRecycleViewForTop(true);
        scrollHelper.setTopOffsetFaultTolerance(100);
        scrollHelper.setBottomFaultTolerance(100);
        scrollHelper.attachToRecycleView(listContainer);
    }

    private void initViews() {
        inflater = LayoutInflater.from(this);
        // The header is inflated without a parent and given to the adapter as its header row, so
        // the header widgets live inside the list, not the activity layout.
        headerView = inflater.inflate(R.layout.channel_header_view, null);
        iconView = (SimpleDraweeView) headerView
                .findViewById(R.id.channel_icon);
        nameView = (BrandTextView) headerView.findViewById(R.id.channel_name);
        attentionView = (BrandTextView) headerView
                .findViewById(R.id.channel_attention_number);
        // The label starts at a count of 0 until channel info arrives.
        attentionView.setText(attentionText(
                getString(R.string.focus), 0));


        backButton = (ImageView) findViewById(R.id.back_to_main);
        shareButton = (ImageView) findViewById(R.id.share_channel);
        backToTopButton = (ImageView) findViewById(R.id.back_to_channel_top);
        // swipe refresh layout
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_channel_layout);
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_bright);
        // Offsets are converted from dp to pixels so the spinner sits at the same place on any
        // screen density.
        refreshLayout.setProgressViewOffset(false, DeviceInfo.dip2px(this, 10), DeviceInfo.dip2px(this, 95));

        // list
        listContainer = (RecyclerView) findViewById(R.id.channel_container);
        layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        listContainer.setLayoutManager(layoutManager);
        adapter = new ChannelAdapter(this);
        listContainer.setAdapter(adapter);
        // add header view
        adapter.setHeaderView(headerView);

        // When the account manager reports state 0 the list starts with its empty view;
        // stopRefreshing and onDynamicListLoaded hide it again.
        if(AccountManager2.getInstance().getState() == 0)
        {
            adapter.showEmpty();
        }

        adapter.setListener(adapterListener);
    }

    /**
     * Ends the spinner and hides the empty view if shown; the post-list handlers call it before
     * deciding whether to show content or the empty view again.
     */
    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
        if (adapter.isEmptyShown()) {
            adapter.hideEmpty();
        }
    }

    /**
     * Updates paging from the server's page numbers: page takes curPage and, unless it equals
     * allPage, moves one ahead, e.g. allPage 3 and curPage 1 leave page 2 for the next request,
     * while curPage 3 sets lastPage. On a refresh the old items are cleared first, then loading
     * and empty views are hidden and the new posts appended.
     */
    public void onDynamicListLoaded(List<ConDynamicView> members, int allPage,
                                    int curPage) {
        page = curPage;
        if (page == allPage) {
            lastPage = true;
        } else {
            lastPage = false;
            page++;
        }
        if (refreshing) {
            refreshLayout.setRefreshing(false);
            if (adapter.getItems() != null)
                adapter.getItems().clear();
        }

        if (adapter.isLoading())
            adapter.hideLoading();
        if (adapter.isEmptyShown()) {
            adapter.hideEmpty();
        }

        if (members != null) {
            adapter.appendItems(members);
        }
    }

    /**
     * A refresh restarts at page 1; otherwise the page advanced by the last load is requested,
     * pageSize items at a time.
     */
    public void loadDynamicList(boolean refresh) {
        refreshing = refresh;
        if (refresh)
            page = 1;
        ChannelApi.getInstance().loadDynamicList(channelId, String.valueOf(page),
                String.valueOf(pageSize), this);
    }

    /**
     * Any failure ends a load-more in progress; a failed post-list request also stops refreshing
     * and shows the empty view when the list holds no items. Every failure with a named API shows
     * a network error toast, and the method returns true.
     */
    @Override
    public boolean doFailure(HttpException error, String msg, String apiName) {
        if (loadingMore) {
            if (adapter.isLoading())
                adapter.hideLoading();
            loadingMore = false;
        }
        if (!StringUtil.isNull(apiName)) {
            if ("daka/dynamicList/v1".equals(apiName)) {
                stopRefreshing();
                if (StringUtil.isNullOrEmpty(adapter.getItems())) {
                    adapter.showEmpty();
                }
            }
            ToastUtil.getInstance().toastInCenter(BaseApplication.a(), R.string.error_check_network);
        }
        return true;
    }

    @Override
    public boolean doSucess(CSDResponse response, String parameter,
                            String apiName) {
        // Null responses or responses without an API name skip all handling here and go straight
        // to the base class.
        if (response == null || StringUtil.isNull(apiName)) {
            return super.doSucess(response, parameter, apiName);
        }

        // Stored before dispatch so the post-list branch can pass it to the adapter as reference
        // time.
        serverTime = response.getServerTime();

        if ("daka/pinfo".equals(apiName)) {
            channelView = JSON.parseObject(String.valueOf(response.getData()),
                    ChannelView.class);
            // When the parsed channel is empty the header fields are left unchanged.
            if (StringUtil.isNullOrEmpty(channelView)) {
                com.sina.weibo.sdk.b.p.a(this, R.string.error_channel_already_lost, 2000);
            } else {
                if (!StringUtil.isNullOrEmpty(channelView.getImgSmallhead())) {
                    ImageUrlView radiusUrl = JSON.parseObject(
                            channelView.getImgSmallhead(), ImageUrlView.class);
                    String s = radiusUrl.getS();
                    // Icon paths containing http are used as they are; others are treated as
                    // relative and prefixed with SystemConfig.SERVER_IP. The same URL is kept in
                    // imageUrl for sharing.
                    if(s.contains("http")){
                        iconView.setImageURI(Uri.parse(s));
                        imageUrl = s;
                    }else{
                        iconView.setImageURI(Uri.parse(SystemConfig.SERVER_IP + s));
                        imageUrl = SystemConfig.SERVER_IP + s;
                    }
                }
                if (channelView.getName() != null
                        && !channelView.getName().equals("")) {
                    nameView.setText(channelView.getName());
                } else {
                    nameView.setText(R.string.unknown);
                }
                // Focus 0 shows the followed label without a count; any other value shows the
                // follow text with the formatted count.
                if (channelView.getFocus() == 0) {
                    attentionView.setText("已关注");
                } else {
                    attentionView.setText(attentionText(
                            "关注", channelView.getAttentionNum()));
                }

            }

        } else if ("daka/dynamicList/v1".equals(apiName)) {// 加载帖子列表
            // Spinner and empty view are cleared first, whatever the response code.
            stopRefreshing();
            if ("200".equals(response.getCode())) {
                JSONObject jsonObject = JSON.parseObject(
                        (String) response.getData());
                if (jsonObject != null) {
                    List<ConDynamicView> responseList = JSONArray.parseArray(
                            jsonObject.getString("list"), ConDynamicView.class);
                    int allPage = jsonObject.getIntValue("allPage");
                    int curPage = jsonObject.getIntValue("curPage");
                    if (!StringUtil.isNullOrEmpty(responseList)) {
                        List<ConDynamicView> newDynamics = new ArrayList<ConDynamicView>();
                        Map<String, ConDynamicView> dynamicMap = adapter
                                .getItemMap();
                        // On a refresh the adapter's id map is cleared, matching the old items
                        // that onDynamicListLoaded is about to drop.
                        if (refreshing
                                && !StringUtil.isNullOrEmpty(dynamicMap)) {
                            adapter.getItemMap().clear();
                        }
                        // Only posts whose id is not yet in the map are kept and recorded, so an
                        // overlapping page adds no duplicates, e.g. ids 5, 6, 7 arriving after 1
                        // to 6 add only 7.
                        for (ConDynamicView dynamic : responseList) {
                            if (!dynamicMap.containsKey(dynamic.getId())) {
                                newDynamics.add(dynamic);
                                adapter.getItemMap().put(dynamic.getId(),dynamic);
                            }
                        }
                        if (newDynamics != null) {
                            adapter.setReferenceTime(serverTime);
                            onDynamicListLoaded(newDynamics, allPage, curPage);
                        }
                    } else {
                        // An empty page while the loading row is shown marks the list as finished.
                        if (adapter.isLoading()) {
                            adapter.hideLoading();
                            lastPage = true;
                        }
                    }
                }
            } else if (adapter.isLoading()) {
                adapter.hideLoading();
            }
            // Cleared after every post-list response so the next load-more can start.
            loadingMore = false;
        } else if ("menu/attention".equals(apiName)) {
            if ("200".equals(response.getCode())) {
                RecAttention recAttention = JSON.parseObject(String.valueOf(
                        response.getData()), RecAttention.class);
                if (recAttention != null) {

                    List<String> tags = new ArrayList<String>();
                    tags.add(recAttention.getChannelId());
                    // The follow count comes from the response's id field, parsed as a number.
                    channelView.setAttentionNum(Long.valueOf(recAttention.getId()));
                    // Status 0 marks the channel followed and registers its id as a push tag; any
                    // other status unfollows, removes the tag and rebuilds the label with the
                    // count.
                    if (recAttention.getStatus() == 0) {// 已关注
                        channelView.setFocus(0);
                        PushManager.setTags(getApplicationContext(), tags);
                        attentionView.setText("已关注");
                    } else {
                        channelView.setFocus(1);
                        PushManager.delTags(getApplicationContext(), tags);
                        attentionView.setText(attentionText("关注", channelView.getAttentionNum()));
                    }
                }
            }
        } else if ("player/share".equals(apiName)) {
            if ("200".equals(response.getCode())) {
                JSONObject jsonObject = JSON.parseObject(String.valueOf(response.getData()));
                if (!StringUtil.isNullOrEmpty(jsonObject)) {
                    String shareNum = jsonObject.getString("num");
                    String url = jsonObject.getString("url");
                }
            }
        }
        return super.doSucess(response, parameter, apiName);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open confirm dialog; only a further press leaves the screen.
        if (ConfirmDialog.getInstance(this).isShowing()) {
            ConfirmDialog.getInstance(this).dismiss();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is enabled here, completed in onPostCreate through onPostSwipe and disabled
        // again in onDestroy.
        enableSwipe(this, new SwipeCallback(this), true);

        setContentView(R.layout.new_channel_layout);
        // Order matters: ids must be read before the first request, and views must exist before
        // listeners are bound.
        readArguments(savedInstanceState);
        initViews();
        bindListeners();

        // Shows the spinner and runs the refresh handler directly, so the first load takes the
        // same path as a pull-to-refresh.
        refreshLayout.setRefreshing(true);
        refreshListener.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disableSwipe(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPostSwipe(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those readArguments reads from a saved bundle.
        outState.putString("id", id);
        outState.putString("channelId", channelId);
        outState.putSerializable("channelIndexView", channelIndexView);
    }
}
