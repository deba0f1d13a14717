/*
 * Builds the swipe menu for system-message rows: one delete button with a white title at size 14
 * on a solid colour background, 50 dp wide. Since it is the only item, it arrives as index 0 in
 * SystemInfoMenuItemClickListener.
 */
package com.letv.bigstar.platform.biz.info;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenu;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuCreator;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuItem;

class SystemInfoMenuCreator implements SwipeMenuCreator {
    final SystemInfoActivity activity;

    SystemInfoMenuCreator(SystemInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        deleteItem.setTitle(activity.getResources().getString(R.string.delete));
        deleteItem.setTitleColor(activity.getResources().getColor(R.color.white));
        deleteItem.setTitleSize(14);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x46, 0x46)));
        // set item width
        deleteItem.setWidth(activity.dpToPx(50));
        menu.addMenuItem(deleteItem);
    }
}
