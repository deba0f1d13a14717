/*
 * Holds the icon view of one full-screen share cell; xUtils injection sets icon from the
 * image_share_icon id, and adapter keeps the adapter that created it.
 */
package com.letv.bigstar.platform.biz.share;

import android.widget.ImageView;

import com.letv.bigstar.R;
import com.lidroid.xutils.view.annotation.ViewInject;

class FullShareItemHolder
{

  @ViewInject(R.id.image_share_icon)
  public ImageView icon;

  final FullShareItemAdapter adapter;

  FullShareItemHolder(FullShareItemAdapter adapter)
  {
    this.adapter = adapter;
  }
}
