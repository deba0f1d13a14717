/*
 * Binds a list of ChannelIndexView records to card rows in a ListView. Each row shows a poster,
 * then either a live icon or a relative publish time, then a name and a title, and opens a screen
 * for that channel when tapped. The adapter keeps the list by reference: callers fetch it with
 * getChannels, change it, and then call notifyDataSetChanged. Rows are recycled through a
 * CardViewHolder stored as the row view's tag.
 */
package com.letv.bigstar.platform.biz.mainpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.channel.ChannelActivity;
import com.letv.bigstar.platform.biz.chat.LiveChatActivity;
import com.letv.bigstar.platform.biz.model.view.ChannelIndexView;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ChannelCardAdapter extends BaseAdapter {
	
	private int listType = 0;
	Context context;
	/**
	 * Starts as an empty list, so getCount works before any data arrives; setChannels replaces the
	 * reference.
	 */
	private List<ChannelIndexView> channels = new ArrayList<ChannelIndexView>();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
	
	public ChannelCardAdapter(Context context) {
		this.context  = context;
	}

	private static final int SECONDS_ONE_MINUTE = 60;
	private static final int SECONDS_ONE_HOUR = 60 * SECONDS_ONE_MINUTE;
	private static final int ONE_DAY_HOURS = 24;
	private static final int MINUTES_ONE_HOUR = 60;
	/**
	 * Buckets the elapsed whole seconds by hour and minute. For example, 59 s gives 0 h 0 min,
	 * which is "just now"; 150 s gives 2 min; 5400 s gives 1 h. Anything up to 24 hours 59 minutes
	 * still shows as hours, and anything older falls back to the "MM-dd" date.
	 */
	private String formatPublishTime(Timestamp publishTime){
		
		int duration = (int) ((System.currentTimeMillis() - publishTime.getTime())/1000);
		int seconds = duration%SECONDS_ONE_MINUTE;
		int minutes = duration/SECONDS_ONE_MINUTE%MINUTES_ONE_HOUR;
		int hours = duration/SECONDS_ONE_HOUR;
		if(hours == 0){
			if(minutes == 0){
				return context.getString(R.string.just_now);
			} else {
				return context.getString(R.string.minute_ago,minutes); 
			}
		} else  if(hours <= ONE_DAY_HOURS){
			return context.getString(R.string.hour_ago, hours);
		} else { 
			return dateFormat.format(publishTime);
		}
		
	}
	
	public List<ChannelIndexView> getChannels() {
		return channels;
	}

	public void setListType(int listType) {
		this.listType = listType;
	}

	public void setChannels(List<ChannelIndexView> channels) {
		this.channels = channels;
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// Card is as wide as the screen and about a third of its height
	private void fitCardSize(View view){
		// The size is in pixels. For example, a 1080x1920 display gives a 1080x560 card, because
		// 1920/3 - 80 = 560. This runs on every getView, so the size follows the current display.
		WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		int height = m.getDefaultDisplay().getHeight();
		LayoutParams layoutParams = new LayoutParams(m.getDefaultDisplay().getWidth(),(height/3)-80);
		view.setLayoutParams(layoutParams);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		CardViewHolder holder = null;
		// The layout is inflated and its views are looked up only when no recycled row is offered.
		// Otherwise the holder saved in the tag supplies them.
		if (convertView == null) {
			holder = new CardViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.main_page_cards_list, null);
			holder.poster = (SimpleDraweeView) convertView.findViewById(R.id.id_card_poster);
			holder.publishTime = (TextView) convertView.findViewById(R.id.id_card_publish_time);
			holder.liveIcon = (ImageView) convertView.findViewById(R.id.id_card_program_live); 
			holder.starName = (TextView) convertView.findViewById(R.id.id_card_star_name);
			holder.description = (TextView) convertView.findViewById(R.id.id_card_program_des);
			
			convertView.setTag(holder);
		} else {
			holder = (CardViewHolder) convertView.getTag();
		}

		// This is final so the click listener below captures this row's channel.
		final ChannelIndexView channel = channels.get(position);

		fitCardSize(holder.poster);
		if(!StringUtil.isNullOrEmpty(channel.getImg())){
			// The image field holds JSON, and the URL from getL is used for the poster.
			ImageUrlView imageView = JSON.parseObject(channel.getImg(),ImageUrlView.class);
			
			String url = imageView.getL();
			Uri uri = null;
			// URLs without "http" are treated as server-relative and are prefixed with SERVER_IP.
			if(url.contains("http")){
				uri = Uri.parse(url);
			} else {
				uri = Uri.parse(SystemConfig.SERVER_IP + url);
			}
			holder.poster.setImageURI(uri);
		} else {
			// Clearing the image keeps a recycled row from showing the previous card's poster.
			holder.poster.setImageURI((Uri) null);
		}
		
		// Type 0 shows the live icon and type 1 shows the publish time. Any other type leaves both
		// views as the recycled row had them.
		if (channel.getType() == 0) {
			holder.publishTime.setVisibility(View.GONE);
			holder.liveIcon.setVisibility(View.VISIBLE);
			holder.liveIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.card_live));
		} else if (channel.getType() == 1) { 
			holder.liveIcon.setVisibility(View.GONE);
			holder.publishTime.setTypeface(BaseApplication.contentTypeface);
			holder.publishTime.setVisibility(View.VISIBLE);
			// An absent time clears the text so a stale value from a recycled row is not shown.
			if(!StringUtil.isNullOrEmpty(channel.getPublishTime())){
				holder.publishTime.setText(formatPublishTime(channel.getPublishTime()));
			} else {
				holder.publishTime.setText("");
			}
		}
		holder.starName.setTypeface(BaseApplication.contentTypeface);
		holder.starName.setText(channel.getName());
		holder.description.setText(channel.getTitle());
	 
		convertView.setFocusable(true);
		// The listener is replaced on every bind so a recycled row opens the channel it currently
		// shows.
		convertView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = null;
				if(channel.getType() == 0){
					intent = new Intent(context, LiveChatActivity.class);
					
				} else if(channel.getType() == 1){
					intent = new Intent(context, ChannelActivity.class);
				}
				// Types other than 0 and 1 open nothing.
				if(intent == null){
					return;
				}
				intent.putExtra("channelId",channel.getChannelId());
				context.startActivity(intent);
			}
		});

		return convertView;
		 
	}

}
