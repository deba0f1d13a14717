/*
 * Supplies the icon-and-label cells of the bottom share panel from maps holding an "img" drawable
 * id and a "text" label. getView inflates a cell only when no recycled view is given and binds a
 * ShareItemHolder by annotation injection. On every call it rebinds the icon, typeface and text,
 * so a recycled cell shows the current position.
 */
package com.letv.bigstar.platform.biz.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.lidroid.xutils.ViewUtils;

import java.util.List;
import java.util.Map;

public class ShareItemAdapter extends BaseAdapter
{
  private int count = 0;
  private LayoutInflater inflater;
  private List<Map<String, Object>> items;

  public ShareItemAdapter(Context context, List<Map<String, Object>> items)
  {
    this.inflater = LayoutInflater.from(context);
    this.items = items;
    // The size is fixed at construction, so getCount ignores items added or removed later.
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
    ShareItemHolder holder;
    if (convertView == null)
    {
      holder = new ShareItemHolder(this);
      convertView = this.inflater.inflate(R.layout.share_popwindow_item, null);
      ViewUtils.inject(holder, convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ShareItemHolder)convertView.getTag();
    }
    Map<String, Object> item = this.items.get(position);
    holder.icon.setImageResource(((Integer)item.get("img")).intValue());
    // The typeface is set on each bind, not just on inflation, using the application's shared
    // content typeface.
    holder.label.setTypeface(BaseApplication.contentTypeface);
    holder.label.setText((String)item.get("text"));
    return convertView;
  }
}
