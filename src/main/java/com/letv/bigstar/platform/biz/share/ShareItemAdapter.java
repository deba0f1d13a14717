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

  public ShareItemAdapter(Context paramContext, List<Map<String, Object>> paramList)
  {
    this.inflater = LayoutInflater.from(paramContext);
    this.items = paramList;
    // The count is fixed at construction, so items added to the list later are never shown unless
    // a new adapter is built.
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

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Object localObject;
    // Rows are recycled: only a new view is inflated and injected, and a reused view gets its
    // holder back from the tag.
    if (paramView == null)
    {
      localObject = new ShareItemHolder(this);
      paramView = this.inflater.inflate(R.layout.share_popwindow_item, null);
      ViewUtils.inject(localObject, paramView);
      paramView.setTag(localObject);
    }
    else
    {
      localObject = (ShareItemHolder)paramView.getTag();
    }
    // Each map must hold an Integer under img and a String under text; a missing img fails on
    // unboxing.
    Map localMap = (Map)this.items.get(paramInt);
    ((ShareItemHolder)localObject).icon.setImageResource(((Integer)localMap.get("img")).intValue());
    ((ShareItemHolder)localObject).label.setTypeface(BaseApplication.contentTypeface);
    ((ShareItemHolder)localObject).label.setText((String)localMap.get("text"));
    return paramView;
  }
}
