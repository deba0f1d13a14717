package com.letv.bigstar.platform.biz.hotka;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;

/**
 * Loads more channels when scrolling stops with the last row on screen, unless the activity's
 * lastPage is set or the network type is TYPE_NONE.
 */
class HotKaListScrollListener implements OnScrollListener {

    final HotKaActivity activity;

    HotKaListScrollListener(HotKaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 当不滚动时
            case OnScrollListener.SCROLL_STATE_IDLE:

                // 判断是否滚动到底部
                if (view.getLastVisiblePosition() == view.getCount() - 1 && !activity.lastPage && BaseApplication.getInstance().getNetworkType() != NetworkUtil.TYPE_NONE) {

                    //加载更多功能的代码
                    activity.loadingFooter.setVisibility(View.VISIBLE);
                    // The footer is shown before the load starts; this listener never hides it
                    // again.
                    activity.loadChannelList(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
