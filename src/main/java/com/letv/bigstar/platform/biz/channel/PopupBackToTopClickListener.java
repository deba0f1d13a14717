/*
 * Back-to-top handler for ChannelDetailPopupWindow that smooth-scrolls the popup's list, scrolls
 * it to the first row and sets the top view's visibility.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

class PopupBackToTopClickListener implements View.OnClickListener {
   final ChannelDetailPopupWindow popup;

   PopupBackToTopClickListener(ChannelDetailPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onClick(View view) {
      this.popup.listView.smoothScrollBy(0, '\u012c');
      this.popup.listView.smoothScrollToPosition(0);
      this.popup.topView.setVisibility(8);
   }
}
