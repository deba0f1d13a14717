/*
 * Handles the delete item of a swiped history row. It removes the video from the local ViewHistory
 * file and from the adapter, then, for a logged-in user, records the change in HistoryActivity's
 * static sync queues.
 */
package com.letv.bigstar.platform.biz.history;

import android.view.View;

import com.letv.bigstar.platform.biz.model.UserVedioView;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenu;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuListView;

class HistoryMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    final HistoryActivity activity;

    HistoryMenuItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        UserVedioView videoItem = activity.adapter.getVideos().get(position);

        // Index 0 is the only item HistoryMenuCreator adds, and any other index does nothing.
        switch (index) {
            case 0:
                // The preferences entry is keyed by video id, the same key loadHistory reads from.
                SharedPreferencesUtil.removeStringValueOfFile(activity.getApplicationContext(), videoItem.getVedioId(), "ViewHistory");

                activity.adapter.getVideos().remove(position);
                activity.adapter.notifyDataSetChanged();
                // The empty prompt appears as soon as the last row is removed.
                if (StringUtil.isNullOrEmpty(activity.adapter.getVideos())) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }

                if (activity.checkLogin(false, false)) {
                    // A video already on the server is queued for deletion and any pending update
                    // for it is dropped; a video only queued for adding has its add cancelled, so
                    // nothing about it reaches the server.
                    if (HistoryActivity.savedVideos.containsKey(videoItem.getVedioId())) {
                        HistoryActivity.pendingDeletes.put(videoItem.getVedioId(), videoItem);
                        if (HistoryActivity.pendingUpdates.containsKey(videoItem.getVedioId())) {
                            HistoryActivity.pendingUpdates.remove(videoItem.getVedioId());
                        }
                    } else if (HistoryActivity.pendingAdds.containsKey(videoItem.getVedioId())) {
                        HistoryActivity.pendingAdds.remove(videoItem.getVedioId());
                    }
                }
                break;
        }
        return false;
    }
}
