/*
 * Builds the single delete action shown when a history row is swiped; HistoryMenuItemClickListener
 * handles it as index 0.
 */
package com.letv.bigstar.platform.biz.history;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenu;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuCreator;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuItem;

class HistoryMenuCreator implements SwipeMenuCreator {

    final HistoryActivity activity;

    HistoryMenuCreator(HistoryActivity activity) {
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
        // A fixed red background given as RGB components; the title colour comes from resources.
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x46,
                0x46)));
        // set item width
        deleteItem.setWidth(activity.dpToPx(70));
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}
