/*
 * Gives the screen width, the screen height and the status bar height in pixels, and toggles an
 * activity's fullscreen window flag. The width comes from the login component's UiUtils while the
 * height is read from the default display, so the two come from different sources.
 */
package com.letv.bigstar.platform.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.letv.component.login.utils.UiUtils;

/**
 * 屏幕尺寸与全屏
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return UiUtils.getScreenWidth(context);
    }

    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; when it cannot be found
        // the id is 0 and the height returned is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 切换全屏（隐藏状态栏）
     */
    public static void fullScreen(Activity activity, boolean full) {
        if (full) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
