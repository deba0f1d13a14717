/*
 * Acts when the message list stops scrolling. It shows the back-to-top button once the last
 * visible position reaches 20, and it loads the next page when the footer comes into view and
 * loading is false.
 */
package com.letv.bigstar.platform.biz.info;

import android.view.View;
import android.widget.AbsListView;

class InfoScrollListener implements AbsListView.OnScrollListener {
    final InfoActivity activity;

    InfoScrollListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                if (activity.infoListView.getLastVisiblePosition() >= 20) {
                    activity.backToTopButton.setVisibility(View.VISIBLE);
                } else {
                    activity.backToTopButton.setVisibility(View.GONE);
                }
                // The count includes the header and the footer, so count minus one is the footer.
                // For example, a header, 20 sessions and the footer give a count of 22, so the
                // load fires at position 21.
                if (view.getLastVisiblePosition() == view.getCount() - 1
                        && !activity.loading) {
                    activity.footerView.setVisibility(View.VISIBLE);
                    activity.loadMessages();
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
