/*
 * Holds one row's menu items in the order they were added, plus the context used to build them.
 * SwipeMenuListView fills one per row through a SwipeMenuCreator.
 */
package com.letv.bigstar.platform.lib.widget.swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单：按添加顺序排列的菜单项，点击回调里的 index 即其下标
 */
public class SwipeMenu {

    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the live list, so changes made through it change the menu.
        return menuItems;
    }
}
