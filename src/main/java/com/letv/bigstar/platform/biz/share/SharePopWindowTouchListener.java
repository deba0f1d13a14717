package com.letv.bigstar.platform.biz.share;

import android.view.MotionEvent;
import android.view.View;

import com.letv.bigstar.R;

// Dismisses the window when a touch is released above the bottom panel.
class SharePopWindowTouchListener
  implements View.OnTouchListener
{
  final SharePopWindow popWindow;

  SharePopWindowTouchListener(SharePopWindow paramSharePopWindow)
  {
    this.popWindow = paramSharePopWindow;
  }

  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    int i = this.popWindow.contentView.findViewById(R.id.layout_bottom).getTop();
    int j = (int)paramMotionEvent.getY();
    // Action 1 is ACTION_UP; y is relative to the content view, so a value above the panel's top
    // is outside it.
    if ((paramMotionEvent.getAction() == 1) && (j < i))
      this.popWindow.dismiss();
    return true;
  }
}
