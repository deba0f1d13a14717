/*
 * Applies login results to LoginFragment on the looper of the thread that built it. Message 1
 * carries the captcha bitmap, message 2 a server error code string, and message 3 a login outcome,
 * with arg1 equal to 1 for success and the User in obj.
 */
package com.letv.bigstar.platform.biz.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.letv.bigstar.platform.biz.mine.MineActivity;
import com.letv.bigstar.platform.biz.model.User;

class LoginHandler extends Handler {

    final LoginFragment fragment;

    LoginHandler(LoginFragment loginFragment) {
        super();
        this.fragment = loginFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

        case 1:
            Bitmap bitmap = (Bitmap) msg.obj;
            fragment.verifyCodeImage.setImageBitmap(bitmap);
            break;
        case 2:
            // A null obj becomes an empty string, which matches neither code below.
            String errorCode2 = msg.obj != null ? (String) msg.obj : "";
            if ("1035".equals(errorCode2)) {
                // A first 1035 reveals the captcha row; a later one, with the row already visible,
                // marks its underline red instead.
                if (fragment.verifyCodeLayout.getVisibility() != View.VISIBLE) {
                    fragment.showVerifyCode();
                } else {
                    fragment.verifyCodeLine.setBackgroundColor(Color.RED);
                }
            }
            if ("1002".equals(errorCode2)) {
                fragment.passwordLine.setBackgroundColor(Color.RED);
                fragment.accountLine.setBackgroundColor(Color.RED);
            }
            break;
        case 3:
            if (msg.arg1 == 1) {
                User user = (User) msg.obj;
                // Equal times are taken as a first login, so the profile screen opens with
                // complete_info set before this screen closes.
                if (user.getLastLoginTime() == user.getRegistTime()) {
                    Intent intent = new Intent(fragment.activity, MineActivity.class);
                    intent.putExtra("complete_info", true);
                    fragment.startActivity(intent);
                }
                fragment.activity.setResult(Activity.RESULT_OK);
                fragment.activity.finish();
            }
            break;

        }
    }

}
