/*
 * Dismisses the album menu when a touch lifts above its bottom panel, and consumes every touch it
 * receives.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.view.MotionEvent;
import android.view.View;

import com.letv.bigstar.R;

class MenuTouchListener implements View.OnTouchListener {
    final AlbumMenuPopupWindow menu;

    MenuTouchListener(AlbumMenuPopupWindow menu) {
        this.menu = menu;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 点击菜单布局以外的区域，则取消显示
        View bottomLayout = menu.contentView.findViewById(R.id.layout_bottom);
        int top = bottomLayout.getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Both values are in contentView coordinates, so a lift above the panel's top edge
            // counts as outside the menu.
            if (y < top) {
                menu.dismiss();
            }
        }
        // Returning true also on ACTION_DOWN is needed for ACTION_UP to reach this listener.
        return true;
    }

}
