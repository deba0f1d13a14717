/*
 * Shows the locally cached viewing history in a swipe list, lets the user delete entries, and
 * opens the channel behind a tapped entry. History comes from the ViewHistory preferences file,
 * stored as JSON per entry. A row tap goes through requestChannelIndex, and the reply in doSucess
 * picks LiveChatActivity or ChannelActivity. Deletions made by the listener classes are queued in
 * the static pending maps; onDestroy sends them in one sync request when checkLogin passes, and a
 * sync reply with code 200 clears the queues.
 */
package com.letv.bigstar.platform.biz.history;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.api.ViewHistorySyncApi;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.biz.history.adapter.HistoryAdapter;
import com.letv.bigstar.platform.biz.model.UserVedioView;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.bigstar.platform.lib.widget.BrandTextView;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 浏览记录的页面Activity
 */
public class HistoryActivity extends BizBaseAct {

    /**
     * Channel id of the last index request; doSucess uses it as the cache key and as the fallback
     * target, because the reply arrives later.
     */
    private String currentChannelId;
    /**
     * Row last tapped, set by HistoryItemClickListener before the index request so that
     * startTargetActivity can read its see value.
     */
    UserVedioView selectedVideo;
    private SwipeMenuListView listView;
    /**
     * adapter and emptyView are package-private so that the listener classes can change the list
     * and the empty state.
     */
    HistoryAdapter adapter;
    LinearLayout emptyView;
    private BrandTextView emptyText;
    private ImageView emptyImage;

