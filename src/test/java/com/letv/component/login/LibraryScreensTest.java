/*
 * Drives the login library's own screens under Robolectric. Each test builds an activity, fills or
 * taps its controls, and checks the result in one of four places: LoginHelper's stored user, the
 * next started intent, the WebView's last loaded URL, or an alert dialog. Sign-in and registration
 * finish in the background, so results are polled with awaitLogin or TestSupport.await rather than
 * checked right after a click. Screens opened from another screen are not launched automatically;
 * each test reads the recorded intent and builds the target activity from it.
 */
package com.letv.component.login;

import static com.letv.bigstar.TestSupport.await;
import static com.letv.bigstar.TestSupport.idle;
import static com.letv.bigstar.TestSupport.layOut;
import static com.letv.bigstar.TestSupport.settle;
import static com.letv.bigstar.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import com.letv.bigstar.stub.signin.SignInServer;
import com.letv.component.login.activity.FindPasswordActivity;
import com.letv.component.login.activity.LetvLoginActivity;
import com.letv.component.login.activity.LetvRegisterActivity;
import com.letv.component.login.activity.LetvWebViewActivity;
import com.letv.component.login.activity.SinaLoginActivity;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    @Before
    public void setUp() throws Exception {
        // Called before every test in this class, and the screens below rely on it having run;
        // ThirdPartyLoginTest makes the same call inside each test instead.
        SignInServer.pointLoginConfig();
    }

    @Test
    public void libraryLoginScreenSignsIn() throws Exception {
        LetvLoginActivity activity = Robolectric.buildActivity(LetvLoginActivity.class).setup().get();
        assertShown(activity, LoginViewIds.letv_account, LoginViewIds.letv_account_password, LoginViewIds.letv_login_btn,
                LoginViewIds.letv_account_forgetpass_btn, LoginViewIds.letv_account_registe_btn, LoginViewIds.tv_callreg,
                LoginViewIds.qq_login, LoginViewIds.sina_login, LoginViewIds.wx_login);
        ((EditText) activity.findViewById(LoginViewIds.letv_account)).setText("user1@example.com");
        ((EditText) activity.findViewById(LoginViewIds.letv_account_password)).setText("pass1234");
        // The click only starts the sign-in; the result arrives later from a background request.
        activity.findViewById(LoginViewIds.letv_login_btn).performClick();

        // awaitLogin polls until LoginHelper has a stored user; it can still return null if that
        // never happens, which assertNotNull then reports.
        LoginUserInfo info = ThirdPartyLoginTest.awaitLogin();
        assertNotNull(info);
        // act records which route produced the user: "letv" for the account form, and "appsina",
        // "appweixin" or "appqq" for the other routes tested.
        assertEquals("letv", info.act);
        assertEquals("10001", info.uid);
    }

    @Test
    public void libraryForgotPasswordOpensTheServicesPage() throws Exception {
        LetvLoginActivity login = Robolectric.buildActivity(LetvLoginActivity.class).setup().get();
        login.findViewById(LoginViewIds.letv_account_forgetpass_btn).performClick();
        // Robolectric records started activities instead of running them, so the next screen is
        // built by hand from the recorded intent, keeping its extras.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), next.getComponent().getClassName());
        FindPasswordActivity screen = Robolectric.buildActivity(FindPasswordActivity.class, next).setup().get();

        // The WebView under Robolectric fetches nothing, so the test reads the URL it was asked to
        // load and requests that URL itself, expecting HTTP 200.
        String page = shadowOf((WebView) screen.findViewById(LoginViewIds.wb_state)).getLastLoadedUrl();
        HttpURLConnection http = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    @Test
    public void libraryWebScreenShowsTheGivenPageAndKeepsItsLinks() throws Exception {
        // The url extra picks the page and the loadType extra becomes the screen's title, as the
        // two assertions after setup check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LetvWebViewActivity.class)
                .putExtra("url", LoginConfig.findPasswordPageUrl).putExtra("loadType", "help");
        LetvWebViewActivity screen = Robolectric.buildActivity(LetvWebViewActivity.class, intent).setup().get();
        WebView web = screen.findViewById(LoginViewIds.webView);
        assertEquals(LoginConfig.findPasswordPageUrl, shadowOf(web).getLastLoadedUrl());
        assertEquals("help", ((TextView) screen.findViewById(LoginViewIds.letv_webview_title)).getText().toString());

        // Calling the WebViewClient directly acts as a tap on a link; the next assertion expects
        // the link to load in this same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, LoginConfig.findPasswordPageUrl + "?step=2");
        assertEquals(LoginConfig.findPasswordPageUrl + "?step=2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void libraryRegisterScreenRegistersAPhone() throws Exception {
        LetvRegisterActivity activity = Robolectric.buildActivity(LetvRegisterActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        settle(); // the tab's first captcha
        TabWidget tabs = root.findViewById(android.R.id.tabs);
        assertShown(activity, LoginViewIds.regist_phone_edit, LoginViewIds.yazhengmatxt, LoginViewIds.refresh,
                LoginViewIds.regist_getAuthCode, LoginViewIds.regist_password_edit, LoginViewIds.regist_agreeCheckBtn2,
                LoginViewIds.regist_btnLogin_phone);
        // The second tab must start at or to the right of the first tab's right edge, so the two
        // tab headers do not overlap.
        assertTrue(tabs.getChildTabViewAt(1).getLeft() >= tabs.getChildTabViewAt(0).getRight());
        ((EditText) root.findViewById(LoginViewIds.regist_phone_edit)).setText("13900000002");
        ((EditText) root.findViewById(LoginViewIds.yazhengmatxt)).setText(SignInServer.lastCaptchaText());
        // The captcha typed above is the one SignInServer last issued, read after settle();
        // smsCodeFor is later asked about the same phone number.
        root.findViewById(LoginViewIds.regist_getAuthCode).performClick();
        assertTrue(await(() -> SignInServer.smsCodeFor("13900000002") != null));
        // the 15 s countdown on the get-code button ends without the failure toast after a good send
        Button getCode = root.findViewById(LoginViewIds.regist_getAuthCode);
        // The button stays disabled during its countdown, so this wait is given a limit of 25 to
        // outlast the 15 s countdown.
        assertTrue(await(getCode::isEnabled, 25));
        assertNotEquals(activity.getString(StringResources.get_mobile_code_fail), toast());
        ((EditText) root.findViewById(LoginViewIds.regist_phoneCheckNum_edit)).setText(SignInServer.smsCodeFor("13900000002"));
        ((EditText) root.findViewById(LoginViewIds.regist_password_edit)).setText("abc12345");
        root.findViewById(LoginViewIds.regist_agreeCheckBtn2).performClick();
        Button register = root.findViewById(LoginViewIds.regist_btnLogin_phone);
        assertEquals(Color.WHITE, register.getCurrentTextColor());
        // the countdown's listener stays on the button: a tap only sets the form up again
        register.performClick();
        // The second click, on a freshly looked-up button, is the one expected to send the
        // registration.
        root.findViewById(LoginViewIds.regist_btnLogin_phone).performClick();

        // Success is reported through an AlertDialog, and ShadowAlertDialog keeps the latest one
        // shown, so polling for it waits for the request to end.
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(StringResources.regist_success), shadowOf(done).getMessage().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle() runs the work the positive button posts to the main looper; only after that is
        // the activity expected to be finishing.
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void libraryWeiboScreenSignsInThroughTheSso() throws Exception {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A package named com.sina.weibo in the package manager is what sends the login to
        // SinaLoginActivity, as the next assertion expects.
        shadowOf(host.getPackageManager()).installPackage(weibo);

        LoginHelper.login(host, "appsina", null, null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SinaLoginActivity.class.getName(), next.getComponent().getClassName());
        SinaLoginActivity screen = Robolectric.buildActivity(SinaLoginActivity.class, next).setup().get();

        LoginUserInfo info = ThirdPartyLoginTest.awaitLogin();
        assertNotNull(info);
        assertEquals("appsina", info.act);
        // The stored uid must be the one SignInServer ties to the returned sso_tk, so a user from
        // anywhere else fails despite being non-null.
        assertEquals(info.uid, SignInServer.uidOfToken(info.sso_tk));
        assertTrue(screen.isFinishing());
    }

    /** Lays the screen out at phone size and checks that each control has room to show. */
    private static void assertShown(Activity activity, int... ids) {
        View root = activity.getWindow().getDecorView();
        layOut(root);
        for (int id : ids) {
            View view = root.findViewById(id);
            // Each control must be shown, have non-zero width and height, and end at y = 800 or
            // above; the failing id's resource entry name becomes the message.
            assertTrue(activity.getResources().getResourceEntryName(id), view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getBottom() <= 800);
        }
    }
}
