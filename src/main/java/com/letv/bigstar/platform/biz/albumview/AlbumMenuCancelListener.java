/*
 * Click handler for the album menu's cancel button that only dismisses the popup window it was
 * built with.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.view.View;

class AlbumMenuCancelListener implements View.OnClickListener {

    final AlbumMenuPopupWindow popupWindow;

    AlbumMenuCancelListener(AlbumMenuPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
