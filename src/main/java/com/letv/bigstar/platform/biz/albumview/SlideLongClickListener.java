/*
 * Opens the album menu for the fragment's image when the image is long-pressed.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.view.View;

class SlideLongClickListener implements View.OnLongClickListener {
    final SlidePageFragment fragment;

    SlideLongClickListener(SlidePageFragment slidePage) {
        this.fragment = slidePage;
    }

    @Override
    public boolean onLongClick(View v) {
        // Each long press builds a new menu for the fragment's current image URL and anchors it to
        // the image view.
        new AlbumMenuPopupWindow(fragment.getActivity(), fragment.imageUrl).showAtBottom(fragment.getActivity(), fragment.imageView);
        return false;
    }
}
