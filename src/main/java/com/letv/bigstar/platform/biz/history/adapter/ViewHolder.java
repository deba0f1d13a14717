/*
 * Holds one history row's four child views, kept as the row view's tag so HistoryAdapter.getView
 * skips findViewById on reuse.
 */
package com.letv.bigstar.platform.biz.history.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ViewHolder {
    SimpleDraweeView thumbnail;
    TextView duration;
    TextView title;
    TextView watched;
    final HistoryAdapter adapter;

    ViewHolder(HistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
