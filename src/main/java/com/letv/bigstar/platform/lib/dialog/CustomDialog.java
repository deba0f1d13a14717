package com.letv.bigstar.platform.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 自定义对话框：记住内容视图，供 DialogManager 改按钮文字等。
 */
public class CustomDialog extends Dialog {

    private View contentView;

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }
}
