/*
 * Applies registration results to RegisterFragment: message 1 shows the captcha bitmap, and
 * message 3 with arg1 equal to 1 finishes the screen with RESULT_OK. Any other code, such as 2, is
 * ignored.
 */
package com.letv.bigstar.platform.biz.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.letv.bigstar.platform.biz.mine.MineActivity;
import com.letv.bigstar.platform.biz.model.User;

class RegisterHandler extends Handler {

    final RegisterFragment fragment;

    RegisterHandler(RegisterFragment registerFragment) {
        super();
        this.fragment = registerFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

        case 1:
            Bitmap bitmap = (Bitmap) msg.obj;
            fragment.captchaImage.setImageBitmap(bitmap);
            break;
        case 3:
            if (msg.arg1 == 1) {
                User user = (User) msg.obj;
                // Equal last-login and registration times mark a brand-new account, so the profile
                // screen opens with complete_info set before the screen finishes.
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
