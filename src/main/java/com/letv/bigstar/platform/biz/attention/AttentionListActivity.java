/*
 * Shows a channel list in one of two modes, chosen by the "complete_info" intent extra. In
 * complete-info mode it loads the channel list, lets the user select channels by id and submits
 * them with requestFocus. Otherwise it loads the attention list. Tapping a row looks up the
 * channel index and opens the live or channel screen, and the followed button offers an unfollow
 * menu. Server results come back through doSucess, doException and doFailure, which branch on
 * request path strings. selectedChannelId and selectedPosition carry context from a request to its
 * response.
 */
package com.letv.bigstar.platform.biz.attention;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.api.ChannelListApi;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ChannelView;
import com.letv.bigstar.platform.lib.dialog.CustomDialog;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.BrandTextView;
import com.letv.component.login.utils.UiUtils;
import com.lidroid.xutils.exception.HttpException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 关注列表
 * 
 *
 */
public class AttentionListActivity extends BizBaseAct implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    // 列表
    private ListView listView;

    private AttentionAdapter adapter;

    // 是否完善资料
    private boolean completeInfo;

    /**
     * Channel ids, kept free of duplicates by updateSelection; selectAllIds clears the list before
     * refilling it.
     */
    private List<String> selectedIds = new ArrayList<String>();

    private LinearLayout emptyView;

    private LinearLayout loadingView;

    private BrandTextView emptyTextView;

    private ImageView emptyImageView;

    // 选中的频道ID
    private String selectedChannelId;

    /**
     * Set by followChannel and used when "menu/attention" succeeds, to remove that row.
     */
    private int selectedPosition;

    /**
     * A dot decimal separator lets Double.valueOf parse the formatted text back; with a comma
     * separator that parse would fail. Example: 10000 formats as "1.0".
     */
    private static DecimalFormat countFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));

    /**
     * 关注人数文字. Counts of 0 or less show 0 and counts below 10000 show as is. Larger counts show
     * in ten-thousands with one decimal, e.g. 25600 becomes 2.6.
     */
    public static String formatAttentionNumber(Context context, long focusTotal) {
        if (focusTotal <= 0l) {
            return context.getString(R.string.focus_person, 0);
        } else if (focusTotal < 10000) {
            return context.getString(R.string.focus_person, focusTotal);
        }
        String formatTotal = countFormat.format(focusTotal / 10000.00);
        // Formatted and parsed again, so the number passed to the string has one decimal.
        return context.getString(R.string.focus_person_wan, Double.valueOf(formatTotal));
    }

    private void startTargetActivity(int type, String channelId) {
        Intent intent = new Intent();
        // Type 0 opens the live chat screen and type 1 the channel screen; both get the id as the
        // "channelId" extra.
        if (type == 0) {
            // 直播
            intent.setClass(this, LiveChatActivity.class);
        } else if (type == 1) {
            // 非直播
            intent.setClass(this, ChannelActivity.class);
        }
        intent.putExtra("channelId", channelId);
        startActivity(intent);
    }

    /**
     * 取消关注
     * 
     * @param position
     */
    final void followChannel(final int position) {
        // Kept for the response: the "menu/attention" branch of doSucess removes the row at this
        // position.
        selectedPosition = position;
        final String id = adapter.getChannel(position).getId();
        // The row stays in the list until the server confirms.
        MenuReviewApi.getInstance().requestAttention(id, "1", this);
    }

    private void initViews() {
        listView = (ListView) this.findViewById(R.id.attention_list_view);
        // completeInfo must be read before this runs, since the adapter copies it at construction.
        adapter = new AttentionAdapter(this, completeInfo);
        listView.setAdapter(adapter);

        initEmptyView();
        // actionbar初始化
        View backBtn = findViewById(R.id.id_left_btn);
        View menuBtn = findViewById(R.id.id_menu_btn);
        View completeBtn = findViewById(R.id.id_complete_btn);
        Button followAllBtn = (Button) findViewById(R.id.id_follow_all_btn);

        // Complete-info mode shows back, complete and follow-all. Otherwise only the menu button
        // shows, and row taps and long presses are wired.
        if (completeInfo) {
            backBtn.setVisibility(View.VISIBLE);
            menuBtn.setVisibility(View.GONE);
            completeBtn.setVisibility(View.VISIBLE);
            followAllBtn.setVisibility(View.VISIBLE);
            followAllBtn.setTypeface(BaseApplication.contentTypeface);
            backBtn.setOnClickListener(this);
            completeBtn.setOnClickListener(this);
            followAllBtn.setOnClickListener(this);
        } else {
            backBtn.setVisibility(View.GONE);
            menuBtn.setVisibility(View.VISIBLE);
            completeBtn.setVisibility(View.GONE);
            followAllBtn.setVisibility(View.GONE);
            menuBtn.setOnClickListener(this);
            listView.setOnItemClickListener(this);
            listView.setOnItemLongClickListener(this);
        }
    }

    /**
     * 取消Dialog
     */
    final void dismissDialog() {
        // Closes the custom dialog that showBottomMenu registered with DialogManager.
        DialogManager.getInstance().dissMissCustomDialog();
    }

    /**
     * 选中全部明星
     */
    private void selectAllIds() {
        if (completeInfo) {
            // Clearing before adding keeps each id once, even if follow-all is pressed twice.
            selectedIds.clear();
            for (ChannelView item : adapter.getChannels()) {
                selectedIds.add(item.getId());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 完成关注
     */
    private void completeFollow() {
        if (completeInfo) {
            // With a selection, finish waits for the "menu/focus" success in doSucess; with none,
            // the screen closes at once.
            if (selectedIds.size() > 0) {
                MenuReviewApi.getInstance().requestFocus(selectedIds, this);
                DialogManager.getInstance().setStrLoading(R.string.loading);
                DialogManager.getInstance().showProgressDialog(this);
            } else {
                this.finish();
            }
            // 发送资料完善广播
            this.sendBroadcast(new Intent("com.letv.daka.userInfoCompleted"));
        }
    }

    /**
     * 初始化EmptyView，关注列表为空时显示的view
     */
    private void initEmptyView() {
        loadingView = (LinearLayout) this.findViewById(R.id.attention_loading);
        // 没有网络
        if (BaseApplication.getInstance().getNetworkType() == NetworkUtil.TYPE_NONE) {
            emptyView = (LinearLayout) this.findViewById(R.id.id_attention_empty_view_wifi);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView = (LinearLayout) this.findViewById(R.id.id_attention_empty_view);
            emptyTextView = (BrandTextView) emptyView.findViewById(R.id.id_prompt_text);
            emptyTextView.setText(this.getString(R.string.menu_focus_blank_promt));
            emptyImageView = (ImageView) emptyView.findViewById(R.id.id_prompt_img);
            emptyImageView.setBackground(getResources().getDrawable(R.drawable.menu_focus_blank_promt));
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新selected数组，选中或取消
     * 
     * @param position 位置
     * @param isSelected 是否选中
     */
    public void updateSelection(int position, boolean isSelected) {
        String id = adapter.getChannel(position).getId();
        // The contains checks make repeated selects or deselects of the same row harmless.
        if (isSelected && !selectedIds.contains(id)) {
            selectedIds.add(id);
        } else if (!isSelected && selectedIds.contains(id)) {
            // remove(Object) removes the id string itself, not an index.
            selectedIds.remove(id);
        }
    }

    /**
     * 是否选中
     * 
     * @param position
     * @return
     */
    public boolean isSelected(int position) {
        String id = adapter.getChannel(position).getId();
        return selectedIds.contains(id);
    }

    /**
     * 显示菜单
     */
    public void showBottomMenu(int position) {
        // Builds a bottom sheet from a custom dialog: full width, content height, pinned to the
        // bottom, with its own window animation.
        View view = LayoutInflater.from(this).inflate(R.layout.attention_bottom_menu_layout, null);
        BottomMenuListener listener = new BottomMenuListener(this, position);
        view.findViewById(R.id.id_unfollow_btn).setOnClickListener(listener);
        view.findViewById(R.id.id_cancel_btn).setOnClickListener(listener);
        DialogManager.getInstance().setCustomDialog(this, view);
        CustomDialog customDialog = DialogManager.getInstance().getCustomDialog();
        // Window attributes are changed after the dialog is registered and before show, so the
        // first display already uses them.
        final Window window = customDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.popupWindowBottomAnim);
        customDialog.setCancelable(true);
        customDialog.show();
    }

    @Override
    public boolean doException(CSDResponse response, String s) {
        // 关注与取消
        if ("menu/focus".equals(s)) {
            // Here the path is matched against s; doFailure matches url instead.
            UiUtils.showToast(this, R.string.operation_failure);
        }
        // 进入频道
        if ("menu/channelIndex".equals(s)) {
            UiUtils.showToast(this, R.string.operation_failure);
        }
        return super.doException(response, s);
    }

    @Override
    public boolean doFailure(HttpException e, String s, String url) {
        // 关注与取消
        if ("menu/focus".equals(url)) {
            UiUtils.showToast(this, R.string.operation_failure);
        }
        // 进入频道
        if ("menu/channelIndex".equals(url)) {
            UiUtils.showToast(this, R.string.operation_failure);
        }
        return super.doFailure(e, s, url);
    }

    @Override
    public boolean doSucess(CSDResponse response, String s, String url) {
        if (url != null && response != null) {
            // 服务器返回码
            String code = response.getCode();
            String data = (String) response.getData();
            // Only code "200" is handled; any other code shows the loading view again.
            if ("200".equals(code)) {
                if ("menu/channelList".equals(url)) {
                    // 加载成功
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.GONE);
                    }
                    JSONObject jsonObj = JSON.parseObject(data);
                    if (jsonObj != null) {
                        // Both list requests read the "list" array inside the data object. A
                        // missing object or empty array shows the empty view and leaves the
                        // adapter unchanged.
                        List<ChannelView> list = JSONArray.parseArray(jsonObj.getString("list"), ChannelView.class);
                        if (!StringUtil.isNullOrEmpty(list)) {
                            adapter.setChannels(list);
                            adapter.notifyDataSetChanged();
                        } else {// 关注列表为空
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {// 关注列表为空
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else if ("menu/attentionList".equals(url)) {
                    // 加载成功
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.GONE);
                    }
                    JSONObject jsonObj = JSON.parseObject(data);
                    if (jsonObj != null) {
                        List<ChannelView> list = JSONArray.parseArray(jsonObj.getString("list"), ChannelView.class);
                        if (!StringUtil.isNullOrEmpty(list)) {
                            adapter.setChannels(list);
                            adapter.notifyDataSetChanged();
                        } else {// 关注列表为空
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {// 关注列表为空
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else if ("menu/channelIndex".equals(url)) {
                    ChannelIndexView channelIndexView = MyJSON.parseObject(data, ChannelIndexView.class);
                    if (channelIndexView != null) {
                        ChannelCache.getInstance().getChannelIndexMap().put(selectedChannelId, channelIndexView);
                        startTargetActivity(channelIndexView.getType(), channelIndexView.getChannelId());
                    } else {
                        // The null result is still stored under the tapped id, and the channel
                        // screen opens with that id.
                        ChannelCache.getInstance().getChannelIndexMap().put(selectedChannelId, channelIndexView);
                        // 默认进入频道页
                        startTargetActivity(1, selectedChannelId);
                    }
                } else if ("menu/attention".equals(url)) {
                    adapter.removeChannel(selectedPosition);
                    // Removing the last followed channel shows the empty view.
                    if (StringUtil.isNullOrEmpty(adapter.getChannels())) {// 关注列表为空
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else if ("menu/focus".equals(url)) {
                    DialogManager.getInstance().dissMissProgressDialog();
                    // Reached after completeFollow's request; the progress dialog it showed is
                    // closed before finishing.
                    this.finish();
                }
            } else {
                if (loadingView.getVisibility() == View.GONE) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
        }
        return super.doSucess(response, s, url);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.id_menu_btn:
            this.finish();
            break;
        case R.id.id_left_btn:
            this.finish();
            break;
        // 完成
        case R.id.id_complete_btn:
            completeFollow();
            break;
        // 全选
        case R.id.id_follow_all_btn:
            selectAllIds();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attention_list_activity);
        // Read before initViews, which depends on it.
        completeInfo = this.getIntent().getBooleanExtra("complete_info", false);
        initViews();
        // 完善资料
        if (completeInfo) {
            // Complete-info mode loads all channels; normal mode loads only the followed ones,
            // with the same arguments.
            ChannelListApi.getInstance().requestChannelList("1", "100", this);
        } else {
            ChannelListApi.getInstance().requestAttentionList("1", "100", this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String channelId = adapter.getChannel(position).getId();
        // Rows without an id send no request.
        if (!TextUtils.isEmpty(channelId)) {
            selectedChannelId = channelId;
            MenuReviewApi.getInstance().requestChannelIndex(channelId, this);
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * 底部菜单点击监听
     * 
     * 
     */
    static class BottomMenuListener implements View.OnClickListener {
        /**
         * The menu keeps the row position it was opened for.
         */
        final AttentionListActivity activity;

        private int position;

        public BottomMenuListener(AttentionListActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.id_unfollow_btn:
                // The dialog closes right after the request is sent; the row is removed only on
                // the server's success reply.
                activity.followChannel(position);
                activity.dismissDialog();
                break;
            case R.id.id_cancel_btn:
                activity.dismissDialog();
                break;
            default:
                break;
            }
        }
    }
}
