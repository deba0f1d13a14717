/*
 * Holds one card row's child views so the adapter can look them up once and reuse them when the
 * row is recycled.
 */
package com.letv.bigstar.platform.biz.mainpage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class CardViewHolder {
	SimpleDraweeView poster;
	TextView publishTime;
	ImageView liveIcon;
	TextView starName;
	TextView description;
}
