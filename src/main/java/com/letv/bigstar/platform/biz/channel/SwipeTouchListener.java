/*
 * Lets the user drag the popup's main layout downward to dismiss it. Move events set the layout's
 * top margin to the finger's downward distance. On release, a drag of more than 100 dp dismisses
 * the popup and a shorter one snaps the margin back to 0. Touches are ignored whenever the popup's
 * content is scrolled.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.letv.bigstar.platform.lib.utils.DeviceInfo;

class SwipeTouchListener implements View.OnTouchListener
{
   final ChannelDetailPopupWindow panel;

   SwipeTouchListener(ChannelDetailPopupWindow panel)
   {
       this.panel = panel;
   }

   /**
    * Raw Y where the gesture started; 0 means not yet set.
    */
   float startY = 0f;

   @Override
   public boolean onTouch(View arg0, MotionEvent arg1)
   {
       // The pull-down works only at scroll offset 0; otherwise the event is not consumed, leaving
       // it to the content's own scrolling.
       if (panel.getScrollOffset() > 0) {
           return false;
       }
       switch(arg1.getAction() & MotionEvent.ACTION_MASK) {
           case MotionEvent.ACTION_DOWN:
               startY = arg1.getRawY();
               break;
           case MotionEvent.ACTION_UP:
               float offset = arg1.getRawY() - startY;
               startY = 0f;
               // 100 dp is converted to pixels for the current screen by DeviceInfo.dip2px.
               if (offset > DeviceInfo.dip2px(panel.context, 100.0F)) {
                   panel.dismissPopup();
               }
               else
               {// 滑动没有超过100dp的时候 回弹
                   RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panel.mainLayout
                           .getLayoutParams();
                   params.topMargin = 0;
                   panel.mainLayout.setLayoutParams(params);
                   panel.rootView.invalidate();
               } 
               break;
           case MotionEvent.ACTION_MOVE:
               // Fills startY when no ACTION_DOWN was recorded, so the drag is measured from the
               // first move.
               if(startY == 0) {
                   startY = arg1.getRawY();
               }
               float currentY = arg1.getRawY();
               // Only downward moves are consumed; upward moves fall through and return false.
               if (currentY > startY) {
                   RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)panel.mainLayout.getLayoutParams();
                   int topMargin = (int) (arg1.getRawY() - startY);
                   params.topMargin = topMargin;
                   panel.mainLayout.setLayoutParams(params);
                   panel.rootView.invalidate();
                   return true;
               }
               break;
           default:
               break;
       }
       return false;
   }
}
