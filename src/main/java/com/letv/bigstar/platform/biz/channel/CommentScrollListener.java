/*
 * Handles the comment popup's review list when scrolling stops: it shows the back-to-top view once
 * the list is far enough down and loads more reviews when the last row is reached.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;
import android.widget.AbsListView;

class CommentScrollListener implements AbsListView.OnScrollListener
{
    final ChannelDetailPopupWindow panel;

    CommentScrollListener(ChannelDetailPopupWindow panel)
    {
        this.panel = panel;
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1)
    {
        switch (arg1)
        {
            case SCROLL_STATE_IDLE:
                // The back-to-top view appears once the last visible position reaches 20.
                if (panel.listView.getLastVisiblePosition() >= 20)
                {
                    panel.topView.setVisibility(View.VISIBLE);
                }
                else
                {
                    panel.topView.setVisibility(View.GONE);
                }
                int lastPosition = arg0.getLastVisiblePosition();
                // Paging runs only when the last row is visible, at least one review is loaded,
                // and the footer has not been dismissed, so an empty list never triggers a load.
                if (lastPosition == arg0.getCount() - 1) {//加载更多回复
                    if (panel.reviewAdapter.getAllReviews() != null
                            && panel.reviewAdapter.getAllReviews().size() != 0
                            && !panel.footerDismissed) {
                        panel.footerProgress.setVisibility(View.VISIBLE);
                        panel.loadMoreReviews();
                    }
                }
                break;
            default:
                break;
        }
    }
}
