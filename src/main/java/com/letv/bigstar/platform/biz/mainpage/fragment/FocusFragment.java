/*
 * Shows the followed channels as cards in a pull-to-refresh list, loading them page by page
 * through MenuReviewApi.loadAttention with the host MainActivity passed along. loadData only sends
 * the request; the list changes only when onDataLoaded is called with the result. pageNumber,
 * loading and refreshing carry the paging state between those two calls. Reaching the footer while
 * scrolling is idle requests the next page, scroll direction hides or shows MainActivity's title
 * fragment, and setCurrentTab adds or removes a "no follows" header.
 */
package com.letv.bigstar.platform.biz.mainpage.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.MainActivity;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.hotka.HotKaActivity;
import com.letv.bigstar.platform.biz.mainpage.adapter.ChannelCardAdapter;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

@SuppressLint("ValidFragment")
public class FocusFragment extends TitleBaseFragment {
	Context activity;
	private View contentView;
	PtrFrameLayout refreshLayout;
	ListView listView;
	ImageView backToTopButton;
	private ChannelCardAdapter adapter;
	private View emptyHeader;

	View footerView;
	private String currentTab;

	/**
	 * This is compared with the last visible position, which counts header rows.
	 */
	private final int scrollThreshold = 5;

	private final int defaultPageSize = 20;
	private int pageSize = defaultPageSize;
	/**
	 * The next page to request, starting at 1. onDataLoaded advances it after each page that is
	 * not the last.
	 */
	private int pageNumber = 1;
	
	/**
	 * Blocks a second load-more while one is pending. It stays true after the last page so no
	 * further pages are requested.
	 */
	boolean loading = false;
	/**
	 * Set by loadData and read by onDataLoaded to decide whether to replace the list instead of
	 * appending to it.
	 */
	private boolean refreshing = false;

	int lastScrollPosition = 0;
	boolean titleVisible = true;

	@Override
	protected View createView(final LayoutInflater inflater,
			ViewGroup viewGroup, Bundle bundle) {
		activity = getActivity();
		getTitleHeaderBar().setVisibility(View.GONE);
		contentView = inflater.inflate(R.layout.focus_ptr_frame_layout, null);
		footerView = inflater.inflate(R.layout.listview_progressbar, null);
		backToTopButton = (ImageView) contentView
				.findViewById(R.id.ptr_frame_layout_top);
		backToTopButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The short nudge starts the motion before the smooth scroll to the first row.
				listView.smoothScrollBy(0, 200);
				listView.smoothScrollToPosition(0);
				backToTopButton.setVisibility(View.GONE);
			}
		});
		initViews();

		return contentView;
	}

	private View noFocusView;
	
	private void initViews() {

		refreshLayout = (PtrFrameLayout) contentView
				.findViewById(R.id.ptr_frame_layout_container);
		listView = (ListView) contentView
				.findViewById(R.id.ptr_frame_layout_list_view);
		refreshLayout.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Network type 0 is treated as offline. In that case the refresh indicator is
				// simply closed and no request is made.
				refreshLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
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
		
		// The empty header goes in only when none exists. setCurrentTab relies on a count of 1
		// meaning only this header is present.
		if(listView.getHeaderViewsCount() == 0){
			listView.addHeaderView(emptyHeader);
		}
		
		noFocusView = LayoutInflater.from(activity).inflate(
				R.layout.main_page_no_focus_layout, listView, false);
		
		TextView noFocusMessageView = (TextView) noFocusView.findViewById(R.id.text_no_focus_message);
		
		TextView noFocusButton = (TextView) noFocusView.findViewById(R.id.main_page_no_focus_view);
		noFocusButton.setTypeface(BaseApplication.contentTypeface);
		noFocusMessageView.setTypeface(BaseApplication.contentTypeface);
		noFocusButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				activity.startActivity(new Intent(activity, HotKaActivity.class));
			}
		});

		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(footerView);

		adapter = new ChannelCardAdapter(activity);
		listView.setAdapter(adapter);
		adapter.setListType(0);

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

					// getCount includes the header and footer rows, so this condition means the
					// footer row is visible.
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
				// The host activity must be a MainActivity. A rising first row means scrolling
				// down, which hides the title, and a falling first row shows it again.
				if (firstVisibleItem > lastScrollPosition) {
					((MainActivity) activity).getTitleFragment().getView().setVisibility(View.GONE);
					titleVisible = false;
				}
				if (firstVisibleItem < lastScrollPosition) {
					((MainActivity) activity).getTitleFragment().getView().setVisibility(View.VISIBLE);
					titleVisible = true;
				}
				if (firstVisibleItem != lastScrollPosition) {
					lastScrollPosition = firstVisibleItem;
				}

			}
		});

		// autoRefresh is posted so it runs after layout. It goes through onRefreshBegin into
		// loadData(true).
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
	 * This must be called after createView, because it uses listView, and currentTab must not be
	 * null. Tab "0" adds noFocusView as a second header only when the empty header is the only
	 * one.
	 */
	public void setCurrentTab(String currentTab) {
		this.currentTab = currentTab;
		if(this.currentTab.equals("0")){ 
			
			if (listView.getHeaderViewsCount() == 1) {
				listView.addHeaderView(noFocusView);
			}
		
		} else {
			listView.removeHeaderView(noFocusView);
		}
	}
 

	/**
	 * For example, with totalPage 3: page 1 clears loading and moves pageNumber to 2, while page 3
	 * sets loading so no further pages are requested.
	 */
	public void onDataLoaded(List<ChannelIndexView> channels, int totalPage,int pageNumber) {
		this.pageNumber = pageNumber; 
		if (pageNumber == totalPage) {
			loading = true;
			footerView.setVisibility(View.GONE);
			if (footerView.getHeight() != 0) {
				// The negative top padding equal to the footer's height collapses the space the
				// footer still takes up in the list. Page 1 on a later refresh restores the
				// padding.
				footerView.setPadding(0, -footerView.getHeight(), 0, 0);
			}

		} else {
			if (pageNumber == 1) {
				footerView.setPadding(0, 0, 0, 0);
			}
			loading = false;
			this.pageNumber ++;
		}
		// A refresh swaps in fresh results, so the old cards are cleared before the new page is
		// appended.
		if (refreshing) {
			adapter.getChannels().clear();
			refreshLayout.refreshComplete();
		}
		if (channels != null) {
			adapter.getChannels().addAll(channels);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * A refresh restarts at page 1. A load-more sends the page number left by the last
	 * onDataLoaded.
	 */
	public void loadData(boolean refresh) {
		
		refreshing = refresh;
		
		if (refresh) { 
			pageNumber =1;
			MenuReviewApi.getInstance().loadAttention(null,
					String.valueOf(pageNumber),
					String.valueOf(defaultPageSize), (MainActivity) activity);
		} else {  
			MenuReviewApi.getInstance().loadAttention(null, String.valueOf(pageNumber),
					String.valueOf(pageSize), (MainActivity) activity); 
		}
	}
		
	public View getFooterView() {
		return footerView;
	}
	
	 
	public boolean isTitleVisible() {
		return titleVisible;
	}
	 
}
