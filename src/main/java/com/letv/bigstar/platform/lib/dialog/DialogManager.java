/*
 * Keeps one app-wide manager that builds, shows and dismisses two tracked dialogs: a general
 * dialog held in mCustomDialog and a loading dialog held in mProgressDialog. The init methods
 * inflate the shared message layout and wire its buttons so that a click first dismisses
 * mCustomDialog and then may call the caller's listener. The show methods put a new CustomDialog
 * holding such a layout, or a caller's view, into mCustomDialog and display it. Most of them
 * dismiss a dialog already showing first; one instead keeps it and shows nothing new. The
 * button-text setters act on whichever dialog is tracked at that moment, and cancelling a loading
 * dialog stops the current HTTP request.
 */
package com.letv.bigstar.platform.lib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.constant.LayoutValue;
import com.letv.bigstar.platform.lib.http.HttpManager;

/**
 * 对话框管理
 */
public class DialogManager {

    /**
     * Created by the first getInstance call and never reset in this class, so both dialog fields
     * are shared by every caller for the life of the process.
     */
    private static DialogManager mdialogDialogManager = null;

    /**
     * The currently tracked dialog. The show methods and setCustomDialog replace it, and every
     * button handler built here dismisses it. It is set to null only by dissMissCustomDialog when
     * it was showing, or by passing null to setmCustomDialog.
     */
    CustomDialog mCustomDialog;
    /**
     * Loading dialog from showProgressDialog or showProgressDialogNotCancelbale, kept apart from
     * mCustomDialog so that a loader and a message dialog can be tracked at the same time.
     */
    private CustomDialog mProgressDialog;
    /**
     * 加载中提示语
     */
    private int strLoading = R.string.dialog_loading;

    private DialogManager() {
    }

    /**
     * 获取dialogDialogManager实例
     *
     * @return DialogManager
     */
    public static DialogManager getInstance() {
        // The first call creates the instance and later calls return the same one.
        if (mdialogDialogManager == null) {
            mdialogDialogManager = new DialogManager();
        }
        return mdialogDialogManager;
    }

