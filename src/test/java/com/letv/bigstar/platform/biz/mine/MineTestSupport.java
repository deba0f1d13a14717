package com.letv.bigstar.platform.biz.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bigstar.R;

import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.stub.api.ApiServer;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Starts the API stand-in and signs a seeded user in the way the app does at start (stored login, then user/login). */
public final class MineTestSupport {

    public static void startServer() {
        ApiServer.start();
        ApiServer.reset();
        SystemConfig.SERVER_IP = ApiServer.base();
        SystemConfig.SERVER_URL = ApiServer.base() + "/api/";
    }

    /** Stores the login as the login library does and runs the app's auto-login; returns the user the server sent. */
    public static User login(Context context, String uid) throws Exception {
        LoginUserInfo info = new LoginUserInfo();
        info.uid = uid;
        info.username = uid;
        info.nickname = uid;
        info.act = "letv";
        info.sso_tk = "tk_" + uid;
        LoginHelper.saveLoginInfo(context, info, uid);
        final User before = UserManager.getInstance().getUser();
        UserManager.getInstance().autoLogin(context, null);
        if (!await(() -> UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser() != before)) {
            throw new AssertionError("login failed");
        }
        return UserManager.getInstance().getUser();
    }

    /** Leaves the app logged out for the tests that follow (UserManager and the cookie outlive a test). */
    public static void logoutLocally() {
        UserManager.getInstance().setUser(null);
        HttpManager.clearCookie();
    }

    /** Text of the latest toast, plain or in the app's own toast layout (ToastUtil). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.textview);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Lets the requests already started finish. */
    public static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
