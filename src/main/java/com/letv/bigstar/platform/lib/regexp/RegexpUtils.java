package com.letv.bigstar.platform.lib.regexp;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.letv.bigstar.R;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class RegexpUtils {

    /** 大陆手机号：1 开头共 11 位 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 校验输入框中的手机号，不通过时提示并返回 false
     */
    public static boolean regexEdttext(Context context, EditText editText) {
        String phone = editText.getText().toString().trim();
        if (phone.length() == 0) {
            Toast.makeText(context, R.string.phone_number_is_not_null, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!PHONE.matcher(phone).matches()) {
            Toast.makeText(context, R.string.phone_number_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
