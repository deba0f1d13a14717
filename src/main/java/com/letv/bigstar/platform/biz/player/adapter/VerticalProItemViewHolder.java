/*
 * Caches the child views of one vertical playlist row so getView looks them up only once per
 * inflated row. It also keeps a reference to the owning adapter.
 */
package com.letv.bigstar.platform.biz.player.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class VerticalProItemViewHolder {
    final VerticalProListAdapter adapter;

    VerticalProItemViewHolder(VerticalProListAdapter _adapter) {
        adapter = _adapter;
    }

    RelativeLayout playlistItem;
    SimpleDraweeView videoPic;
    TextView mediaLen;
    TextView videoTitle;
    TextView videoTitleSub;
}
