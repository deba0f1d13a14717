/*
 * Gives the comment button its own callback, separate from plain click listeners.
 */
package com.letv.bigstar.platform.biz.live.personal.listener;

import android.view.View;

public interface OnCommentClickListener {
    void onCommentClick(View view);
}
