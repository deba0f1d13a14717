package com.letv.bigstar.platform.lib.utils;

import android.view.View;

/**
 * 视图工具
 */
public class ViewUtils {

    /**
     * 点 (x, y)（父布局坐标）是否落在 view 四周各扩 pad 像素的区域内
     */
    public static boolean isTouchInViewZone(View view, int x, int y, int pad) {
        return x >= view.getLeft() - pad && x <= view.getRight() + pad
                && y >= view.getTop() - pad && y <= view.getBottom() + pad;
    }
}
