/*
 * Supplies the icon-only grid cells for the full-screen share panel. Each entry is a map whose
 * "img" value is a drawable resource id. getView inflates a cell only when no recycled view is
 * given, binds a FullShareItemHolder to it by annotation injection, and reuses that holder when
 * the cell comes back.
 */
package com.letv.bigstar.platform.biz.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.letv.bigstar.R;
import com.lidroid.xutils.ViewUtils;

import java.util.List;
import java.util.Map;

public class FullShareItemAdapter extends BaseAdapter
{
  private int count = 0;
  private LayoutInflater inflater;
  private List<Map<String, Object>> items;

  public FullShareItemAdapter(Context context, List<Map<String, Object>> items)
  {
    this.inflater = LayoutInflater.from(context);
    this.items = items;
    // The count is read once here, so later changes to the list's size are not seen by getCount.
    this.count = items.size();
  }

  public int getCount()
  {
    return this.count;
  }

  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    FullShareItemHolder holder;
    if (convertView == null)
    {
      holder = new FullShareItemHolder(this);
      convertView = this.inflater.inflate(R.layout.share_popwindow_full_item, null);
      // Injection fills holder.icon from the inflated layout, and the holder is stored as the tag
      // so the else branch can fetch it back.
      ViewUtils.inject(holder, convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (FullShareItemHolder)convertView.getTag();
    }
    // Every entry must hold an Integer under "img"; a missing one fails here when it is unboxed.
    holder.icon.setImageResource(((Integer)this.items.get(position).get("img")).intValue());
    return convertView;
  }
}
