/*
 * Shows recommended channels as cards in a pull-to-refresh list, requesting pages through
 * MenuReviewApi.loadRecommend with the host MainActivity passed along. loadData only sends the
 * request; results reach the list through onDataLoaded. pageNumber, loading and refreshing carry
 * the paging state between those calls. Reaching the footer while idle loads the next page, and
 * scroll direction hides or shows MainActivity's title fragment.
 */
package com.letv.bigstar.platform.biz.mainpage.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.MainActivity;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.mainpage.adapter.ChannelCardAdapter;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class RecommendFragment extends TitleBaseFragment {
	Context activity;
	private View contentView;
	PtrFrameLayout refreshLayout;
	ListView listView;
	ImageView backToTopButton;
	private View emptyHeader;
	private ChannelCardAdapter adapter;
	View footerView;

	/**
	 * This is compared with the last visible position, which includes the header row.
	 */
	private final int scrollThreshold = 5;

	private final int defaultPageSize = 20;
	private int pageSize = defaultPageSize;
	/**
	 * The next page to request, starting at 1. onDataLoaded advances it while pages remain.
	 */
	private int pageNumber = 1;
	
	/**
	 * Prevents overlapping load-more requests, and stays true once the last page has arrived.
	 */
	boolean loading = false;
	/**
	 * Tells onDataLoaded whether the pending response should replace the list or extend it.
	 */
	private boolean refreshing = false;

	int lastScrollPosition = 0;
	boolean titleVisible = true;

	@Override
	protected View createView(final LayoutInflater inflater,
			ViewGroup viewGroup, Bundle bundle) {
		activity = getActivity();
		getTitleHeaderBar().setVisibility(View.GONE);
		contentView = inflater.inflate(R.layout.recommend_ptr_frame_layout,
				null);
		footerView = inflater.inflate(R.layout.listview_progressbar, null);
		backToTopButton = (ImageView) contentView
				.findViewById(R.id.ptr_frame_layout_top);
		backToTopButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The short scroll starts the motion before the smooth scroll to position 0.
				listView.smoothScrollBy(0, 200);
				listView.smoothScrollToPosition(0);
				backToTopButton.setVisibility(View.GONE);

			}
		});
		initViews();

		return contentView;
	}

	private void initViews() {

		refreshLayout = (PtrFrameLayout) contentView
				.findViewById(R.id.ptr_frame_layout_container);
		listView = (ListView) contentView
				.findViewById(R.id.ptr_frame_layout_list_view);
		refreshLayout.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				refreshLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Network type 0 is treated as offline: the refresh indicator is closed
						// without sending a request.
						if (BaseApplication.getInstance().getNetworkType() == 0) {
							refreshLayout.refreshComplete();
						} else {
							loadData(true);
						}
					}
				}, 100);
			}
		});

		emptyHeader = LayoutInflater.from(activity).inflate(
				R.layout.main_page_empty_layout, listView, false);

		listView.addHeaderView(emptyHeader);
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(footerView);

		adapter = new ChannelCardAdapter(activity);
		listView.setAdapter(adapter);
		// Type 1 is set here; FocusFragment sets 0.
		adapter.setListType(1);

		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {

				case OnScrollListener.SCROLL_STATE_IDLE:
					if (listView.getLastVisiblePosition() >= scrollThreshold) {
						backToTopButton.setVisibility(View.VISIBLE);
					} else {
						backToTopButton.setVisibility(View.GONE);
					}

					// getCount includes the header and footer, so this condition means the footer
					// row is showing.
					if (view.getLastVisiblePosition() == view.getCount() - 1
							&& !loading
							&& BaseApplication.getInstance().getNetworkType() != 0) {
						footerView.setVisibility(View.VISIBLE);
						loading = true;
						loadData(false);
					}
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// The host activity must be a MainActivity. Scrolling down hides its title
				// fragment, and scrolling back up shows it.
				if (firstVisibleItem > lastScrollPosition) {
					((MainActivity) activity).getTitleFragment().getView()
							.setVisibility(View.GONE);
					titleVisible = false;
				}
				if (firstVisibleItem < lastScrollPosition) {
					((MainActivity) activity).getTitleFragment().getView()
							.setVisibility(View.VISIBLE);
					titleVisible = true;
				}
				if (firstVisibleItem != lastScrollPosition) {
					lastScrollPosition = firstVisibleItem;
				}

			}
		});

		// autoRefresh is posted so it runs once the view is laid out. It then goes through
		// onRefreshBegin into loadData(true).
		refreshLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshLayout.autoRefresh();
			}
		}, 0);
	}

	public PtrFrameLayout getRefreshLayout() {
		return refreshLayout;
	}

	/**
	 * For example, with totalPage 2, page 1 clears loading and sets pageNumber to 2. Page 2 sets
	 * loading, hides the footer and collapses its height with negative top padding.
	 */
	public void onDataLoaded(List<ChannelIndexView> channels, int totalPage,
			int pageNumber) {
		this.pageNumber = pageNumber;

		if (pageNumber == totalPage) {
			loading = true;
			footerView.setVisibility(View.GONE);
			if (footerView.getHeight() != 0) {
				footerView.setPadding(0, -footerView.getHeight(), 0, 0);
			}
		} else {
			if (pageNumber == 1 && footerView != null) {
				footerView.setPadding(0, 0, 0, 0);
			}
			loading = false;
			this.pageNumber++;
		}
		if (refreshing) {
			if(adapter.getChannels() != null){
				adapter.getChannels().clear();
			} 
			
			refreshLayout.refreshComplete();
		}
		// A null adapter list is replaced by a new list holding this page, so the adapter never
		// keeps the caller's list itself.
		if (adapter.getChannels() != null) {
			adapter.getChannels().addAll(channels);
		} else {
			List<ChannelIndexView> tempChannels = new ArrayList<ChannelIndexView>();
			tempChannels.addAll(channels);
			adapter.setChannels(tempChannels);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * A refresh restarts at page 1 with the default page size. A load-more sends the page number
	 * stored by the last onDataLoaded.
	 */
	public void loadData(boolean refresh) {
		refreshing = refresh;
		if (refresh) {
			pageNumber = 1; 
			MenuReviewApi.getInstance().loadRecommend(null,
					String.valueOf(pageNumber),
					String.valueOf(defaultPageSize), (MainActivity) activity);
		} else {
			MenuReviewApi.getInstance().loadRecommend(null,
					String.valueOf(pageNumber), String.valueOf(pageSize),
					(MainActivity) activity);
		}

	}

	public View getFooterView() {
		return footerView;
	}

	public boolean isTitleVisible() {
		return titleVisible;
	}

}
