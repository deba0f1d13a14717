/*
 * Caches one full-screen chat row's child views and the animator running on it.
 * LiveFullChatAdapter can then rebind the row without lookups and cancel its animation.
 */
package com.letv.bigstar.platform.biz.chat.adapter;

import android.animation.Animator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class LiveFullChatViewHolder {
    final LiveFullChatAdapter adapter;
    SimpleDraweeView avatar;
    TextView nickname;
    TextView content;
    RelativeLayout rootLayout;
    /**
     * The fade-out or enter animation last started on this row, or null. getView cancels it and
     * resets alpha and scale before rebinding.
     */
    Animator animator;

    LiveFullChatViewHolder(LiveFullChatAdapter adapter) {
        this.adapter = adapter;
    }
}
