package com.letv.component.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.letv.bigstar.stub.signin.SignInServer;
import com.letv.bigstar.wxapi.WXEntryActivity;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /** Waits for background requests, running the main looper in between. */
    static LoginUserInfo awaitLogin() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LoginUserInfo info = LoginHelper.getLoginUserInfo(RuntimeEnvironment.getApplication());
            if (info != null) {
                return info;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void weixinLoginExchangesTheCodeAndStoresTheLogin() throws Exception {
        SignInServer.pointLoginConfig();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        LoginHelper.login(host, "appweixin", null, null);
        Intent answer = shadowOf(host).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();

        LoginUserInfo info = awaitLogin();
        assertNotNull(info);
        assertEquals("appweixin", info.act);
        assertEquals(info.uid, SignInServer.uidOfToken(info.sso_tk));
        assertTrue(entry.isFinishing());
    }
}
