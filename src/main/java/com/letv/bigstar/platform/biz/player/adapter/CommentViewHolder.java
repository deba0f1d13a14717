/*
 * Holds the child views of one comment row. They are found once when the row is inflated and are
 * then reused through the row's tag each time the row is bound again.
 */
package com.letv.bigstar.platform.biz.player.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class CommentViewHolder {
    RelativeLayout container;
    LinearLayout latestLine;
    SimpleDraweeView userHead;
    TextView userName, userReply, pUserName, createTime, upNum;
    ImageView upIcon;
    TextView detailContent;
}