    /**
     * 创建进度条的对话框
     *
     * @param context Content上下文
     * @return 创建并已显示的进度对话框
     */
    public CustomDialog createProgressDialog(Context context) {

        // The dialog is shown before its window is configured. A dim amount of 0 leaves the screen
        // behind it undimmed, and the content and size are applied to the window that is already
        // visible.
        CustomDialog progressDialog = new CustomDialog(context, R.style.Theme_Dialog);
        progressDialog.show();
        progressDialog.setCancelable(true);
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f;
        window.setAttributes(params);
        LayoutInflater layoutIn = LayoutInflater.from(context);
        View layoutView = layoutIn.inflate(R.layout.progress_dialog, null);
        TextView message = (TextView) layoutView.findViewById(R.id.tvmessage); // 提示语
        message.setText(strLoading);
        // When the dialog is cancelled, for example with the back key while it is cancelable, the
        // request HttpManager treats as current is stopped, so dismissing the loader also abandons
        // the load.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                HttpManager.stopCurrentRequest();
            }
        });
        // The same inflated view is set on both the window and the dialog. Its message text was
        // filled in above.
        progressDialog.getWindow().setContentView(layoutView);
        progressDialog.setContentView(layoutView);
        android.view.WindowManager.LayoutParams params1 = progressDialog.getWindow().getAttributes();
        params1.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Height is a third of the screen width, not of the screen height: with SCREEN_WIDTH 1080
        // the window is 360 pixels tall, while its width wraps the content.
        params1.height = LayoutValue.SCREEN_WIDTH / 3;
        progressDialog.getWindow().setAttributes(params1);

        return progressDialog;
    }

    /**
     * 销毁CustomDialog对话框
     */
    public void dissMissCustomDialog() {

        // Any exception from dismiss is caught and printed instead of reaching the caller.
        try {
            // A tracked dialog that is not showing stays in mCustomDialog, so showDialog can still
            // display it later.
            if (null != mCustomDialog && mCustomDialog.isShowing()) {
                mCustomDialog.dismiss();
                mCustomDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁进度条
     */
    public void dissMissProgressDialog() {

        // Same rule as dissMissCustomDialog: only a showing progress dialog is dismissed and
        // cleared, and any exception is printed rather than thrown.
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                // Like the custom dialog, the reference is cleared after dismissing, so the
                // Activity it was built on is not held here.
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取mCustomDialog
     *
     * @return CustomDialog
     */
    public CustomDialog getCustomDialog() {
        // May return null, or a dialog that has already been dismissed.
        return mCustomDialog;
    }

    /**
     * 初始化带确定和取消按钮的消息提示对话框
     *
     * @return layout
     */
    public View initDialogWithDoubleButtonView(Context ctx, String text, final OnClickListener listener) {

        // Builds the two-button message view but does not show it, and tv_Title keeps the layout's
        // text. The buttons close it only when this view is installed as mCustomDialog, for
        // example through setCustomDialog or showCustomDialog.
        View layout = LayoutInflater.from(ctx).inflate(R.layout.comm_info_message_dialog, null);
        Button btnCorfirm = (Button) layout.findViewById(R.id.btn_confirm_on_dialog);
        Button btnCancle = (Button) layout.findViewById(R.id.btn_cancle_on_dialog);
        // One listener serves both buttons, so the caller tells confirm from cancel by v.getId().
        OnClickListener clickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Dismisses whatever mCustomDialog is when the button is clicked. This only closes
                // this layout if it was installed as the current custom dialog. It does nothing if
                // no dialog is set.
                dissMissCustomDialog();
                if (null != listener) {
                    listener.onClick(v);
                }
            }
        };
        btnCorfirm.setOnClickListener(clickListener);
        btnCorfirm.setTypeface(BaseApplication.contentTypeface);
        btnCancle.setTypeface(BaseApplication.contentTypeface);
        btnCancle.setOnClickListener(clickListener);
        // The cancel button is made visible because the single-button builder hides it in this
        // same layout.
        btnCancle.setVisibility(View.VISIBLE);
        TextView tv = (TextView) layout.findViewById(R.id.tv_metion_msg);
        tv.setText(text);
        return layout;
    }

    /**
     * 初始化带确定和取消按钮的消息提示对话框
     *
     * @return layout
     */
    public View initDialogWithDoubleButtonView(Context ctx, String text, final OnClickListener listener, String corfirm) {

        // Same as the three-argument version but with caller-supplied confirm text; the cancel
        // button keeps the layout's text.
        View layout = LayoutInflater.from(ctx).inflate(R.layout.comm_info_message_dialog, null);
        Button btnCorfirm = (Button) layout.findViewById(R.id.btn_confirm_on_dialog);
        Button btnCancle = (Button) layout.findViewById(R.id.btn_cancle_on_dialog);
        OnClickListener clickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {

                dissMissCustomDialog();
                if (null != listener) {
                    listener.onClick(v);
                }
            }
        };
        btnCorfirm.setText(corfirm);
        btnCorfirm.setOnClickListener(clickListener);
        btnCorfirm.setTypeface(BaseApplication.contentTypeface);
        btnCancle.setTypeface(BaseApplication.contentTypeface);
        btnCancle.setOnClickListener(clickListener);
        btnCancle.setVisibility(View.VISIBLE);
        TextView tv = (TextView) layout.findViewById(R.id.tv_metion_msg);
        tv.setText(text);
        return layout;
    }

    /**
     * 初始化带确定和取消按钮的消息提示对话框
     *
     * @return layout
     */
    public View initDialogWithDoubleButtonView(Context ctx, String text, final OnClickListener listener, String cancle, String corfirm) {

        View layout = LayoutInflater.from(ctx).inflate(R.layout.comm_info_message_dialog, null);
        Button btnCorfirm = (Button) layout.findViewById(R.id.btn_confirm_on_dialog);
        Button btnCancle = (Button) layout.findViewById(R.id.btn_cancle_on_dialog);
        OnClickListener clickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {

                dissMissCustomDialog();
                // Unlike the other variants, the caller's listener runs only for the cancel
                // button. A confirm click just dismisses mCustomDialog.
                switch (v.getId()) {
                    case R.id.btn_cancle_on_dialog:
                        if (listener != null) listener.onClick(v);
                        break;

                    default:
                        break;
                }
            }
        };
        btnCorfirm.setText(corfirm);
        btnCorfirm.setOnClickListener(clickListener);
        btnCorfirm.setTypeface(BaseApplication.contentTypeface);
        btnCancle.setTypeface(BaseApplication.contentTypeface);
        btnCancle.setText(cancle);
        btnCancle.setOnClickListener(clickListener);
        btnCancle.setVisibility(View.VISIBLE);
        TextView tv = (TextView) layout.findViewById(R.id.tv_metion_msg);
        // Among the two-button builders, only this one also gives the message text the content
        // typeface.
        tv.setTypeface(BaseApplication.contentTypeface);
        tv.setText(text);
        return layout;
    }

    /**
     * 单按钮对话框布局
     *
     * @param text     标题
     * @param message  内容
     * @param listener 关闭监听
     */
    public View initDialogWithSingleButtonView(Context context, String text, String message, final OnClickListener listener) {

        // Reuses the two-button layout and hides the cancel button so that only confirm remains.
        View layout = LayoutInflater.from(context).inflate(R.layout.comm_info_message_dialog, null);
        Button btnCorfirm = (Button) layout.findViewById(R.id.btn_confirm_on_dialog);
        Button btnCancle = (Button) layout.findViewById(R.id.btn_cancle_on_dialog);
        TextView mDivider = (TextView) layout.findViewById(R.id.tvDivider);
        TextView mTilteText = (TextView) layout.findViewById(R.id.tv_Title);
        mTilteText.setTypeface(BaseApplication.contentTypeface);
        mTilteText.setText(text);
        btnCorfirm.setTypeface(BaseApplication.contentTypeface);
        btnCancle.setTypeface(BaseApplication.contentTypeface);
        btnCancle.setVisibility(View.GONE);
        // The divider is optional; a layout without tvDivider still works.
        if (mDivider != null) {
            mDivider.setVisibility(View.GONE);
        }
        // Only confirm gets a handler. It dismisses mCustomDialog and then calls listener if one
        // was given.
        btnCorfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dissMissCustomDialog();
                if (null != listener) {
                    listener.onClick(v);
                }
            }
        });
        TextView tv = (TextView) layout.findViewById(R.id.tv_metion_msg);
        tv.setTypeface(BaseApplication.contentTypeface);
        tv.setText(message);
        return layout;
    }

    /**
     * 设置当前对话框取消按钮的文字
     *
     * @param text 按钮文字
     */
    public void seCancleStr(String text) {
        // Edits the live dialog's view in place. Nothing happens if no dialog is tracked, if it
        // has no content view, or if that view has no cancel button, so this only affects dialogs
        // built from the message layout.
        if (mCustomDialog != null) {
            View layout = mCustomDialog.getContentView();
            if (layout != null) {
                Button btnCancle = (Button) layout.findViewById(R.id.btn_cancle_on_dialog);
                if (btnCancle != null) {
                    btnCancle.setText(text);
                }
            }
        }
    }

    /**
     * 设置当前对话框确定按钮的文字
     *
     * @param text 按钮文字
     */
    public void setComfirmStr(String text) {
        // Same lookup as seCancleStr, applied to the confirm button.
        if (mCustomDialog != null) {
            View layout = mCustomDialog.getContentView();
            if (layout != null) {
                Button btnConfirm = (Button) layout.findViewById(R.id.btn_confirm_on_dialog);
                if (btnConfirm != null) {
                    btnConfirm.setText(text);
                }
            }
        }
    }

    /**
     * 设置自定义的对话框
     *
     * @param context      上下文对象，在哪个Activity显示这个自定义的对话框
     * @param customDialog 自定义的dialog
     */
    public void setCustomDialog(Context context, View customDialog) {

        // Replaces the tracked dialog without showing it; call showDialog afterwards. A previous
        // dialog that is not showing is dropped without a dismiss call.
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }
        mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
        // Not cancelable, so the back key does not close it; a button handler or a dismiss call
        // must.
        mCustomDialog.setCancelable(false);
        mCustomDialog.setContentView(customDialog);

    }

    /**
     * 设置加载进度条提示语
     *
     * @param strLoading 提示语
     */
    public void setStrLoading(int strLoading) {
        // Takes a string resource id. It applies to progress dialogs created after this call,
        // because createProgressDialog reads the field each time.
        this.strLoading = strLoading;
    }

    /**
     * Swaps the tracked dialog directly, without dismissing the old one or changing the new one's
     * settings.
     */
    public void setmCustomDialog(CustomDialog mCustomDialog) {
        this.mCustomDialog = mCustomDialog;
    }

    /**
     * 显示自定义的对话框
     *
     * @param context      上下文对象，在哪个Activity显示这个自定义的对话框
     * @param customDialog 自定义的dialog
     */
    public void showCustomDialog(Context context, View customDialog) {
        // Dismissing first keeps the old dialog from staying on screen once mCustomDialog no
        // longer points to it, because this manager could then no longer close it.
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }
        mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
        mCustomDialog.setCancelable(false);
        mCustomDialog.setContentView(customDialog);
        showDialog();// 无论显示什么对话框 都使用该方法进行显示
    }

    /**
     * 显示自定义的对话框
     *
     * @param context      上下文对象，在哪个Activity显示这个自定义的对话框
     * @param customDialog 自定义的dialog
     */
    public void showCustomDialog(Context context, View customDialog, boolean cancelAble) {

        // Same as the two-argument version, except that cancelAble decides whether the back key
        // closes the dialog.
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }
        mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
        mCustomDialog.setCancelable(cancelAble);
        mCustomDialog.setContentView(customDialog);
        showDialog();// 无论显示什么对话框 都使用该方法进行显示
    }

    /**
     * 居中显示当前的自定义对话框
     */
    public void showDialog() {
        // mCustomDialog must be non-null, because its window is read next without a check. If it
        // is already visible, it is dismissed and shown again below with centered gravity.
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }

        android.view.WindowManager.LayoutParams params = mCustomDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        mCustomDialog.getWindow().setAttributes(params);
        mCustomDialog.show();
        // 软键盘弹出时平移窗口
        mCustomDialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * 显示带确定和取消按钮的消息提示对话框
     *
     */
    public View showMessageDialogWithDoubleButton(Context context, String title, String text,
                                                  final OnClickListener listener) {
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }
        mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
        View layout = initDialogWithDoubleButtonView(context, text, listener);
        // The title is set here because initDialogWithDoubleButtonView leaves tv_Title untouched.
        TextView mTilteText = (TextView) layout.findViewById(R.id.tv_Title);
        mTilteText.setText(title);
        mCustomDialog.setCancelable(false);
        mCustomDialog.setContentView(layout);
        showDialog();
        // The layout is returned so the caller can change the dialog after it is shown.
        return layout;
    }

    /**
     * 显示带确定和取消按钮的消息提示框
     *
     */
    public void showMessageDialogWithDoubleButton(Context context, String text,
                                                  final OnClickListener listener, String corfirm) {
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }
        mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
        View layout = initDialogWithDoubleButtonView(context, text, listener, corfirm);
        mCustomDialog.setCancelable(false);
        mCustomDialog.setContentView(layout);
        showDialog();
    }

    /**
     * 显示带确定和取消按钮的消息提示框
     *
     */
    public void showMessageDialogWithDoubleButton(Context context, String text,
                                                  final OnClickListener listener, String cancle, String corfirm) {
        // Unlike the other show methods, this one does not replace a dialog that is already
        // showing: if one is visible, the call does nothing and this message is never displayed.
        if (mCustomDialog == null || !mCustomDialog.isShowing()) {
            mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
            View layout = initDialogWithDoubleButtonView(context, text, listener, cancle, corfirm);
            mCustomDialog.setCancelable(false);
            mCustomDialog.setContentView(layout);
            showDialog();
        }
    }

    /**
     * 显示带确定的消息提示框
     *
     */
    public void showMessageDialogWithSingleButton(Context context, String title, String message,
                                                  OnClickListener listener) {
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }
        // The caller's listener runs after the confirm button has dismissed this dialog.
        mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
        View layout = initDialogWithSingleButtonView(context, title, message, listener);
        mCustomDialog.setCancelable(false);
        mCustomDialog.setContentView(layout);
        showDialog();
    }

    /**
     * 显示支付密码输入对话框
     *
     * @param context      上下文对象，在哪个Activity显示这个自定义的对话框
     * @param customDialog 自定义的dialog
     */
    public void showPayInputPsdDialog(Context context, View customDialog) {
        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }
        mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
        mCustomDialog.setCancelable(false);
        mCustomDialog.setContentView(customDialog);

        android.view.WindowManager.LayoutParams params = mCustomDialog.getWindow().getAttributes();
        // Width is six sevenths of the screen width in integer math: SCREEN_WIDTH 1080 gives 6480
        // / 7 = 925 pixels. This dialog is shown directly rather than through showDialog.
        params.width = LayoutValue.SCREEN_WIDTH * 6 / 7;
        params.gravity = Gravity.CENTER;
        mCustomDialog.getWindow().setAttributes(params);
        mCustomDialog.show();
        // 软键盘弹出时平移窗口
        mCustomDialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * 显示进度条的对话框
     *
     * @param context Content上下文
     * @return 返回CustomDialog对象
     */
    public CustomDialog showProgressDialog(Context context) {

        // A progress dialog that is still showing is reused, so repeated calls during one load do
        // not stack loaders. A new one is built only when none is tracked or the tracked one has
        // closed.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = createProgressDialog(context);
            // Cancelable, so the back key closes it and, through the cancel listener, stops the
            // current request.
            mProgressDialog.setCancelable(true);
        }
        return mProgressDialog;
    }

    /**
     * 显示进度条的对话框（ 不可取消、不可点击屏幕取消）
     *
     * @param context Content上下文
     */
    public void showProgressDialogNotCancelbale(Context context) {

        // Always creates a new dialog and overwrites mProgressDialog, closing one that is already
        // showing first.
        dissMissProgressDialog();
        // Not cancelable: the back key neither closes it nor triggers the request-stopping
        // listener, so it must be closed with dissMissProgressDialog.
        mProgressDialog = createProgressDialog(context);
        mProgressDialog.setCancelable(false);
    }
}
