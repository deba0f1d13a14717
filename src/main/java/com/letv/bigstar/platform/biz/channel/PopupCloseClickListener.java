/*
 * Close handler for ChannelDetailPopupWindow that empties the review adapter's combined list
 * before dismissing the popup, like the activity's close button.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
   final ChannelDetailPopupWindow popup;

   PopupCloseClickListener(ChannelDetailPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onClick(View view) {
      this.popup.reviewAdapter.getAllReviews().clear();
      this.popup.dismissPopup();
   }
}
