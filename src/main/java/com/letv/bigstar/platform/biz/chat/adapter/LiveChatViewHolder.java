/*
 * Caches the four child views of one inflated chat row, so LiveChatAdapter can rebind a recycled
 * row without looking them up again.
 */
package com.letv.bigstar.platform.biz.chat.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class LiveChatViewHolder {
    final LiveChatAdapter adapter;
    SimpleDraweeView avatar;
    TextView nickname;
    TextView content;
    RelativeLayout rootLayout;

    LiveChatViewHolder(LiveChatAdapter adapter) {
        this.adapter = adapter;
    }
}
