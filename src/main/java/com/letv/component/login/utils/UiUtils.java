/*
 * Static UI helpers: screen width and height from the default display, hiding the soft keyboard
 * for the focused view, and centred short toasts. Both showToast overloads share one Toast slot,
 * so each new message replaces the one before it.
 */
package com.letv.component.login.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class UiUtils {
    /**
     * Last toast shown by either overload, kept so the next call can cancel it; shared by the
     * whole process.
     */
    private static Toast currentToast = null;

    /**
     * Width in pixels of the default display in its current orientation; getScreenHeight is the
     * matching height.
     */
    public static int getScreenWidth(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so the call does nothing.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void showToast(Context context, int resId) {
        if (currentToast != null) {
            // Cancelling first keeps rapid messages from queueing up; only the newest one stays on
            // screen.
            currentToast.cancel();
        }
        currentToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        currentToast.setText(resId);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.show();
    }

    /**
     * Same steps as the resource-id overload, but with literal text.
     */
    public static void showToast(Context context, String str) {
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        currentToast.setText(str);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public static int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }
}
