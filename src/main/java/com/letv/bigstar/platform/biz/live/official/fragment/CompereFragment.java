/*
 * Fragment showing a paged, expandable list of dynamics with pull-to-refresh, a load-more footer
 * and a comment box. onViewCreated builds the views, attaches the refresh and scroll listeners,
 * then calls startRefresh, which triggers the refresh listener to request a page. The fragment is
 * its own HttpCallBack: doSucess parses the dynamicList reply, replacing the adapter's list on
 * page 1 or appending unseen items on later pages, then expands every group and stops the loading
 * indicators. The channelIndex reply caches the channel index and opens ChannelActivityNew. Paging
 * state in curPage and allPage is shared with the package's listener classes.
 */
package com.letv.bigstar.platform.biz.live.official.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.channel.ChannelActivityNew;
import com.letv.bigstar.platform.biz.channel.cache.ChannelCache;
import com.letv.bigstar.platform.biz.faceview.FaceRelativeLayout;
import com.letv.bigstar.platform.biz.live.official.LiveChatActivity;
import com.letv.bigstar.platform.biz.live.official.adapter.CompereExpandableAdapter;
import com.letv.bigstar.platform.biz.loaders.ApiClient;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.CompereDynamicView;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.SoftKeyboardHelper;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;

import java.sql.Timestamp;
import java.util.List;

public class CompereFragment extends Fragment implements HttpCallBack {
	Handler handler = new CompereHandler(this);
	
	Activity activity;
	private View rootView;
	SwipeRefreshLayout refreshLayout;
	private ExpandableListView listView;
	private CompereExpandableAdapter adapter;
	private FaceRelativeLayout faceLayout;
	View faceChooseView;
	// 加载更多控件
	View loadingFooter;
	// 服务器当前时间
	private Timestamp serverTime;
	private Button sendButton;
	/**
	 * Base spacing in dp; the refresh spinner's offsets use one and four times this value.
	 */
	private final int unitSpacing = 10;
	// 当前页
	int curPage = 1;
	// 每页个数
	private int pageSize = 20;
	// 是否有更多
	private boolean hasMore = true;
	// 所有页数
	int allPage;
	// 是否可评论
	boolean canComment;
	// 当前评论
	String comment;
	EditText commentInput;
	// 软键盘操作辅助
	private SoftKeyboardHelper keyboardHelper;

	/**
	 * 设置加载状态
	 */
	private void setLoading(final boolean hide) {
		// Passes hide to stopAudio on the adapter and, if present, on its more-popup window.
		if (adapter != null) {
			adapter.stopAudio(hide);
		}

		if (adapter.getMorePopupWindow() != null) {
			adapter.getMorePopupWindow().stopAudio(hide);
		}

	}

	/**
	 * 加载完成结束加载
	 */
	private void hideLoading() {
		// Clears both the pull-to-refresh spinner and the footer, so it ends either kind of load.
		refreshLayout.setRefreshing(false);
		loadingFooter.setVisibility(View.GONE);
	}

	public CompereExpandableAdapter getAdapter() {
		return adapter;
	}

	/**
	 * 加载动态列表
	 */
	public void loadComments(boolean hide) {
		// hide true calls setLoading(false), which passes false to stopAudio.
		if (hide) {
			setLoading(false);
		}
		// Requests page curPage of size pageSize; the reply arrives in doSucess or doFailure under
		// compere/dynamicList. Needs activity to be a LiveChatActivity with a non-null channel
		// index.
		ApiClient
				.getInstance()
				.requestDynamicList(((LiveChatActivity) activity)
						.getChannelId(),
						((LiveChatActivity) activity)
								.getChannelIndex().getProId(), String.valueOf(curPage), String.valueOf(pageSize),
						this);
	}

	// 下拉刷新监听
	private SwipeRefreshLayout.OnRefreshListener refreshListener = new CompereRefreshListener(
			this);

	public void startRefresh() {
		// setRefreshing(true) only shows the spinner and does not notify the listener, so
		// onRefresh is invoked directly to start the load.
		refreshLayout.setRefreshing(true);
		refreshListener.onRefresh();
	}

	View.OnClickListener sendClickListener = 
			new CompereSendClickListener(this);

	/**
	 * 初始化软键盘监听
	 */
	private void initKeyboardHelper() {
		keyboardHelper = new SoftKeyboardHelper(faceLayout);
		keyboardHelper
				.addSoftKeyboardStateListener(new CompereKeyboardListener(this));
	}

