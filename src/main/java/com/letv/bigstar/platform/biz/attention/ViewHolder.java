/*
 * Caches one list row's subviews, found once when AttentionAdapter inflates the row and stored as
 * the row's tag.
 */
package com.letv.bigstar.platform.biz.attention;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 
 * ViewHolder
 * 
 */
class ViewHolder {
    SimpleDraweeView image;

    TextView nameText;

    TextView followCountText;

    /**
     * Only one of the two buttons is visible at a time.
     */
    ImageView followButton;

    ImageView followedButton;
}
