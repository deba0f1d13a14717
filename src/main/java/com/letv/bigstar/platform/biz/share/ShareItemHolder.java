/*
 * Holds the icon and label views of one bottom-panel share cell; xUtils injection fills them from
 * image_share_icon and text_share_go, and adapter keeps the adapter that created it.
 */
package com.letv.bigstar.platform.biz.share;

import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bigstar.R;
import com.lidroid.xutils.view.annotation.ViewInject;

class ShareItemHolder
{

  @ViewInject(R.id.image_share_icon)
  public ImageView icon;

  @ViewInject(R.id.text_share_go)
  public TextView label;

  final ShareItemAdapter adapter;

  ShareItemHolder(ShareItemAdapter adapter)
  {
    this.adapter = adapter;
  }
}