	// 创建控件
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		rootView = inflater.inflate(R.layout.live_compere_layout, null, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// 下拉刷新控件初始化
		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.ptr_container);
		refreshLayout.setOnRefreshListener(refreshListener);
		refreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light,
				android.R.color.holo_blue_bright);
		// The spinner starts 10 dp and ends 40 dp from the top, converted to pixels for this
		// device.
		refreshLayout.setProgressViewOffset(false, DeviceInfo.dip2px(activity,
				unitSpacing), DeviceInfo.dip2px(activity, 4 * unitSpacing));

		// 评论列表控件初始化
		listView = (ExpandableListView) rootView
				.findViewById(R.id.ptr_expandable_list);
		adapter = new CompereExpandableAdapter(activity, this);

		// 创建加载更多视图
		loadingFooter = LayoutInflater.from(activity).inflate(
				R.layout.listview_progressbar, null);
		// Starts hidden; hideLoading hides it again after each dynamicList reply.
		loadingFooter.setVisibility(View.GONE);

		commentInput = (EditText) rootView.findViewById(R.id.et_sendmessage);
		commentInput
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
		faceLayout = (FaceRelativeLayout) rootView
				.findViewById(R.id.FaceRelativeLayout);
		sendButton = (Button) rootView.findViewById(R.id.btn_send);
		faceChooseView = rootView.findViewById(R.id.ll_facechoose);
		sendButton.setOnClickListener(sendClickListener);
		listView.setAdapter(adapter);

		// 视图添加加载更多视图
		listView.addFooterView(loadingFooter);

		// 初始化软键盘状态监听辅助
		initKeyboardHelper();

		// 滑动监听
		listView.setOnScrollListener(new CompereScrollListener(this));
		// 加载数据
		startRefresh();

	}

	@Override
	public boolean httpCallBackPreFilter(final CSDResponse csdResponse,
			final String message) {
		// Defers the shared response filtering to the host when it is a BaseActivity; otherwise
		// returns false.
		if (activity instanceof BaseActivity) {
			return ((BaseActivity) activity).httpCallBackPreFilter(csdResponse,
					message);
		} else {
			return false;
		}
	}

	@Override
	public boolean doException(final CSDResponse response, final String message) {
		return false;
	}

	@Override
	public boolean doFailure(final HttpException exception, final String message,
			final String methodInterface) {
		// Only a failed dynamicList request stops the loading indicators; other failures leave
		// them as they are.
		if ("compere/dynamicList".equals(methodInterface)) {
			hideLoading();
		}
		return false;
	}

	/**
	 * 接口成功回调
	 */
	@Override
	public boolean doSucess(final CSDResponse csdResponse, final String message,
			final String methodInterface) {
		// Returns false without touching any state when the response or interface name is missing.
		if (csdResponse == null || methodInterface == null)
			return false;

		// Server time is stored for every successful reply and used below as the adapter's
		// reference time.
		this.serverTime = csdResponse.getServerTime();
		if ("compere/dynamicList".equals(methodInterface)) {
			JSONObject dynamic = JSON.parseObject((String) csdResponse.getData());
				if (dynamic != null) {
					List<CompereDynamicView> cachedDynamicList = null;
					// list holds the page's items; an empty or missing list leaves the adapter's
					// data and the paging fields unchanged.
					List<CompereDynamicView> dynamicList = JSONArray.parseArray(dynamic.getString("list"), CompereDynamicView.class);
					if (!StringUtil.isNullOrEmpty(dynamicList)) {
						cachedDynamicList = adapter.getDynamicList();

						allPage = dynamic.getIntValue("allPage");
						curPage = dynamic.getIntValue("curPage");

						// 非第一页时追加到原有内容
						if (curPage != 1) {
							for (CompereDynamicView newDynamic : dynamicList) {
								if (!cachedDynamicList.contains(newDynamic))
									cachedDynamicList.add(newDynamic);
							}
						} else {
							cachedDynamicList = dynamicList;
						}

						adapter.setReferenceTime(serverTime);
						adapter.setDynamicList(cachedDynamicList);
						adapter.notifyDataSetChanged();

						// 展开所有分组
						for (int i = 0; i < adapter.getGroupCount(); i++) {
							listView.expandGroup(i);
						}
					}
				}
				// Runs whether or not the page had items, ending the spinner and footer and hiding
				// the activity's info dot.
				hideLoading();
				((LiveChatActivity) activity).setInfoDotVisible(false);
		} else if ("menu/channelIndex".equals(methodInterface)) {
			// Only code "200" is acted on; other codes are ignored here.
			if ("200".equals(csdResponse.getCode())) {
				ChannelIndexView channelIndexView = MyJSON.parseObject(
						(String) csdResponse.getData(),
						ChannelIndexView.class);
				if (channelIndexView != null) {
					// Caches the parsed index by proId before opening the channel screen.
					ChannelCache.getInstance()
							.getChannelIndexMap()
							.put(channelIndexView.getProId(), channelIndexView);
					ChannelActivityNew.start(activity,
							channelIndexView.getProId(),
							channelIndexView.getChannelId());
				}
			}
		} else if ("compere/commentList".equals(methodInterface)) {
			// 评论列表
		} else if ("compere/review".equals(methodInterface)) {
			// 评论
		} else if ("compere/share".equals(methodInterface)) {
			// 分享
		} else if ("compere/like".equals(methodInterface)) {
			// 喜欢
		} else if ("compere/up".equals(methodInterface)) {
			// 顶
		}

		// Every interface name ends here with false.
		return false;
	}
}
