/*
 * Send handler that passes each click to the popup's sendComment, matching the activity's send
 * button.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

class PopupSendClickListener implements View.OnClickListener {
   final ChannelDetailPopupWindow popup;

   PopupSendClickListener(ChannelDetailPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onClick(View view) {
      this.popup.sendComment();
   }
}
