package com.letv.bigstar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.protocol.XRequest;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.stub.api.ApiServer;
import com.letv.bigstar.stub.signin.SignInServer;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;

import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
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

    /** Joins chat room roomId as uid (the app's join request, cmd 261) over the relay at host:port, as another device would. */
    public static Socket joinRoom(String host, int port, int roomId, String token, int uid) throws Exception {
        Socket member = new Socket(host, port);
        org.json.JSONObject join = new org.json.JSONObject().put("roomId", roomId).put("token", token)
                .put("uid", uid).put("cType", 3).put("cVersion", "");
        XRequest request = new XRequest();
        request.setCmd((short) 261);
        request.setLen(join.toString().getBytes().length);
        request.setParams(join);
        member.getOutputStream().write(request.getByte());
        return member;
    }

    /** The body of the next frame the socket gets (24-byte header, body length at offset 4). */
    public static String readFrame(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte[] header = new byte[24];
        in.readFully(header);
        byte[] body = new byte[ByteBuffer.wrap(header).getInt(4)];
        in.readFully(body);
        return new String(body, "UTF-8");
    }

    /** Measures and lays the view out at a phone's 480 x 800 px. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
