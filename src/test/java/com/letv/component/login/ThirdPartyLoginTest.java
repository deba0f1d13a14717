/*
 * Tests the third-party login routes started by LoginHelper.login. Each test starts from a plain
 * host activity and follows the intent it starts into a login screen. It then builds that screen
 * from the intent and waits for a stored user whose uid SignInServer maps to the returned token.
 * Whether a package is installed picks the route: the weixin test installs one and the qq test
 * installs none. awaitLogin is also used by LibraryScreensTest.
 */
package com.letv.component.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.letv.bigstar.TestSupport;
import com.letv.bigstar.stub.signin.SignInServer;
import com.letv.bigstar.wxapi.WXEntryActivity;
import com.letv.component.login.activity.LetvQQH5LoginActivity;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /** Waits for background requests, running the main looper in between. */
    static LoginUserInfo awaitLogin() throws Exception {
        // The boolean that await returns is ignored, and the user is read again, so callers get
        // whatever is stored, null included if the wait ran out.
        TestSupport.await(() -> LoginHelper.getLoginUserInfo(RuntimeEnvironment.getApplication()) != null);
        return LoginHelper.getLoginUserInfo(RuntimeEnvironment.getApplication());
    }

    @Test
    public void weixinLoginExchangesTheCodeAndStoresTheLogin() throws Exception {
        // There is no @Before here, so each test makes this call itself before LoginHelper is
        // used.
        SignInServer.pointLoginConfig();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The package goes into the application's package manager, which the host activity built
        // next shares.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        LoginHelper.login(host, "appweixin", null, null);
        Intent answer = shadowOf(host).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building WXEntryActivity from the recorded intent hands it the reply; the stored login
        // then comes from background work.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();

        LoginUserInfo info = awaitLogin();
        assertNotNull(info);
        assertEquals("appweixin", info.act);
        assertEquals(info.uid, SignInServer.uidOfToken(info.sso_tk));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void qqWithoutTheAppLogsInThroughTheH5Page() throws Exception {
        SignInServer.pointLoginConfig();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        LoginHelper.login(host, "appqq", null, null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LetvQQH5LoginActivity.class.getName(), next.getComponent().getClassName());
        LetvQQH5LoginActivity page = Robolectric.buildActivity(LetvQQH5LoginActivity.class, next).setup().get();
        WebView web = page.findViewById(LoginViewIds.webView);
        // the page the web view loads, and the user's tap on its authorize link
        String html;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // page as one token.
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(link.find());
        // The first href in the page is handed to the WebViewClient as if the user tapped it,
        // which continues the login.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));

        LoginUserInfo info = awaitLogin();
        assertNotNull(info);
        assertEquals("appqq", info.act);
        assertEquals(info.uid, SignInServer.uidOfToken(info.sso_tk));
        assertTrue(page.isFinishing());
    }
}
