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

  public FullShareItemAdapter(Context paramContext, List<Map<String, Object>> paramList)
  {
    this.inflater = LayoutInflater.from(paramContext);
    this.items = paramList;
    // The count is taken once; later changes to the list are not reflected.
    this.count = paramList.size();
  }

  public int getCount()
  {
    return this.count;
  }

  public Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Shows only the icon; the text entry of each item map is ignored here.
   */
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Object localObject;
    if (paramView == null)
    {
      // A new row gets a holder injected and stored as its tag; a recycled row reuses that holder.
      localObject = new FullShareItemHolder(this);
      paramView = this.inflater.inflate(R.layout.share_popwindow_full_item, null);
      ViewUtils.inject(localObject, paramView);
      paramView.setTag(localObject);
    }
    else
    {
      localObject = (FullShareItemHolder)paramView.getTag();
    }
    ((FullShareItemHolder)localObject).icon.setImageResource(((Integer)((Map)this.items.get(paramInt)).get("img")).intValue());
    return paramView;
  }
}
