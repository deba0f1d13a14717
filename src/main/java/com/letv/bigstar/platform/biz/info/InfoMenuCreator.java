/*
 * Builds the swipe menu for each message row: a single delete button with a white title at size 14
 * on a solid colour background. Since it is the only item, InfoMenuItemClickListener sees it as
 * index 0.
 */
package com.letv.bigstar.platform.biz.info;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenu;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuCreator;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuItem;

class InfoMenuCreator implements SwipeMenuCreator {
    final InfoActivity activity;

    InfoMenuCreator(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        deleteItem.setTitle(activity.getResources().getString(R.string.delete));
        deleteItem.setTitleColor(activity.getResources().getColor(R.color.white));
        deleteItem.setTitleSize(14);
        // The width set just below goes through activity.dpToPx, so 65 dp becomes 130 px at
        // density 2.0.
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x46,
                0x46)));
        // set item width
        deleteItem.setWidth(activity.dpToPx(65));
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}
