/*
 * TextView that applies the application-wide brand typeface from every constructor.
 */
package com.letv.bigstar.platform.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.letv.bigstar.platform.base.BaseApplication;

/**
 * 使用应用品牌字体的 TextView
 */
public class BrandTextView extends TextView {

    public BrandTextView(Context context) {
        super(context);
        init();
    }

    public BrandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BrandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * If BaseApplication.brandTypeface is still null when the view is built, the default typeface
     * stays; it is not updated later.
     */
    private void init() {
        if (BaseApplication.brandTypeface != null) {
            setTypeface(BaseApplication.brandTypeface);
        }
    }
}
