/*
 * A popup that lists the five share targets in a grid, in one of two layouts chosen at
 * construction. initShareItems turns the parallel name and icon arrays into maps, wraps them in
 * the adapter for the chosen layout, and attaches the caller's click listener to the grid. show
 * then places the window at the right edge in full-screen mode, or at the bottom with a slide-in
 * animation otherwise. The bottom layout can also be closed from its cancel text or by touching
 * above its panel.
 */
package com.letv.bigstar.platform.biz.share;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.letv.bigstar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharePopWindow extends PopupWindow
{
  Context context;
  /**
   * This field is package-visible so SharePopWindowTouchListener can look up the bottom panel
   * through it.
   */
  View contentView;
  private BaseAdapter dataAdapter;
  private boolean fullScreen;
  private GridView gridView;
  private LinearLayout layoutBottom;
  private TextView textCancel;
  private List<Map<String, Object>> items;
  private LayoutInflater inflater;
  /**
   * This array must have the same length as shareIcons and follow ShareItemClickListener's
   * positions, because index i pairs a label, an icon and a share target.
   */
  private String[] shareNames = { "朋友圈", "微信好友", "新浪微博", "QQ", "QQ空间" };
  private int[] shareIcons = { R.drawable.share_wechat_moment, R.drawable.share_wechat, R.drawable.share_sina_weibo, R.drawable.share_qq, R.drawable.share_qqzone };

  public SharePopWindow(Context context, AdapterView.OnItemClickListener listener, boolean fullScreen)
  {
    super(context);
    this.context = context;
    // This is the same service as Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    this.fullScreen = fullScreen;
    if (fullScreen)
    {
      this.contentView = this.inflater.inflate(R.layout.share_popwindow_full, null);
      this.gridView = ((GridView)this.contentView.findViewById(R.id.grid_share_way));
      initShareItems(listener);
      setContentView(this.contentView);
      setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
      setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      setFocusable(true);
      setOutsideTouchable(true);
      // An empty BitmapDrawable is set as the background, because PopupWindow relies on having a
      // background to dismiss on outside touches.
      setBackgroundDrawable(new BitmapDrawable());
      setAnimationStyle(R.style.vod_menu_popup_anim_style);
    }
    else
    {
      this.contentView = this.inflater.inflate(R.layout.share_popwindow, null);
      this.gridView = ((GridView)this.contentView.findViewById(R.id.grid_share_way));
      // layoutBottom exists only in this layout, so it stays null in full-screen mode and show
      // animates it only here.
      this.layoutBottom = ((LinearLayout)this.contentView.findViewById(R.id.layout_bottom));
      this.textCancel = ((TextView)this.contentView.findViewById(R.id.text_cancel));
      initShareItems(listener);
      this.textCancel.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          SharePopWindow.this.dismiss();
        }
      });
      setContentView(this.contentView);
      setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      setFocusable(true);
      setAnimationStyle(R.style.AnimBottom);
      setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.popup_window_bg)));
      // A touch released above the bottom panel dismisses the window.
      this.contentView.setOnTouchListener(new SharePopWindowTouchListener(this));
    }
  }

  private void initShareItems(AdapterView.OnItemClickListener listener)
  {
    // The list is rebuilt on each call, with one map per share target that holds an "img" icon id
    // and a "text" label.
    this.items = new ArrayList();
    for (int i = 0; i < this.shareNames.length; i++)
    {
      HashMap item = new HashMap();
      item.put("img", Integer.valueOf(this.shareIcons[i]));
      item.put("text", this.shareNames[i]);
      this.items.add(item);
    }
    if (this.fullScreen)
      this.dataAdapter = new FullShareItemAdapter(this.context, this.items);
    else
      this.dataAdapter = new ShareItemAdapter(this.context, this.items);
    // The full-screen adapter reads only "img", while the bottom adapter reads both keys.
    this.gridView.setAdapter(this.dataAdapter);
    this.gridView.setOnItemClickListener(listener);
  }

  public void show(Context context, View anchor)
  {
    if (this.fullScreen)
    {
      // The full-screen panel docks to the right edge.
      showAtLocation(anchor, Gravity.RIGHT, 0, 0);
    }
    else
    {
      showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
      // Only the bottom panel gets this entry animation, on top of the window's AnimBottom style.
      Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
      this.layoutBottom.startAnimation(animation);
    }
  }
}
