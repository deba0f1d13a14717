package com.letv.bigstar.platform.biz.hotka;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.api.LoginListener;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.stub.api.ApiServer;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test setup shared by the hot page, follows, history and message tests: API stand-in, sign-in, waiting. */
public final class HotTestSupport {

    private HotTestSupport() {
    }

    /** Starts the API stand-in with fresh data and points the app at it; nobody is signed in. */
    public static void startServer() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        SystemConfig.SERVER_IP = ApiServer.base();
        SystemConfig.SERVER_URL = ApiServer.base() + "/api/";
        HttpManager.clearCookie();
        UserManager.getInstance().setUser(null);
    }

    /** Signs uid in as the app does at start: the login library's stored login, then user/login. */
    public static void login(String uid) {
        LoginUserInfo info = new LoginUserInfo();
        info.uid = uid;
        info.username = uid;
        info.nickname = uid;
        info.act = "letv";
        info.sso_tk = "tk-" + uid;
        LoginHelper.saveLoginInfo(BaseApplication.getInstance(), info, uid);
        UserManager.getInstance().autoLogin(BaseApplication.getInstance(), new LoginListener() {
            @Override
            public void onLoginSuccess(User user) {
            }

            @Override
            public void onLoginFailed(String code, String message) {
            }
        });
        waitFor(() -> UserManager.getInstance().isLoggedIn());
    }

    /** Taps the first swipe-menu item (delete) of the list row at position (headers included). */
    public static void swipeDelete(ListView list, int position) {
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
