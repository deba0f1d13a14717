/*
 * EditText that masks its input as password text from construction.
 */
package com.letv.bigstar.platform.lib.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 密码输入框：输入内容以圆点显示
 */
public class PsdEdittext extends EditText {

    public PsdEdittext(Context context) {
        super(context);
        init();
    }

    public PsdEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The text class combined with the password variation; because this runs after super, it
        // replaces any inputType set in XML.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
