/*
 * Hosts the main feed screen: a pull-to-refresh list of index views with paged loading, a header
 * bar, a back-to-top button, optional push setup and an app-upgrade prompt. Requests go out
 * through loadData to ChannelApi, and the replies come back through doSucess or doFailure, which
 * branch on the api path. Successful pages are filtered by id and passed to addIndexViews, which
 * appends them to the adapter or replaces its data. The currentPage, isLastPage and isRefreshing
 * fields carry paging state between loadData, addIndexViews and the scroll listener.
 */
package com.letv.bigstar.platform.biz;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.hotka.HotKaActivity;
import com.letv.bigstar.platform.biz.loaders.ChannelApi;
import com.letv.bigstar.platform.biz.loaders.ConfigLoader;
import com.letv.bigstar.platform.biz.mainpage.adapter.MainPageAdapter;
import com.letv.bigstar.platform.biz.model.AppInfo;
import com.letv.bigstar.platform.biz.model.view.IndexView;
import com.letv.bigstar.platform.biz.network.AccountManager2;
import com.letv.bigstar.platform.biz.push.PushConfig;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.DownLoadService;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;
import com.letv.bigstar.platform.lib.utils.SettingSwichUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;
import com.sina.weibo.sdk.b.p;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivityNew extends BizBaseAct {

	RelativeLayout headView;
	private ImageView menuButton;
	private ImageView hotButton;
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	MainPageAdapter adapter;
	ImageView topButton;

	View footerView;
	private View emptyView;
	LinearLayout wifiEmptyView;

	/**
	 * Next page number sent with a load-more request; addIndexViews sets it from the reply.
	 */
	private int currentPage = 0;
	/**
	 * When true, the scroll listener stops asking for more pages.
	 */
	boolean isLastPage = false;
	private int pageSize = 20;
	/**
	 * Set by loadData so that addIndexViews replaces the list on a refresh instead of appending to
	 * it.
	 */
	private boolean isRefreshing = false;
	/**
	 * Scroll threshold, in rows, used by the idle-scroll paging checks.
	 */
	private final int loadLimit = 10;
	private long lastBackPressTime;
	private LayoutInflater inflater;

	private Timestamp serverTime;

	/**
	 * Parses versionName as a number, so "2.3" gives 2.3. If that fails, for example on "2.3.1",
	 * it falls back to 1.
	 */
	public static double getAppVersion(
			Activity activity) {
		double currentVersionCode = 1;
		try {
			PackageInfo packInfo = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0);
			String currentVersionName = packInfo.versionName;
			currentVersionCode = Double.parseDouble(currentVersionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentVersionCode;
	}

	private void initViews() {
		inflater = LayoutInflater.from(this);

		headView = (RelativeLayout) findViewById(R.id.headView);
		menuButton = (ImageView) headView.findViewById(R.id.menu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuPopWindowManager.getInstance().show(MainActivityNew.this, headView);
			}
		});
		hotButton = (ImageView) headView.findViewById(R.id.hot);
		hotButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivityNew.this, HotKaActivity.class));
				overridePendingTransition(R.anim.hot_ka_in_from_right, R.anim.main_page_out);
			}
		});

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.main_page_content_container);
		refreshLayout.setOnRefreshListener(refreshListener);
		refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light, android.R.color.holo_blue_bright);
		refreshLayout.setProgressViewOffset(false, DeviceInfo.dip2px(this, 55), DeviceInfo.dip2px(this, 110));

		listView = (ListView) findViewById(R.id.main_page_list_view);

		// The empty layout and the progress footer are list header and footer rows, so
		// ListView.getCount() is two more than the adapter's item count.
		emptyView = inflater.inflate(R.layout.main_page_empty_layout, null);
		listView.addHeaderView(emptyView);

		footerView = inflater.inflate(R.layout.listview_progressbar, null);
		listView.addFooterView(footerView);

		adapter = new MainPageAdapter(this);
		listView.setAdapter(adapter);

		listView.setOnScrollListener(scrollListener);
		listView.setOnTouchListener(touchListener);

		topButton = (ImageView) findViewById(R.id.main_page_top);
		topButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A short relative scroll is issued before the scroll to the top. Header
				// visibility is restored here because the touch listener only re-checks it on
				// ACTION_UP.
				listView.smoothScrollBy(0, 200);
				listView.smoothScrollToPosition(0);

				topButton.setVisibility(View.GONE);
				headView.setVisibility(View.VISIBLE);
			}
		});

		wifiEmptyView = (LinearLayout) findViewById(R.id.main_page_empty_view_wifi);

		// 无网络时显示空视图，否则直接开始刷新
		if (AccountManager2.getInstance().getNetworkState() == NetworkUtil.TYPE_NONE) {
			wifiEmptyView.setVisibility(View.VISIBLE);
		} else {
			refreshLayout.setRefreshing(true);
			refreshListener.onRefresh();
		}
	}

	private void initPush() {

		PushManager.startWork(getApplicationContext(), 0, PushConfig.getMetaValue(this, "api_key"));

		Resources resource = this.getResources();
		String pkgName = this.getPackageName();

		// 自定义通知栏样式
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(resource.getIdentifier(
				"notification_custom_builder", "layout", pkgName), resource.getIdentifier("notification_icon", "id", pkgName), resource.getIdentifier(
				"notification_title", "id", pkgName), resource.getIdentifier("notification_text", "id", pkgName));
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
		cBuilder.setLayoutDrawable(resource.getIdentifier("logo", "drawable", pkgName));
		cBuilder.setNotificationSound(Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6").toString());
		// Registers the custom style under builder id 1.
		PushManager.setNotificationBuilder(this, 1, cBuilder);

	}

	/**
	 * Hides both the pull spinner and the footer progress row. It is called after every feed
	 * reply, successful or failed.
	 */
	private void stopRefreshing() {
		refreshLayout.setRefreshing(false);
		footerView.setVisibility(View.GONE);
	}

	/**
	 * When currentPage equals allPage the list is on its last page, and the footer is hidden by
	 * pulling it up by its own height. Otherwise currentPage is advanced for the next request:
	 * curPage 2 of 5 stores 3. The first-page reply passes (1, 0), so currentPage becomes 1 and
	 * paging stays enabled.
	 */
	public void addIndexViews(List<IndexView> indexViews, int allPage, int currentPage) {
		if (footerView == null) {
			footerView = inflater.inflate(R.layout.listview_progressbar, null);
		}

		this.currentPage = currentPage;
		if (currentPage == allPage) {
			isLastPage = true;
			// The padding is applied only once the footer has been laid out, because its height is
			// still 0 before that.
			if (footerView.getHeight() != 0)
				footerView.setPadding(0, -footerView.getHeight(), 0, 0);
		} else {
			isLastPage = false;
			this.currentPage += 1;
			footerView.setPadding(0, 0, 0, 0);
		}

		if (isRefreshing && !StringUtil.isNullOrEmpty(adapter.getData())) {
			adapter.getData().clear();
		}

		wifiEmptyView.setVisibility(View.GONE);

		if (adapter.getData() != null) {
			adapter.getData().addAll(indexViews);
		} else {
			List<IndexView> ivs = new ArrayList<IndexView>();
			ivs.addAll(indexViews);
			adapter.setData(ivs);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 刷新时从第一页加载，否则加载下一页
	 */
	public void loadData(boolean refresh) {
		isRefreshing = refresh;
		if (refresh) {
			// A refresh starts again from page 0 and uses the index endpoint. Load-more sends
			// currentPage with a page size of 20.
			currentPage = 0;
			ChannelApi.getInstance().loadIndex(this);
		} else {
			ChannelApi.getInstance().loadMore(String.valueOf(currentPage), String.valueOf(pageSize), this);
		}
	}

	/**
	 * Returns false when the string is not a number, so a malformed server version never triggers
	 * an upgrade prompt.
	 */
	public boolean isNewerVersion(String version) {
		boolean isNewerVersion = false;
		try {
			double currentVersion = getAppVersion(this);
			Double d = Double.valueOf(version);
			if (d > currentVersion) {
				isNewerVersion = true;
			}
		} catch (Exception e) {

		}
		return isNewerVersion;
	}

	@Override
	public boolean doFailure(HttpException error, String content, String apiPath) {

		// With no path the failure cannot be matched to a request, so only true is returned, with
		// no toast.
		if (apiPath == null)
			return true;

		if ("recommend/index/v1".equals(apiPath)) {
			stopRefreshing();
			// The offline empty view appears only when nothing is loaded yet, so a failed page
			// load keeps what is already shown.
			if (StringUtil.isNullOrEmpty(adapter.getData())) {
				wifiEmptyView.setVisibility(View.VISIBLE);
			}
		} else if ("recommend/loadnew/v1".equals(apiPath)) {
			stopRefreshing();
			if (StringUtil.isNullOrEmpty(adapter.getData())) {
				wifiEmptyView.setVisibility(View.VISIBLE);
			}
		}

		ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), R.string.error_check_network);
		return true;
	}

	@Override
	public boolean doSucess(CSDResponse rsp, String content, String apiPath) {

		if (rsp != null && apiPath != null) {

			// Every reply carries the server time, and the adapter gets it before any branch runs.
			serverTime = rsp.getServerTime();
			adapter.setServerTime(serverTime);
			if ("recommend/index/v1".equals(apiPath)) {

				List<IndexView> indexViews = JSONArray.parseArray((String) rsp.getData(), IndexView.class);
				List<IndexView> tmpIndexViews = new ArrayList<IndexView>();
				HashMap<String, String> loadedIds = adapter.getLoadedIds();

				if (!StringUtil.isNullOrEmpty(indexViews)) {
					// The id map is cleared before filtering, so on a refresh a view is dropped
					// only when its id is repeated within the same response.
					adapter.getLoadedIds().clear();
					for (IndexView indexView : indexViews) {

						if (!loadedIds.containsKey(indexView.getId())) {
							tmpIndexViews.add(indexView);
							adapter.getLoadedIds().put(indexView.getId(), indexView.getId());
						}
					}
					addIndexViews(tmpIndexViews, 1, 0);
				}
				// The spinner stops even when the response list is empty, in which case
				// addIndexViews is never called.
				stopRefreshing();

			} else if ("recommend/loadnew/v1".equals(apiPath)) {
				JSONObject result = JSON.parseObject((String) rsp.getData());
				if (result != null) {
					List<IndexView> indexViews = JSONArray.parseArray(result.getString("list"), IndexView.class);
					if (!StringUtil.isNullOrEmpty(indexViews)) {
						List<IndexView> tmpIndexViews = new ArrayList<IndexView>();
						HashMap<String, String> loadedIds = adapter.getLoadedIds();
						// Paging counters come from the reply itself; addIndexViews uses them to
						// set isLastPage and the next page number.
						int allPage = result.getIntValue("allPage");
						int curPage = result.getIntValue("curPage");
						for (IndexView indexView : indexViews) {

							// Views whose id was already loaded are skipped, so overlapping pages
							// do not add duplicate rows.
							if (!loadedIds.containsKey(indexView.getId())) {
								tmpIndexViews.add(indexView);
								adapter.getLoadedIds().put(indexView.getId(), indexView.getId());
							}

						}
						addIndexViews(tmpIndexViews, allPage, curPage);
					}
				}
				stopRefreshing();
			} else if ("app/latest".equals(apiPath)) {

				AppInfo appInfo = JSON.parseObject((String) rsp.getData(), AppInfo.class);
				if (appInfo != null) {

					String appVersion = appInfo.getAppVersion().trim();
					String log = appInfo.getLog().trim();
					String downloadUrl = appInfo.getDownloadUrl().trim();

					// The download URL is stored before the version check, so it is updated even
					// when no prompt is shown.
					SystemConfig.DOWNLOAD_URL = SystemConfig.SERVER_IP + downloadUrl;

					if (StringUtil.isNull(appVersion)) {
						return true;
					}
					// A leading "V" or "v" is removed before the numeric comparison: "V2.1"
					// becomes 2.1, which is newer than an installed 2.0.
					if (isNewerVersion(appVersion.replace("V", "").replace("v", ""))) {
						SystemConfig.LATEST_APP_VERSION = appVersion;
						View view = LayoutInflater.from(MainActivityNew.this).inflate(R.layout.app_upgrade_dialog, null);
						TextView version = (TextView) view.findViewById(R.id.upgrade_version);
						version.setText(getString(R.string.app_upgrade_find_new_version, appVersion));
						LinearLayout contentView = (LinearLayout) view.findViewById(R.id.upgrade_content_container);
						// Each line of the change log, split on "\r\n", becomes its own TextView
						// in the dialog.
						String[] logs = log.split("\r\n");
						for (int i = 0; i < logs.length; i++) {
							TextView tv = new TextView(this);
							tv.setTypeface(BaseApplication.typeface);
							tv.setTextSize(16);
							tv.setText(logs[i]);
							contentView.addView(tv);
						}
						TextView cancle = (TextView) view.findViewById(R.id.btn_cancle_on_dialog);
						cancle.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								DialogManager.getInstance().dissMissCustomDialog();
							}
						});
						TextView confirm = (TextView) view.findViewById(R.id.btn_confirm_on_dialog);
						confirm.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// The download service is started on confirm; the stored
								// DOWNLOAD_URL is set just above.
								startService(new Intent(MainActivityNew.this, DownLoadService.class));
								DialogManager.getInstance().dissMissCustomDialog();
							}
						});
						DialogManager.getInstance().showCustomDialog(MainActivityNew.this, view, false);
					}
				}
			}
		}
		// Every reply, handled or not, also goes through the base class handler.
		return super.doSucess(rsp, content, apiPath);
	}

	@Override
	public void onBackPressed() {
		long now = System.currentTimeMillis();
		// A second press within 2000 ms of the first ends the process. For example, presses 1500
		// ms apart exit, while presses 2500 ms apart only show the prompt again.
		if (now - lastBackPressTime > 2000) {
			p.a(this, R.string.logout_bigstar, 100);
			lastBackPressTime = System.currentTimeMillis();
		} else {
			finish();
			System.exit(0);
		}
	}

	/**
	 * Counts adapter items only, not the header or footer rows.
	 */
	private int loadedItemCount() {
		return adapter.getData().size();
	}

	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (view == null) {
				return;
			}
			switch (scrollState) {
				// Paging is checked only when scrolling stops. The first test fires when the last
				// visible row is the final row. For example, with 20 items the list has 22 rows,
				// so myCount is 30 and 30 >= 21. The second test fires once the last visible
				// position reaches 9.
				case SCROLL_STATE_IDLE:
					int lastVisibleItemPosition = listView.getLastVisiblePosition();
					int myCount = loadLimit + loadedItemCount();
					if (myCount >= listView.getCount() - 1 && lastVisibleItemPosition == listView.getCount() - 1 && !isLastPage) {
						loadData(false);
						break;
					}
					if (loadLimit - 1 <= lastVisibleItemPosition && lastVisibleItemPosition <= listView.getCount() - 1 && !isLastPage) {
						loadData(false);
					}
					break;
			}
		}
	};

	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					int pos = listView.getFirstVisiblePosition();
					// Once the fourth row is at the top, the header is swapped for the back-to-top
					// button. Returning false leaves the event to the list, so scrolling still
					// works.
					if (pos >= 3) {
						topButton.setVisibility(View.VISIBLE);
						headView.setVisibility(View.GONE);
					} else {
						topButton.setVisibility(View.GONE);
						headView.setVisibility(View.VISIBLE);
					}
					break;
			}

			return false;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_parent_view_new);

		// Push is started with the custom notification style only if the user allows new-message
		// alerts; otherwise any running push service is stopped.
		if (SettingSwichUtil.getNewMessageAlert(this)) {
			initPush();
		} else {
			if (PushManager.isPushEnabled(this)) {
				PushManager.stopWork(this);
			}
		}
		ConfigLoader.getInstance().load(this);
		// initViews may start the first feed request, so the content view must be set before it
		// runs.
		initViews();
		initFaceLayout();
		enableSwipe(this, new SwipeBackListener(this), false);
	}

	private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			loadData(true);
		}
	};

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
}
