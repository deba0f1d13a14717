/*
 * Fragment that shows a compere's dynamic list in an ExpandableListView, with pull-to-refresh,
 * scroll-to-end paging and a comment box. It is its own HttpCallBack. loadData requests a page
 * using the host LiveChatActivity's compere id and program id, and the success and failure
 * callbacks route each reply by its URL. curPage, allPage and the footer's visibility are shared
 * paging state. Scrolling to the end raises curPage and shows the footer, a successful reply
 * overwrites both page numbers, and a failed page load rolls curPage back. The host activity is
 * cast directly to LiveChatActivity and BaseActivity, so it must be both.
 */
package com.letv.bigstar.platform.biz.chat.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.biz.chat.adapter.CompereExpandableAdapter;
import com.letv.bigstar.platform.biz.faceview.FaceRelativeLayout;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.CompereDynamicView;
import com.letv.bigstar.platform.biz.request.RequestManager;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.SoftKeyboardHelper;
import com.letv.bigstar.platform.lib.utils.SoftKeyboardUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;
import com.sina.weibo.sdk.b.p;

import java.sql.Timestamp;
import java.util.List;

/**
 * 互动页面
 */
public class CompereFragment extends Fragment implements HttpCallBack {
    // 根布局
    private View rootView;
    // 刷新ListView
    SwipeRefreshLayout refreshLayout;
    /**
     * Has this fragment's adapter and a progress footer; every group is expanded after each load.
     */
    private ExpandableListView listView;
    // 适配器
    private CompereExpandableAdapter adapter;
    Activity activity;
    // 列表的脚布局
    View footerView;
    private FaceRelativeLayout faceLayout;
    private Button sendButton;
    EditText messageEdit;
    View faceChooseView;
    /**
     * One-based page to request next. It is reset to 1 on pull-to-refresh and replaced by the
     * server's curPage after each non-empty reply.
     */
    int curPage = 1;
    /**
     * Total pages from the last non-empty reply. It stays 0 until the first reply arrives, so the
     * check curPage < allPage blocks paging until then.
     */
    int allPage;
    /**
     * Sent as a string with every list request.
     */
    private int pageSize = 20;
    private boolean hasMore = true;
    /**
     * Set from every non-null response that has a URL, before the URL is checked, and passed to
     * the adapter on list loads.
     */
    private Timestamp serverTime;
    /**
     * Holds the text read by the last send click that passed the login and canComment checks.
     */
    String commentText;
    // 软键盘状态监听类
    private SoftKeyboardHelper keyboardHelper;
    // 是否可以发表评论
    boolean canComment;
    private final int refreshDelay = 10;
    /**
     * A message whose what is 10 triggers a full refresh on the handler's thread. Returning false
     * lets Handler still run its own handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    CompereFragment.this.refresh();
                    break;
            }
            return false;
        }
    });


    /**
     * Asks for page 1; the reply then reports curPage 1 and replaces the list instead of appending
     * to it.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            curPage = 1;
            loadData(false);
        }
    };

    /**
     * The send click only reads the text and hides the keyboard after the login and canComment
     * checks pass; empty text stops early.
     */
    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!((BaseActivity) activity).isLogin(false, true)) {
                return;
            }
            if (!canComment) {
                return;
            }
            commentText = messageEdit.getText().toString();
            if (TextUtils.isEmpty(commentText)) {
                p.a(activity, getResources()
                        .getString(R.string.please_input_comment), 1000);
                return;
            }
            SoftKeyboardUtil.hideSoftkeyboard(activity);
        }
    };


    /**
     * 设置loading 效果
     *
     * @param isLoading 是否显示
     */
    private void setLoading(boolean isLoading) {
        // Both null checks allow a call before onViewCreated has created the adapter.
        if (adapter != null) {
            adapter.setLoading(isLoading);
        }
        if (adapter != null && adapter.getSubAdapter() != null) {
            adapter.getSubAdapter().setLoading(isLoading);
        }
    }

    /**
     * Ends either a pull refresh or a page load, since it clears the spinner and the footer
     * together; the views must already exist.
     */
    private void finishRefresh() {
        // 隐藏刷新动画
        refreshLayout.setRefreshing(false);
        //隐藏list脚布局
        footerView.setVisibility(View.GONE);
    }

    /**
     * 取得ExpandableListView adapter
     *
     * @return
     */
    public CompereExpandableAdapter getAdapter() {
        return adapter;
    }

    /**
     * Requests whatever curPage currently holds, so callers set curPage first. The reply comes
     * back to this fragment's callbacks.
     */
    public void loadData(boolean isExpandJchat) {
        if (isExpandJchat) {
            setLoading(false);
        }
        RequestManager.getInstance().getCompereDynamicList(((LiveChatActivity) activity).getCompereId(),
                ((LiveChatActivity) activity).getProgramInfo().getProId(),
                String.valueOf(curPage), String.valueOf(pageSize), this);
    }

    /**
     * setRefreshing(true) only shows the spinner and does not call the listener, so onRefresh is
     * invoked directly to start the load.
     */
    public void refresh() {
        refreshLayout.setRefreshing(true);
        refreshListener.onRefresh();
    }

    /**
     * The second string is treated as the request URL and passed on to the list failure handling.
     */
    @Override
    public boolean doException(CSDResponse arg0, String arg1) {
        onListLoadFailed(arg1);
        return false;
    }

    /**
     * The last string is treated as the request URL. Like the other callbacks, this returns false.
     */
    @Override
    public boolean doFailure(HttpException arg0, String arg1, String arg2) {
        onListLoadFailed(arg2);
        return false;
    }

    /**
     * Acts only on failed dynamic-list requests, and only while a page load (footer visible) or a
     * pull refresh is in progress.
     */
    private void onListLoadFailed(String url) {
        if (!"compere/dynamicList".equals(url)) {
            return;
        }
        boolean paging = footerView != null && footerView.getVisibility() == View.VISIBLE;
        if (!paging && (refreshLayout == null || !refreshLayout.isRefreshing())) {
            return;
        }
        // Undoes the increment made by the scroll listener. If loading page 3 fails, curPage
        // returns to 2, so the next scroll to the end requests 3 again.
        if (paging && curPage > 1) {
            curPage--;
        }
        finishRefresh();
        ((LiveChatActivity) activity).setRefreshing(false);
    }


    @Override
    public boolean doSucess(CSDResponse response, String code, String url) {
        // Without a URL the reply cannot be routed, so nothing is updated, not even serverTime.
        if (response == null || url == null) {
            return false;
        }
        // 取得服务器时间
        serverTime = response.getServerTime();
        if ("compere/dynamicList".equals(url)) { // 互动信息
            JSONObject jsonobject = JSON.parseObject((String) response
                    .getData());
            if (jsonobject != null) {
                List<CompereDynamicView> listData = JSONArray.parseArray(jsonobject.getString("list"), CompereDynamicView.class);

                //如果数据为空,不处理
                if (!StringUtil.isNullOrEmpty(listData)) {
                    List<CompereDynamicView> mergeList = adapter.getDataList();
                    allPage = jsonobject.getIntValue("allPage");
                    // The page number reported by the server, not the one requested, decides
                    // whether the reply replaces the list or is appended to it.
                    curPage = jsonobject.getIntValue("curPage");
                    // 如果是第一页，做刷新数据的处理。还则把数据拼到后面去
                    if (curPage == 1) {
                        mergeList = listData;
                    } else {
                        // 把数据拼到后面去，去掉重复的数据
                        for (CompereDynamicView cd : listData) {
                            // Duplicates are filtered with List.contains, so this depends on how
                            // CompereDynamicView defines equals.
                            if (!mergeList.contains(cd)) {
                                mergeList.add(cd);
                            }
                        }
                    }
                    // 服务器时间
                    adapter.setServerTime(serverTime);
                    // 展示数据
                    adapter.setDataList(mergeList);
                    // ************设置适配器的数据结束******************//

                    // 刷新ListView
                    adapter.notifyDataSetChanged();
                    // 大咖控制列表展开
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        listView.expandGroup(i);
                    }
                }
            }
            // Runs for every dynamic-list reply, including one whose data could not be parsed.
            finishRefresh();
            // 是否正在刷新
            ((LiveChatActivity) activity).setRefreshing(false);
        } else if ("menu/channelIndex".equals(url)) {// 取得频道信息
            // Only a reply with code 200 caches the channel under its program id and opens
            // ChannelActivity for it.
            if("200".equals(response.getCode())){
                // 取得频道信息
                ChannelIndexView channelView = MyJSON.parseObject((String) response.getData(), ChannelIndexView.class);
                if (channelView != null) {
                    ChannelCache.getInstance().getChannelIndexMap().put(channelView.getProId(), channelView);
                    ChannelActivity.launch(activity,channelView.getProId(),channelView.getChannelId());
                }
            }
        } else if ("compere/commentList".equals(url)) {// 评论列表
        } else if ("compere/review".equals(url)) {// 取得评论列表
        } else if ("compere/share".equals(url)) {// 分享
        } else if ("compere/like".equals(url)) {// 喜欢列表
        } else if ("compere/up".equals(url)) {// 点赞
        }
        // Every path returns false.
        return false;
    }

    /**
     * Shared reply checks are handled by the host BaseActivity; any other host gets false.
     */
    @Override
    public boolean httpCallBackPreFilter(CSDResponse response, String url) {
        //公共处理
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).httpCallBackPreFilter(response,
                    url);
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater lfmFactory = inflater;
        activity = getActivity();
        // With a null parent the view is not attached, so the layout parameters of its root
        // element in the XML are not applied.
        rootView = lfmFactory.inflate(R.layout.live_compere_layout, null, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.ptr_container);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_blue_bright);
        // The spinner's start and end offsets are converted from 10 and 40 dp to pixels for this
        // device.
        refreshLayout.setProgressViewOffset(false, DeviceInfo.dip2px(activity, 10),
                DeviceInfo.dip2px(activity, 40));
        listView = (ExpandableListView) rootView.findViewById(R.id.ptr_expandable_list);
        adapter = new CompereExpandableAdapter(activity, this);
        // Hidden until a scroll to the end starts loading the next page.
        footerView = LayoutInflater.from(activity).inflate(R.layout.listview_progressbar, null);
        footerView.setVisibility(View.GONE);
        messageEdit = (EditText) rootView.findViewById(R.id.et_sendmessage);
        // Limits comment input to 50 characters.
        messageEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        faceLayout = (FaceRelativeLayout) rootView.findViewById(R.id.FaceRelativeLayout);
        sendButton = (Button) rootView.findViewById(R.id.btn_send);
        faceChooseView = rootView.findViewById(R.id.ll_facechoose);

        sendButton.setOnClickListener(sendClickListener);
        listView.setAdapter(adapter);
        listView.addFooterView(footerView);

        // Tracks keyboard open and close through the face layout.
        keyboardHelper = new SoftKeyboardHelper(faceLayout);
        // 监听键盘状态
        keyboardHelper.addSoftKeyboardStateListener(new SoftKeyboardHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardClosed() {
                // Closing the keyboard also hides the face chooser.
                faceChooseView.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                //软键盘打开的时候的返回
            }

            @Override
            public void onSoftKeyboardOpening() {
                // Opening the keyboard focuses the input and makes the send button visible.
                messageEdit.requestFocus();
                sendButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSoftKeyboardClosing() {
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
                // Every scroll state change hides the keyboard.
                SoftKeyboardUtil.hideSoftkeyboard(activity);
                // getCount includes the footer view, so the footer's position must be visible when
                // scrolling stops; with 20 rows plus the footer, the last visible position must be
                // 20.
                if (arg1 == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && arg0.getLastVisiblePosition() == arg0.getCount() - 1 && hasMore) {
                    // With curPage 2 and allPage 3, page 3 is requested; at page 3 of 3 nothing
                    // happens.
                    if (curPage < allPage) {
                        footerView.setVisibility(View.VISIBLE);
                        curPage++;
                        loadData(false);
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

        // Starts the first load as soon as the views are wired.
        refreshLayout.setRefreshing(true);
        refreshListener.onRefresh();
    }
}