    /**
     * Videos taken to be on the server, keyed by video id; they are static, so they outlive this
     * activity. onDestroy adds queued additions and removes queued deletions here before the
     * server answers.
     */
    public static Map<String, UserVedioView> savedVideos = new HashMap<String, UserVedioView>();
    /**
     * Changes waiting for the next sync, each keyed by video id so that a later change to the same
     * video replaces the earlier one; this activity clears them when a sync reply has code 200.
     */
    public static Map<String, UserVedioView> pendingAdds = new HashMap<String, UserVedioView>();
    public static Map<String, UserVedioView> pendingDeletes = new HashMap<String, UserVedioView>();
    public static Map<String, UserVedioView> pendingUpdates = new HashMap<String, UserVedioView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_activity_layout);
        // initViews must run before loadHistory, because loadHistory uses the adapter and
        // emptyView it creates.
        initViews();
        loadHistory();
    }

    /**
     * Converts dp to whole pixels using the display density; for example, 70 dp at density 2.0
     * gives 140 px, and the cast drops any fraction.
     */
    int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * 根据信道索引内的信息，跳转至对应界面
     */
    private void startTargetActivity(int type, String channelId) {
        Intent intent = new Intent();
        // Type 0 opens the live chat screen; type 1 opens the channel screen and passes
        // selectedVideo's see value times 1000, so 45 becomes 45000 and selectedVideo must already
        // be set.
        if (type == 0) {
            intent.setClass(this, LiveChatActivity.class);
        } else if (type == 1) {
            intent.setClass(this, ChannelActivity.class);
            intent.putExtra("position", selectedVideo.getSee() * 1000);
        }
        // The channel id is passed whichever screen was chosen.
        intent.putExtra("channelId", channelId);
        startActivity(intent);
    }
    /**
     * 初始化界面参数
     */
    private void initViews() {

        getTopbar().setLeftImage(R.drawable.back_icon_red);
        getTopbar().setLeftImageListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getTopbar().setTitle(getResources().getString(R.string.history));

        listView = (SwipeMenuListView) findViewById(R.id.history_list_view);
        adapter = new HistoryAdapter(this);
        listView.setAdapter(adapter);

        emptyView = (LinearLayout) findViewById(R.id.history_empty_view);
        emptyText = (BrandTextView) emptyView.findViewById(R.id.id_prompt_text);
        emptyText.setText(getString(R.string.menu_history_blank_prompt));
        emptyImage = (ImageView) emptyView.findViewById(R.id.id_prompt_img);
        emptyImage.setBackground(getResources().getDrawable(R.drawable.menu_history_blank_promt));


        // The creator gives each row a single delete item, which HistoryMenuItemClickListener
        // handles as index 0.
        HistoryMenuCreator creator = new HistoryMenuCreator(this);
        // set creator
        listView.setMenuCreator(creator);

        // set item click listener
        listView.setOnMenuItemClickListener(new HistoryMenuItemClickListener(this));

        // set OnSwipeListener
        listView.setOnSwipeListener(new HistorySwipeListener(this));

        // set OnMenuStateChangeListener
        listView.setOnMenuStateChangeListener(new HistoryMenuStateListener(this));

        listView.setOnItemClickListener(new HistoryItemClickListener(this));

        listView.setCloseInterpolator(new DecelerateInterpolator());

    }

    /**
     * 读取缓存的浏览记录
     */
    private void loadHistory() {
        List<UserVedioView> videoHistory = new ArrayList<UserVedioView>();
        // Each entry in the ViewHistory file is one video stored as a JSON string; the key is not
        // read here, and String.valueOf turns the stored value back into text for fastjson.
        Map<String, ?> viewHistory = SharedPreferencesUtil.getAllValuesOfFile(HistoryActivity.this, "ViewHistory");
        for (Map.Entry<String, ?> entry : viewHistory.entrySet()) {
            UserVedioView item = JSON.parseObject(String.valueOf(entry.getValue()), UserVedioView.class);
            videoHistory.add(item);
        }
        // When entries exist the adapter list is replaced and the empty view hidden; with none,
        // only the empty view is shown and the adapter keeps its current list.
        if (videoHistory.size() != 0) {
            adapter.setVideos(videoHistory);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void requestChannelIndex(String id) {
        // An empty or null id sends no request, so no screen opens; otherwise the id is kept for
        // the reply handler.
        if (!TextUtils.isEmpty(id)) {
            currentChannelId = id;
            MenuReviewApi.getInstance().requestChannelIndex(id, this);
        }
    }

    @Override
    public boolean doSucess(CSDResponse response, String f, String tag) {
        // Replies are routed by request tag, and a null response or tag goes straight to the base
        // class.
        if (response != null && tag != null) {
            if ("menu/my/viewList".equals(tag)) {
                // A code of 200 replaces the adapter list with the "list" array inside the reply
                // data.
                if ("200".equals(response.getCode())) {
                    JSONObject resp = JSON.parseObject((String) response.getData());
                    if (resp != null) {
                        List<UserVedioView> videos = JSONArray.parseArray(resp.getString("list"), UserVedioView.class);
                        adapter.setVideos(videos);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if ("menu/my/view/delete".equals(tag)) {

            } else if ("menu/channelIndex".equals(tag)) {
                // The parsed index is cached under the requested id even when parsing gives null;
                // a null index falls back to opening the channel screen for that id.
                ChannelIndexView channelIndexView = MyJSON.parseObject((String) response.getData(), ChannelIndexView.class);
                if (channelIndexView != null) {
                    ChannelCache.getInstance().getChannelIndexMap().put(currentChannelId, channelIndexView);
                    startTargetActivity(channelIndexView.getType(), channelIndexView.getChannelId());
                } else {
                    ChannelCache.getInstance().getChannelIndexMap().put(currentChannelId, channelIndexView);
                    startTargetActivity(1, currentChannelId);
                }
            } else if ("menu/my/view/sync".equals(tag)) {
                // savedVideos was already updated in onDestroy, so a successful sync only needs to
                // empty the three queues.
                if ("200".equals(response.getCode())) {
                    adapter.notifyDataSetChanged();
                    pendingAdds.clear();
                    pendingDeletes.clear();
                    pendingUpdates.clear();
                }
            }
        }

        // The base class result is returned for every tag, including the ones handled here.
        return super.doSucess(response, f, tag);
    }

    @Override
    protected void onDestroy() {
        // The sync runs only when checkLogin(false, false) returns true; otherwise the queues are
        // kept as they are.
        if (checkLogin(false, false)) {
            // 执行同步操作
            final HashMap<String, ArrayList<UserVedioView>> requestParam = new HashMap<String, ArrayList<UserVedioView>>();
            // Additions go into savedVideos now, before the server answers, so a later delete of
            // the same video is queued as a delete rather than cancelling an add.
            if (pendingAdds != null && pendingAdds.size() != 0) {
                ArrayList<UserVedioView> adds = new ArrayList<UserVedioView>();
                for (UserVedioView v : pendingAdds.values()) {
                    adds.add(v);
                    savedVideos.put(v.getVedioId(), v);
                }
                requestParam.put("add", adds);
            }

            if (pendingDeletes != null && pendingDeletes.size() != 0) {
                ArrayList<UserVedioView> deletes = new ArrayList<UserVedioView>();
                for (UserVedioView v : pendingDeletes.values()) {
                    deletes.add(v);
                    // Deleted videos leave savedVideos at the same time they are queued in the
                    // request.
                    savedVideos.remove(v.getVedioId());
                }
                requestParam.put("del", deletes);
            }

            // Updates are sent as they are and do not change savedVideos.
            if (pendingUpdates != null && pendingUpdates.size() != 0) {
                ArrayList<UserVedioView> updates = new ArrayList<UserVedioView>();
                for (UserVedioView v : pendingUpdates.values()) {
                    updates.add(v);
                }
                requestParam.put("update", updates);
            }

            // The request goes out only when at least one of the add, del or update lists was
            // filled.
            if (requestParam.size() != 0) {
                ViewHistorySyncApi.getInstance().syncViewHistory(requestParam, this);
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        // Reloads on return to this screen so that entries written to ViewHistory elsewhere
        // appear.
        loadHistory();
        super.onRestart();
    }
}
