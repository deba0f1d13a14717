/*
 * Shows channels in a pull-to-refresh ListView, loaded page by page through ChannelListApi with
 * this activity as the callback. doSucess dispatches each response by its path: channel pages are
 * deduplicated by id against the adapter's map, grouped into rows by buildChannelRows, then added
 * by appendRows, which also advances pageIndex and lastPage. A refresh resets pageIndex to 1 and
 * clears the id map before requesting, and the refreshing flag makes appendRows replace the rows
 * instead of extending them. Other responses open a channel screen after a channel-index lookup,
 * or add or remove a push tag when an attention result arrives.
 */
package com.letv.bigstar.platform.biz.hotka;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.pushservice.PushManager;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.api.ChannelListApi;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.biz.model.RecAttention;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotKaActivity extends BizBaseAct {

    /**
     * Left package-visible because HotKaRefreshHandler and the posted runnables reach it to start
     * and end refreshes.
     */
    PtrFrameLayout ptrFrame;
    private ListView listView;
    private View emptyHeader;
    /**
     * Footer progress view; appendRows hides and collapses it on the last page, and restores its
     * padding when page 1 is not the last.
     */
    View loadingFooter;
    private HotKaAdapter adapter;
    private String channelId;

    /**
     * Page size for a refresh from page 1; pageSize is used for every later page, and both are 20
     * here.
     */
    private final int refreshPageSize = 20;
    private int pageSize = 20;
    /**
     * Next page to request; appendRows sets it to the server's curPage plus one, or to curPage
     * itself on the last page.
     */
    private int pageIndex = 1;
    /**
     * True once a response's curPage equals its allPage.
     */
    boolean lastPage = false;

    /**
     * Set by every loadChannelList call and left as is until the next one, so while it is true
     * each appendRows call clears the old rows first.
     */
    private boolean refreshing = false;

    AbsListView.OnScrollListener scrollListener = new HotKaListScrollListener(this);

    /**
     * Type 0 opens LiveChatActivity and type 1 opens ChannelActivity; the channelId extra is added
     * in every case.
     */
    private void startChannelPage(int type, String channelId) {
        Intent intent = new Intent();
        if(type == 0) {
            intent.setClass(this, LiveChatActivity.class);
        }else if(type == 1) {
            intent.setClass(this, ChannelActivity.class);
        }
        intent.putExtra("channelId", channelId);
        startActivity(intent);
    }

    /**
     * Splits channels into hot ones (getHot() > 0) and normal ones, then builds list rows. Each
     * hot channel gets a row of its own, and normal channels are packed four to a row, with the
     * last row holding the remaining one to three. When both kinds exist, each hot row is followed
     * by the next normal row; e.g. hot H1, H2 with normal N1 to N6 gives [H1], [N1..N4], [H2],
     * [N5, N6]. The rows and the server's paging numbers go on to appendRows.
     */
    private void buildChannelRows(List<ChannelView> dataList, int allPage, int curPage) {
        List<ChannelView> recommendDataList = new ArrayList<ChannelView>();
        List<ChannelView> normalDataList = new ArrayList<ChannelView>();
        List<List<ChannelView>> resultList = new ArrayList<List<ChannelView>>();
        for (int i = 0; i < dataList.size(); i++) {
            ChannelView channelView = dataList.get(i);
            if (channelView.getHot() > 0) {
                recommendDataList.add(dataList.get(i));
            } else {
                normalDataList.add(channelView);
            }
        }

        // With no hot channels only normal rows are built, and an empty input leaves no rows at
        // all.
        if (recommendDataList.size() == 0) {
            for (int index = 0; index < normalDataList.size(); index++) {
                ChannelView curChannelView = normalDataList.get(index);
                List<ChannelView> subList = new ArrayList<ChannelView>();
                subList.add(curChannelView);
                // Branches on how many items remain after index: three or more fill a row of four
                // and the loop goes on, while fewer finish the list. E.g. six items give rows of
                // indices 0 to 3 and 4 to 5.
                if (normalDataList.size() - 1 - index >= 3) {
                    subList.add(normalDataList.get(index + 1));
                    subList.add(normalDataList.get(index + 2));
                    subList.add(normalDataList.get(index + 3));
                    index = index + 3;
                    resultList.add(subList);

                } else if (normalDataList.size() - 1 - index == 2) {
                    subList.add(normalDataList.get(index + 1));
                    subList.add(normalDataList.get(index + 2));
                    index = index + 2;
                    resultList.add(subList);
                    break;
                } else if (normalDataList.size() - 1 - index == 1) {
                    subList.add(normalDataList.get(index + 1));
                    index = index + 1;
                    resultList.add(subList);
                    break;
                } else if (normalDataList.size() - 1 - index == 0) {
                    resultList.add(subList);
                    break;
                }
            }

        } else if (normalDataList.size() == 0) {
            // Only hot channels: each gets a row of its own.
            for (int j = 0; j < recommendDataList.size(); j++) {
                ChannelView channelView = recommendDataList.get(j);
                List<ChannelView> subList = new ArrayList<ChannelView>();
                subList.add(channelView);
                resultList.add(subList);
            }
        } else {
            // index is the first normal channel not yet placed; index2 counts the hot channels
            // handled.
            int index = 0;
            int index2 = 0;
            for (int i = 0; i < recommendDataList.size(); i++) {
                ChannelView recommendView = recommendDataList.get(i);
                List<ChannelView> recommendList = new ArrayList<ChannelView>();
                recommendList.add(recommendView);
                resultList.add(recommendList);

                List<ChannelView> normalList = new ArrayList<ChannelView>();
                // The inner loop makes at most one pass, since every branch breaks. It reads from
                // index rather than j, and it adds nothing once the normal channels run out.
                for (int j = index; j < normalDataList.size(); j++) {
                    ChannelView normalView = normalDataList.get(index);
                    normalList.add(normalView);
                    if (normalDataList.size() - 1 - index >= 3) {
                        normalList.add(normalDataList.get(index + 1));
                        normalList.add(normalDataList.get(index + 2));
                        normalList.add(normalDataList.get(index + 3));
                        // Moves past the four channels just placed.
                        index = index + 4;
                        resultList.add(normalList);
                        break;
                    } else if (normalDataList.size() - 1 - index == 2) {
                        normalList.add(normalDataList.get(index + 1));
                        normalList.add(normalDataList.get(index + 2));
                        index = index + 3;
                        resultList.add(normalList);
                        break;
                    } else if (normalDataList.size() - 1 - index == 1) {
                        normalList.add(normalDataList.get(index + 1));
                        index = index + 2;
                        resultList.add(normalList);
                        break;
                    } else if (normalDataList.size() - 1 - index == 0) {
                        index = index + 1;
                        resultList.add(normalList);
                        break;
                    }
                }
                index2 = i + 1;
            }
            // Normal channels left after the last hot row follow in rows of four; e.g. one hot
            // with nine normal gives [H1], [N1..N4], [N5..N8], [N9].
            if (index < normalDataList.size()) {
                for (int curIndex = index; curIndex < normalDataList.size(); curIndex++) {
                    ChannelView curChannelView = normalDataList.get(curIndex);
                    List<ChannelView> subList = new ArrayList<ChannelView>();
                    subList.add(curChannelView);
                    if (normalDataList.size() - 1 - curIndex >= 3) {
                        subList.add(normalDataList.get(curIndex + 1));
                        subList.add(normalDataList.get(curIndex + 2));
                        subList.add(normalDataList.get(curIndex + 3));
                        curIndex = curIndex + 3;
                        resultList.add(subList);

                    } else if (normalDataList.size() - 1 - curIndex == 2) {
                        subList.add(normalDataList.get(curIndex + 1));
                        subList.add(normalDataList.get(curIndex + 2));
                        curIndex = curIndex + 2;
                        resultList.add(subList);
                        break;
                    } else if (normalDataList.size() - 1 - curIndex == 1) {
                        subList.add(normalDataList.get(curIndex + 1));
                        curIndex = curIndex + 1;
                        resultList.add(subList);
                        break;
                    } else if (normalDataList.size() - 1 - curIndex == 0) {
                        resultList.add(subList);
                        break;
                    }
                }
            }
            if (index2 < recommendDataList.size()) {
                for (int curIndex = index2; curIndex < recommendDataList.size(); curIndex++) {
                    ChannelView curChannelView = recommendDataList.get(curIndex);
                    List<ChannelView> subList = new ArrayList<ChannelView>();
                    subList.add(curChannelView);
                    resultList.add(subList);
                }
            }
        }
        appendRows(resultList, allPage, curPage);
    }

    /**
     * A refresh starts over at page 1 and clears the id map, so doSucess treats every channel as
     * new again; the current rows stay on screen until appendRows clears them when the response
     * arrives. Otherwise the pageIndex already advanced by appendRows is requested. Responses come
     * back through doSucess.
     */
    final void loadChannelList(boolean refreshLatest) {
        this.refreshing = refreshLatest;
        if (refreshing) {
            pageIndex = 1;
            adapter.getChannelMap().clear();
            ChannelListApi.getInstance().requestChannelList(String.valueOf(pageIndex), String.valueOf(refreshPageSize), this);
        } else {
            ChannelListApi.getInstance().requestChannelList(String.valueOf(pageIndex), String.valueOf(pageSize), this);
        }
    }

    /**
     * Sets up the top bar's back button and title, the pull-to-refresh frame, and the list with an
     * empty header, a loading footer and the HotKaAdapter. The adapter is in place before the
     * posted auto-refresh runs, since loadChannelList clears its map.
     */
    private void initViews() {
        getTopbar().setLeftImage(R.drawable.back_icon_red);
        getTopbar().setLeftImageListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getTopbar().setTitle(this.getResources().getString(R.string.hotka));


        ptrFrame = (PtrFrameLayout) findViewById(R.id.hot_ka_ptr_frame_layout);
        // Pull gestures go to HotKaRefreshHandler, which reloads page 1 after a short delay, or
        // only ends the refresh when there is no network.
        ptrFrame.setPtrHandler(new HotKaRefreshHandler(this));

        listView = (ListView) ptrFrame.findViewById(R.id.hot_ka_list_view);
        listView.setOnScrollListener(scrollListener);

        emptyHeader = LayoutInflater.from(this).inflate(R.layout.main_page_empty_layout, listView, false);  // 为ListView添加空的header
        listView.addHeaderView(emptyHeader);
        loadingFooter = LayoutInflater.from(this).inflate(R.layout.listview_progressbar, null);
        listView.addFooterView(loadingFooter);

        adapter = new HotKaAdapter(this);
        listView.setAdapter(adapter);
        // Posted rather than called directly, so ptrFrame.autoRefresh() runs after onCreate has finished.
        ptrFrame.postDelayed(new ShowRefreshRunnable(this), 0);
    }

    /**
     * Ignores an empty id. Otherwise it keeps the id so doSucess can cache the lookup under it and
     * fall back to it, then requests the channel index with this activity as the callback.
     */
    public void requestChannelIndex(String channelId) {
        if (!TextUtils.isEmpty(channelId)) {
            this.channelId = channelId;
            MenuReviewApi.getInstance().requestChannelIndex(channelId, this);
        }
    }

    /**
     * Records the server's paging and appends the rows to the adapter, creating its row list when
     * it has none. E.g. with allPage 3, curPage 1 sets pageIndex to 2 and lastPage to false, while
     * curPage 3 keeps pageIndex at 3 and sets lastPage to true.
     */
    public void appendRows(final List<List<ChannelView>> rows, int allPage, int curPage) {
        pageIndex = curPage;
        if (curPage == allPage) {
            lastPage = true;

            // On the last page the footer is hidden and pulled up by its own height. Its height is
            // 0 before it is laid out, so the padding is applied only once it has been measured.
            loadingFooter.setVisibility(View.GONE);
            if (loadingFooter.getHeight() != 0)
                loadingFooter.setPadding(0, -(loadingFooter.getHeight()), 0, 0);

        } else {
            // A first page that is not the last restores zero padding, undoing a collapse left
            // from an earlier last page.
            if (curPage == 1 && loadingFooter != null)
                loadingFooter.setPadding(0, 0, 0, 0);
            lastPage = false;
            pageIndex++;
        }
        // During a refresh the old rows are cleared before the new ones are added, and the
        // pull-to-refresh animation is ended.
        if (refreshing) {
            if (adapter.getChannelRows() != null) {
                adapter.getChannelRows().clear();
            }
            ptrFrame.refreshComplete();
        }
        if (adapter.getChannelRows() != null) {
            adapter.getChannelRows().addAll(rows);
        } else {
            List<List<ChannelView>> rowList = new ArrayList<List<ChannelView>>();
            rowList.addAll(rows);
            adapter.setChannelRows(rowList);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean doSucess(CSDResponse res, String json, String httpPath) {
        if (res != null && httpPath != null) {
            if ("menu/channelList".equals(httpPath)) {
                if ("200".equals(res.getCode())) {
                    // The data field holds a JSON string with the page's channel list and its
                    // allPage and curPage numbers.
                    JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject((String) res.getData());
                    List<ChannelView> dataList = JSONArray.parseArray(jsonObject.getString("list"), ChannelView.class);
                    int totalPages = jsonObject.getIntValue("allPage");
                    int currentPage = jsonObject.getIntValue("curPage");

                    // Channels already in the adapter's map by id are dropped, so overlapping
                    // pages add no duplicates. If nothing new remains, no rows are added but
                    // pageIndex and lastPage still follow the server's paging.
                    if (!StringUtil.isNullOrEmpty(dataList)) {
                        List<ChannelView> tempChannelViews = new ArrayList<ChannelView>();
                        Map<String, ChannelView> map = adapter.getChannelMap();
                        for (ChannelView channelView : dataList) {
                            if (!map.containsKey(channelView.getId())) {
                                tempChannelViews.add(channelView);
                                adapter.getChannelMap().put(channelView.getId(), channelView);
                            }
                        }
                        if (!StringUtil.isNullOrEmpty(tempChannelViews)){
                            buildChannelRows(tempChannelViews, totalPages, currentPage);
                        } else {
                            appendRows(new ArrayList<List<ChannelView>>(), totalPages, currentPage);
                            ptrFrame.refreshComplete();
                        }
                    } else {
                        // An empty page only ends the refresh animation and leaves the paging
                        // state unchanged.
                        ptrFrame.refreshComplete();
                    }
                }
            } else if ("/menu/focus".equals(httpPath)) {
                if ("200".equals(res.getCode()) ) {
                    // A focus response only redraws the list.
                    adapter.notifyDataSetChanged();
                }
            } else if ("menu/channelIndex".equals(httpPath)) {
                if ("200".equals(res.getCode())) {
                    // The lookup is cached under the id stored by requestChannelIndex. A parsed
                    // result opens the screen for its own type and channelId; a null result is
                    // cached too, and the stored id opens ChannelActivity.
                    ChannelIndexView channelIndexView = MyJSON.parseObject((String) res.getData(), ChannelIndexView.class);
                    if (channelIndexView != null) {
                        ChannelCache.getInstance().getChannelIndexMap().put(channelId, channelIndexView);
                        startChannelPage(channelIndexView.getType(), channelIndexView.getChannelId());
                    } else {
                        ChannelCache.getInstance().getChannelIndexMap().put(channelId, channelIndexView);
                        startChannelPage(1, channelId);
                    }
                }
            } else if ("menu/attention".equals(httpPath)) {
                // 接口：menu/attention
                if ("200".equals(res.getCode())) {
                    // The attention result's channel id is the only push tag changed, and statuses
                    // other than 0 and 1 change nothing.
                    RecAttention recAttention = com.alibaba.fastjson.JSON.parseObject(String.valueOf(res.getData()), RecAttention.class);
                    if (recAttention != null) {
                        List<String> tempTags = new ArrayList<String>();
                        tempTags.add(recAttention.getChannelId());
                        if (recAttention.getStatus() == 0) {
                            //状态为 0 时订阅推送
                            PushManager.setTags(getApplicationContext(), tempTags);
                        } else if (recAttention.getStatus() == 1) {
                            //状态为 1 时取消推送
                            PushManager.delTags(getApplicationContext(), tempTags);
                        }
                    }
                }
            }
        }
        return super.doSucess(res, json, httpPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, whose findViewById calls look up views in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_ka_activity_layout);
        initViews();
    }

}
