/*
 * Opens a tapped history row: it stores the row's video as selectedVideo and then requests its
 * channel index, whose reply decides which screen starts.
 */
package com.letv.bigstar.platform.biz.history;

import android.view.View;
import android.widget.AdapterView;


class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final HistoryActivity activity;

    HistoryItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedVideo = activity.adapter.getVideos().get(position);
        activity.requestChannelIndex(activity.selectedVideo.getChannelId());
    }
}
