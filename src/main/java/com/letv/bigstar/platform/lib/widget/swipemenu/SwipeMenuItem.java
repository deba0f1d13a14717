/*
 * Mutable description of one menu entry. The title, color, size and background are copied into a
 * TextView when a row is built, while the width is also read again for every menu-width
 * calculation.
 */
package com.letv.bigstar.platform.lib.widget.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单项：文字、文字颜色和大小（sp）、背景、宽度（px）
 */
public class SwipeMenuItem {

    private final Context context;
    private String title;
    /**
     * Fields left unset stay 0, which means a fully transparent title color and a zero text size.
     */
    private int titleColor;
    private int titleSize;
    private Drawable background;
    /**
     * Width in pixels; a row's menu width is the sum of its item widths, and a total of 0 keeps
     * that row from swiping.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
