/*
 * Plain holder of view references for one dynamic list item. The fields are grouped into the
 * header, author, action bar, text and images, and a media area with video, cover and icons. The
 * fields are package-private, so other classes in this package fill them and read them back.
 */
package com.letv.bigstar.platform.biz.channel.adapter;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.platform.lib.widget.media.VideoView;

import master.flame.danmaku.a.aa;

public class DynamicViewHolder {

	RelativeLayout headerLayout;
	TextView titleText, timeText;
	ImageView closeIcon;

	SimpleDraweeView avatar;
	TextView nameText;
	Button followButton;
	
	LinearLayout bottomLayout;
	LinearLayout likeLayout, commentLayout, shareLayout;
	ImageView likeImage, commentImage, shareImage, moreImage;
	TextView likeCount, shareCount;
	LinearLayout actionBar;
	
	TextView contentText;
	LinearLayout infoLayout;
	SimpleDraweeView images[];
	TextView countText;
	
	FrameLayout mediaFrame;
	VideoView videoView;
	aa danmakuView;
	SimpleDraweeView videoCover;
	ImageView playIcon, commentIcon, statusIcon, likeIcon;
	ImageButton playButton;
}
