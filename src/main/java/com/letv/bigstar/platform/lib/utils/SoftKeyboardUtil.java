/*
 * Hides the soft keyboard of whichever view has focus in an activity, and does nothing for a null
 * activity or when no view has focus.
 */
package com.letv.bigstar.platform.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class SoftKeyboardUtil {

    /**
     * 收起当前焦点所在的软键盘
     */
    public static void hideSoftkeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The focused view's window token tells the input method which window to hide the
            // keyboard for.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
