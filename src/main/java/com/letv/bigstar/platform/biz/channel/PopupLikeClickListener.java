/*
 * Like handler for ChannelDetailPopupWindow; the popup's context must be a BaseActivity, and only
 * when checkLogin passes is the popup's dynamic liked with type 2.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

import com.letv.bigstar.platform.base.BaseActivity;

class PopupLikeClickListener implements View.OnClickListener {
   final ChannelDetailPopupWindow popup;

   PopupLikeClickListener(ChannelDetailPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onClick(View view) {
      if(((BaseActivity)this.popup.context).checkLogin(false, true)) {
         this.popup.likeDynamic(this.popup.dynamic, "2");
      }

   }
}
