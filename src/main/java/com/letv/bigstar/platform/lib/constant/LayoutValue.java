package com.letv.bigstar.platform.lib.constant;

/**
 * 屏幕尺寸（像素）：SCREEN_WIDTH 为短边，SCREEN_HEIGHT 为长边，由 BaseApplication 启动时写入。
 */
public class LayoutValue {
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
}
