/*
 * Adds a right-hand gap after every banner item except the last, so images are separated without
 * trailing space at the end of the row.
 */
package com.letv.bigstar.platform.lib.widget.banner;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    final Banner banner;
    private int space;

    public SpaceItemDecoration(Banner banner, int space) {
        this.banner = banner;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // The last index comes from the Banner's list. For example, with 3 banners positions 0 and
        // 1 get the gap and position 2 does not.
        if (position != banner.mBannerList.size() - 1) {
            outRect.right = space;
        }
    }
}
