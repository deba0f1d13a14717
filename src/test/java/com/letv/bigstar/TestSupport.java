package com.letv.bigstar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.stub.api.ApiServer;
import com.letv.bigstar.stub.signin.SignInServer;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

/** What the tests share: the stand-ins, signing in as the app does at start, and waiting for background work. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the API and sign-in stand-ins with fresh data and points the app at them; nobody is signed in. */
    public static void startServers() throws IOException {
        SignInServer.pointLoginConfig();
        ApiServer.start();
        ApiServer.reset();
        SystemConfig.SERVER_IP = ApiServer.base();
        SystemConfig.SERVER_URL = ApiServer.base() + "/api/";
        logoutLocally();
    }

    /** Signs uid in as the app does at start: the login library's stored login, then user/login; returns the user the server sent. */
    public static User login(String uid) throws Exception {
        LoginUserInfo info = new LoginUserInfo();
        info.uid = uid;
        info.username = uid;
        info.nickname = uid;
        info.act = "letv";
        info.sso_tk = "tk-" + uid;
        LoginHelper.saveLoginInfo(BaseApplication.getInstance(), info, uid);
        final User before = UserManager.getInstance().getUser();
        UserManager.getInstance().autoLogin(BaseApplication.getInstance(), null);
        waitFor(() -> UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser() != before);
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

    /** Taps the first swipe-menu item (delete) of the list row at position (headers included). */
    public static void swipeDelete(ListView list, int position) {
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, and its clock, until the condition holds, for at most 10 s. */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        return await(condition, 10);
    }

    public static boolean await(Callable<Boolean> condition, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(30);
        }
    }

    /** await, failing the test when the condition does not come to hold. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        assertTrue("timed out", await(condition));
    }

    /** Lets the requests already started, and the delayed work they post, finish. */
    public static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
