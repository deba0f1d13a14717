package com.letv.bigstar.platform.biz.share;

import android.view.MotionEvent;
import android.view.View;

import com.letv.bigstar.R;

// Dismisses the window when a touch is released above the bottom panel.
class SharePopWindowTouchListener
  implements View.OnTouchListener
{
  final SharePopWindow popWindow;

  SharePopWindowTouchListener(SharePopWindow popWindow)
  {
    this.popWindow = popWindow;
  }

  public boolean onTouch(View v, MotionEvent event)
  {
    int panelTop = this.popWindow.contentView.findViewById(R.id.layout_bottom).getTop();
    int y = (int)event.getY();
    // y is relative to the content view, so a value above the panel's top is outside it.
    if ((event.getAction() == MotionEvent.ACTION_UP) && (y < panelTop))
      this.popWindow.dismiss();
    return true;
  }
}
