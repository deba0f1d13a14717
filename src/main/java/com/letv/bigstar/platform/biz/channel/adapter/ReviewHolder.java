/*
 * Holds the child views of one review row, so ReviewAdapter looks them up once when the row is
 * inflated and reuses them through the row's tag.
 */
package com.letv.bigstar.platform.biz.channel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ReviewHolder {
    RelativeLayout container;
    LinearLayout latestLine;
    SimpleDraweeView userHead;
    TextView userReply;
    TextView userName;
    TextView pUserName;
    TextView createTime;
    TextView upNum;
    ImageView up;
    TextView detailContent;
}
