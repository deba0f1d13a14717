/*
 * Shows the user's message list: a pageable list of server message sessions, topped by an optional
 * header that summarises system messages kept in the "SystemInfo" preferences file. onCreate
 * builds the views, counts the system messages, then requests page one. The scroll listener asks
 * for later pages, and each server reply comes back through doSucess, which branches on the
 * request tag. Tapping a row leads either to a channel popup or, through a program lookup and then
 * a channel-index lookup, to a chat or channel screen. The package's listener classes read and
 * write this activity's package-private fields (loading, deletePosition, clickedView) to work with
 * those replies.
 */
package com.letv.bigstar.platform.biz.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.api.MessageApi;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.biz.channel.ChannelDetailPopupWindow;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.biz.info.adpter.InfoAdapter;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.biz.model.view.ConDynamicView;
import com.letv.bigstar.platform.biz.model.view.ConProView;
import com.letv.bigstar.platform.biz.model.view.MessageSession;
import com.letv.bigstar.platform.biz.service.AudioManagerService;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.BrandTextView;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuCreator;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuListView;
import com.letv.component.login.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InfoActivity extends BizBaseAct {

    private final int initialPageSize = 20;  //刚打開标准消息列表的page size
    private final int defaultPageSize = 20;  //标准消息列表默认的page size
    private int pageSize = defaultPageSize; //加载更多分页获取消息列表中设置的page size
    /**
     * Holds the next page to ask for once a reply is appended: appendMessages sets it to the
     * reply's page and moves it on by one unless that page was the last.
     */
    private int currentPage = 1;            //当前页数变量
    /**
     * Number of entries in the SystemInfo file at the last count. When it is nonzero the header
     * sits at list position 0, which shifts every session row down by one in
     * InfoItemClickListener.
     */
    int systemInfoCount;
    private boolean firstEntry = true;      //判断visibility是gone还是visible的变量
    SwipeMenuListView infoListView;
    private LinearLayout emptyView;
    private BrandTextView promptText;
    private ImageView promptImage;
    ImageView backToTopButton;
    private View systemInfoHeader;
    private SimpleDraweeView userHead;
    private ImageView userDot;
    private TextView userName;
    private TextView detailContent;
    InfoAdapter infoAdapter;

    /**
     * Set by InfoMenuItemClickListener just before the delete request goes out; the "message/del"
     * success branch removes the session at this index.
     */
    int deletePosition;

    /**
     * Channel id of the latest channel-index request. The reply is cached under it, and it is the
     * screen target when the reply can't be parsed.
     */
    private String pendingChannelId;

    /**
     * Row last tapped, stored by InfoItemClickListener so that the popup opened from the
     * player-info reply anchors on that row.
     */
    View clickedView;

    private ChannelDetailPopupWindow channelPopup;

    AbsListView.OnScrollListener scrollListener = new InfoScrollListener(this);

    /**
     * While true the scroll listener won't request more pages. It is set true when the last page
     * arrives and false after any other page.
     */
    boolean loading = false;

    /**
     * Progress row at the end of the list. On the last page appendMessages hides it and pulls it
     * up with a negative top padding.
     */
    View footerView;

    /**
     * Scales dp by screen density and truncates to int, e.g. 65 dp becomes 130 px at density 2.0.
     * InfoMenuCreator uses it for the delete button width.
     */
    int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }

    /**
     * Target 0 opens the chat screen and target 1 the channel screen; in both cases the channel id
     * travels as the "channelId" extra.
     */
    private void openTarget(int target, String channelId) {
        Intent i = new Intent();
        if (target == 0) {
            i.setClass(this, LiveChatActivity.class);
        } else if (target == 1) {
            i.setClass(this, ChannelActivity.class);
        }
        i.putExtra("channelId", channelId);
        startActivity(i);
    }

    /**
     * Stops any audio the adapter is playing first. The popup is created once and reused, with
     * channel, dynamic and content type replaced before each show; the last show argument is
     * always -1 here.
     */
    private void showChannelPopup(View anchor, String channelId, ChannelView channel, int contentType,
                                  ConDynamicView dynamic, boolean mIsOnline) {
        infoAdapter.stopPlaying();
        if (channelPopup == null) {
            channelPopup = new ChannelDetailPopupWindow(this);
        }
        channelPopup.setChannelId(channelId);
        channelPopup.setChannel(channel);
        channelPopup.setDynamic(dynamic);
        channelPopup.setContentType(contentType);
        channelPopup.show(anchor, mIsOnline, -1);
    }

    /**
     * Header and footer are added before setAdapter, which older ListView versions require.
     */
    private void initViews() {
        getTopbar().setLeftImage(R.drawable.back_icon_red);
        getTopbar().setLeftImageListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getTopbar().setTitle(getResources().getString(R.string.info));
        infoListView = (SwipeMenuListView) findViewById(R.id.info_list_view);

        systemInfoHeader = LayoutInflater.from(this).inflate(R.layout.info_system_item, null);
        userHead = (SimpleDraweeView) systemInfoHeader.findViewById(R.id.user_head);
        userDot = (ImageView) systemInfoHeader.findViewById(R.id.user_dot);
        userName = (TextView) systemInfoHeader.findViewById(R.id.user_name);
        userName.setTypeface(BaseApplication.contentTypeface);
        detailContent = (TextView) systemInfoHeader.findViewById(R.id.detail_content);
        detailContent.setTypeface(BaseApplication.contentTypeface);

        // The header is always added here; refreshSystemInfoHeader, run right after in onCreate,
        // takes it out again when no system messages are stored.
        infoListView.addHeaderView(systemInfoHeader);
        //滑动到20个item的时候显示回到顶部
        infoListView.setOnScrollListener(scrollListener);
        //阅读更多的滚动条item
        footerView = LayoutInflater.from(this).inflate(R.layout.listview_progressbar, null);
        infoListView.addFooterView(footerView);

        infoAdapter = new InfoAdapter(this);
        infoListView.setAdapter(infoAdapter);

        backToTopButton = (ImageView) findViewById(R.id.info_top);
        backToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls a little first, then smoothly to the top. The button is hidden at once
                // instead of waiting for the scroll listener's idle check.
                infoListView.smoothScrollBy(0, 300);
                infoListView.smoothScrollToPosition(0);
                backToTopButton.setVisibility(View.GONE);
            }
        });

        emptyView = (LinearLayout) findViewById(R.id.info_empty_view);
        promptText = (BrandTextView) emptyView.findViewById(R.id.id_prompt_text);
        promptText.setText(getString(R.string.menu_info_blank_prompt));
        promptImage = (ImageView) emptyView.findViewById(R.id.id_prompt_img);
        promptImage.setBackground(getResources().getDrawable(R.drawable.menu_info_blank_promt));

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new InfoMenuCreator(this);
        // set creator
        infoListView.setMenuCreator(creator);

        // step 2. listener item click event
        infoListView.setOnMenuItemClickListener(new InfoMenuItemClickListener(this));

        // step 3. create the swipe listener
        infoListView.setOnSwipeListener(new InfoSwipeListener(this));

        infoListView.setOnMenuStateChangeListener(new InfoMenuStateListener(this));
        infoListView.setOnItemClickListener(new InfoItemClickListener(this));
    }

    /**
     * Parses every value in "SystemInfo" as a MessageSession JSON, counting all of them as
     * systemInfoCount and those with recStatus 0 as unread. For example, three stored with one
     * unread shows an unread count of 1 and the red dot. It runs in onCreate and on each
     * onRestart, so deletions made in SystemInfoActivity show up after returning.
     */
    private void refreshSystemInfoHeader() {
        Map<String, ?> sysInfoMap = SharedPreferencesUtil.getAllValuesOfFile(InfoActivity.this, "SystemInfo");
        if (StringUtil.isNullOrEmpty(sysInfoMap)) {
            //没有系统消息时从列表中移除系统消息头部
            systemInfoCount = 0;
            infoListView.removeHeaderView(systemInfoHeader);
        } else {
            systemInfoCount = sysInfoMap.size();
            // Re-adds the header only if an earlier refresh removed it, so it is never attached
            // twice.
            if (infoListView.getHeaderViewsCount() == 0) {
                infoListView.addHeaderView(systemInfoHeader);
            }
            int unReadCount = 0;
            for (Map.Entry<String, ?> entry : sysInfoMap.entrySet()) {
                MessageSession session = JSON.parseObject(String.valueOf(entry.getValue()), MessageSession.class);
                if (session.getRecStatus() == 0) {
                    unReadCount++;
                }
            }
            userHead.setBackground(getResources().getDrawable(R.drawable.info_ka_head));
            userName.setText(getString(R.string.system_info));
            detailContent.setText(getString(R.string.unread_info, unReadCount));
            if (unReadCount > 0) {
                //有未读系统消息时显示红点
                userDot.setVisibility(View.VISIBLE);
            } else {
                userDot.setVisibility(View.GONE);
            }
        }

        // On first entry the message list hasn't been requested yet, because onCreate calls this
        // before loadMessages, so an empty session list would show the empty view by mistake. From
        // onRestart on, the sessions reflect loaded data.
        if (!firstEntry) {
            if (systemInfoCount == 0 && StringUtil.isNullOrEmpty(infoAdapter.getSessions())) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A null or empty id starts no request, so nothing opens.
     */
    public void loadChannelIndex(String channelId) {
        if (!TextUtils.isEmpty(channelId)) {
            pendingChannelId = channelId;
            MenuReviewApi.getInstance().requestChannelIndex(channelId, this);
        }
    }

    /**
     * Example with allPage 3. The reply with curPage 1 clears the list, sets loading false and
     * sets currentPage to 2. The reply with curPage 3 sets loading true, hides the footer and
     * leaves currentPage at 3, which stops further loads. When curPage equals allPage, the
     * first-page clear branch is not reached.
     */
    public void appendMessages(List<MessageSession> sessions, int allPage, int curPage) {
        currentPage = curPage;
        if (curPage == allPage) {
            loading = true;
            // если последняя page,то нижняя нагрузка скрыта
            footerView.setVisibility(View.GONE);
            // Height is 0 before the footer has been laid out, so the padding is applied only once
            // it has been measured.
            if (footerView.getHeight() != 0) {
                footerView.setPadding(0, -footerView.getHeight(), 0, 0);
            }
        } else {
            // 第一页时清空列表,之后允许继续向下加载更多
            if (curPage == 1) {
                infoAdapter.getSessions().clear();
                // Undoes the negative padding that an earlier last-page load may have set.
                footerView.setPadding(0, 0, 0, 0);
            }
            loading = false;
            currentPage++;
        }
        if (sessions != null) {
            infoAdapter.getSessions().addAll(sessions);
            infoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Branches on the request tag; every path ends by returning the base class result.
     */
    @Override
    public boolean doSucess(CSDResponse response, String method, String requestTag) {
        if (response != null) {
            if (requestTag != null) {
                if ("message/list".equals(requestTag)) {
                    // The reply data is cast to String, so it is expected as JSON text.
                    JSONObject dataObj = JSON.parseObject((String) response.getData());
                    if (!StringUtil.isNullOrEmpty(dataObj)) {
                        List<MessageSession> sessions = JSONArray.parseArray(dataObj.getString("list"), MessageSession.class);
                        List<MessageSession> dStatusSessionList = new ArrayList<MessageSession>();
                        int allPage = dataObj.getIntValue("allPage");
                        int curPage = dataObj.getIntValue("curPage");
                        if (!StringUtil.isNullOrEmpty(sessions)) {
                            // Filters by session id against the adapter's map. If a page brings
                            // ids a and b and a is already known, only b is appended, and b is
                            // recorded in the map for later pages.
                            Map<String, MessageSession> messageList = infoAdapter.getSessionMap();
                            for (MessageSession session : sessions) {
                                if (!messageList.containsKey(session.getId())) {
                                    dStatusSessionList.add(session);
                                    infoAdapter.getSessionMap().put(session.getId(), session);
                                }
                            }
                            appendMessages(dStatusSessionList, allPage, curPage);
                        } else {
                            // The empty view shows only when there are also no system messages,
                            // since the header would otherwise still fill the list.
                            if (systemInfoCount == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (systemInfoCount == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if ("message/del".equals(requestTag)) {
                    // Only code "200" counts as success; otherwise the server's message is shown
                    // as a toast.
                    if ("200".equals(response.getCode())) {
                        infoAdapter.getSessions().remove(deletePosition);
                        infoAdapter.notifyDataSetChanged();
                        if (StringUtil.isNullOrEmpty(infoAdapter.getSessions()) && systemInfoCount == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        UiUtils.showToast(this, response.getMessage());
                    }
                } else if ("message/read".equals(requestTag)) {
                    if ("200".equals(response.getCode())) {
                        infoAdapter.notifyDataSetChanged();
                    } else {
                        UiUtils.showToast(this, response.getMessage());
                    }
                } else if ("player/info".equals(requestTag)) {
                    if ("200".equals(response.getCode())) {
                        JSONObject dataObj = JSON.parseObject((String) response.getData());
                        if (dataObj != null) {
                            ConDynamicView res = null;
                            if (dataObj.containsKey("res")) {
                                res = JSON.parseObject(dataObj.getString("res"), ConDynamicView.class);
                            }

                            ChannelView pInfo = null;
                            if (dataObj.containsKey("pinfo")) {
                                pInfo = JSON.parseObject(dataObj.getString("pinfo"), ChannelView.class);
                            }
                            // With no resources the content type is 2; otherwise it is the type of
                            // the first resource. Both calls pass false for the online flag.
                            if (res != null && StringUtil.isNullOrEmpty(res.getResList())) {
                                showChannelPopup(clickedView, res.getChannelId(), pInfo, 2, res, false);
                            } else if (res != null) {
                                showChannelPopup(clickedView, res.getChannelId(), pInfo, res.getResList().get(0).getType(), res, false);
                            }
                        }
                    }
                } else if ("player/programInfo".equals(requestTag)) {
                    if (!StringUtil.isNullOrEmpty(response.getData())) {
                        // The program's channel id starts the channel-index lookup, whose reply
                        // then opens the chat or channel screen.
                        JSONObject dataObject = MyJSON.parseObject(response.getData().toString());
                        if (dataObject != null) {
                            ConProView pro = MyJSON.parseObject(dataObject.getString("res"), ConProView.class);
                            if (pro != null) {
                                loadChannelIndex(pro.getChannelId());
                            }
                        }
                    }
                } else if ("menu/channelIndex".equals(requestTag)) {
                    // The index reply is cached under pendingChannelId and its type picks the
                    // screen. If parsing gives null, null is cached and the channel screen opens
                    // for the pending id.
                    ChannelIndexView channelIndexView = MyJSON.parseObject((String) response.getData(), ChannelIndexView.class);
                    if (channelIndexView != null) {
                        ChannelCache.getInstance().getChannelIndexMap().put(pendingChannelId, channelIndexView);
                        openTarget(channelIndexView.getType(), channelIndexView.getChannelId());
                    } else {
                        ChannelCache.getInstance().getChannelIndexMap().put(pendingChannelId, channelIndexView);
                        openTarget(1, pendingChannelId);
                    }
                }
            }
        }
        return super.doSucess(response, method, requestTag);
    }

    /**
     * Uses currentPage as the page number. Page one uses initialPageSize and later pages use
     * pageSize, both 20 here.
     */
    public void loadMessages() {
        if (currentPage == 1) {
            //初始化第一页进来
            MessageApi.getInstance().requestMessageList(String.valueOf(currentPage), String.valueOf(initialPageSize), this);
        } else {
            //加载更多数据
            MessageApi.getInstance().requestMessageList(String.valueOf(currentPage), String.valueOf(pageSize), this);
        }
    }

    /**
     * Order matters: refreshSystemInfoHeader sets systemInfoCount before loadMessages, because
     * reply handling and row clicks depend on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_activity_layout);
        initViews();
        refreshSystemInfoHeader();
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        // Stops the audio playback service when the screen goes away.
        Intent intent = new Intent(InfoActivity.this, AudioManagerService.class);
        stopService(intent);
        // The static playing row would otherwise keep this screen's views alive.
        InfoAdapter.playingView = null;
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        // Cleared before the refresh so that the empty view can now be shown.
        firstEntry = false;
        refreshSystemInfoHeader();
        super.onRestart();
    }
}
