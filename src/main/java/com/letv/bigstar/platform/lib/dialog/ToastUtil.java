/*
 * Shows centered toasts with a custom layout, keeping one shared instance and the last Toast it
 * showed. Each new message cancels the previous toast, so it replaces it at once instead of
 * waiting behind it. The three overloads differ only in where the text and context come from: a
 * string resource, a string with a given context, or a string with the application context.
 */
package com.letv.bigstar.platform.lib.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;

/**
 * 自定义的Toast
 */
public class ToastUtil {
    /**
     * Created by the first getInstance call and reused, so mToast is shared by every caller.
     */
    private static ToastUtil mToastUtil = null;
    private Toast mToast;

    public static ToastUtil getInstance() {
        if (null == mToastUtil) {
            mToastUtil = new ToastUtil();
        }
        return mToastUtil;
    }

    private ToastUtil() {
    }

    /**
     * 使toast显示在屏幕正中央 通过资源id显示
     *
     * @param context Context
     * @param id      资源ID
     */
    public void toastInCenter(Context context, int id) {
        // Cancelling the previous toast lets the newest message take its place at once.
        if (mToast != null) {
            mToast.cancel();
        }
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_one, null);
        TextView tv = (TextView) view.findViewById(R.id.textview);
        // The id is resolved through the given context's resources, and an unknown id makes
        // getString throw.
        tv.setText(context.getResources().getString(id));
        mToast = new Toast(context);
        mToast.setView(view);
        // Zero offsets with Gravity.CENTER place the toast at the exact center of the screen.
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(1000);
        mToast.show();
    }

    /**
     * 使toast显示在屏幕正中央 通过字符串显示
     *
     * @param context Context
     * @param Msg     字符串
     */
    public void toastInCenter(Context context, String Msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_one, null);
        TextView tv = (TextView) view.findViewById(R.id.textview);
        tv.setText(Msg);
        mToast = new Toast(context);
        mToast.setView(view);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(1000);
        mToast.show();

    }

    /**
     * 使toast显示在屏幕正中央 通过字符串显示
     * <p/>
     * Msg 字符串
     */
    public void toastInCenter(String Msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        // Uses the application context, so this overload works where no Activity context is at
        // hand.
        Context context = BaseApplication.getInstance();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_one, null);
        TextView tv = (TextView) view.findViewById(R.id.textview);
        tv.setText(Msg);
        mToast = new Toast(context);
        mToast.setView(view);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(1000);
        mToast.show();
    }
}
