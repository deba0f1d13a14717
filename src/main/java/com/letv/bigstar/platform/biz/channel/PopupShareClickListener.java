/*
 * Opens the share window for the popup's dynamic when the popup's share button is tapped.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

import com.letv.bigstar.platform.biz.share.ShareManager;

class PopupShareClickListener implements View.OnClickListener {
   final ChannelDetailPopupWindow popup;

   PopupShareClickListener(ChannelDetailPopupWindow popup) {
      this.popup = popup;
   }

   /**
    * The popup's fields are read at click time, so the share uses whatever dynamic and head URL
    * the popup holds then.
    */
   @Override
   public void onClick(View view) {
      // Shares the dynamic's text and userHeadUrl, anchored to the popup's anchorView.
      ShareManager.showShareWindow(this.popup.context, this.popup.anchorView, this.popup.dynamic.getContent(), this.popup.userHeadUrl);
   }
}
