package com.letv.bigstar.platform.biz.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.stub.api.ApiServer;
import com.letv.bigstar.stub.signin.SignInServer;

import java.util.concurrent.Callable;

/** Starts the sign-in and API stand-ins and waits for the login's background requests. */
final class LoginTestSupport {

    static void startServers() throws Exception {
        SignInServer.pointLoginConfig();
        ApiServer.start();
        ApiServer.reset();
        SystemConfig.SERVER_IP = ApiServer.base();
        SystemConfig.SERVER_URL = ApiServer.base() + "/api/";
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    static boolean await(Callable<Boolean> condition) throws Exception {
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
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
