/*
 * Click handler for the album menu's save button: it dismisses the popup it holds, then asks that
 * same popup to save the image.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.view.View;

class AlbumMenuSaveListener implements View.OnClickListener {

    final AlbumMenuPopupWindow popupWindow;

    AlbumMenuSaveListener(AlbumMenuPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        popupWindow.saveImage();
    }
}
