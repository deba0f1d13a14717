/*
 * Runs the account screens end to end against the stub ApiServer and SignInServer: password login
 * in LoginActivity, phone registration with captcha and SMS code, password recovery by email or
 * SMS, silent re-login from stored credentials, and recovery of an ended session. Each test fills
 * EditTexts by id through type, clicks buttons, then uses await for asynchronous results such as
 * the activity finishing or a listener call. Values a user would read, such as the captcha text
 * and SMS code, come from SignInServer, and outcomes are checked in UserManager, the stored
 * LoginUserInfo and the stub servers' records.
 */
package com.letv.bigstar.platform.biz.login;

import static com.letv.bigstar.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.letv.bigstar.R;
import com.letv.bigstar.TestSupport;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.attention.AttentionListActivity;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.stub.api.ApiServer;
import com.letv.bigstar.platform.biz.login.fragment.RegisterFragment;
import com.letv.bigstar.stub.signin.SignInServer;
import com.letv.component.login.bean.LoginUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServers();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void loginTabSignsInAndClosesWithOk() throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.login_account_view, "daka_user");
        type(root, R.id.login_pswd_view, "pass1234");
        root.findViewById(R.id.btn_login).performClick();

        assertTrue(await(() -> activity.isFinishing()));
        // A finished login hands RESULT_OK back to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // daka_user signs in as user id 10001 on the stub.
        assertEquals("10001", UserManager.getInstance().getUser().getUserId());
    }

    @Test
    public void registerByPhoneLogsTheNewAccountIn() throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.id_register_selector).performClick();
        View root = null;
        // The register tab's form lives in its fragment's view; root stays null if no
        // RegisterFragment is attached, and the clicks below would then fail.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RegisterFragment) {
                root = fragment.getView();
            }
        }
        // a fresh captcha of this tab, read as the user would
        TestSupport.settle();
        root.findViewById(R.id.refresh).performClick();
        // Settling after the refresh makes lastCaptchaText below the one this refresh produced.
        TestSupport.settle();
        type(root, R.id.register_phone_edit, "13900000001");
        type(root, R.id.yanzhengmatxt, SignInServer.lastCaptchaText());
        // The SMS code request carries the phone and the captcha; the stub then records a code for
        // that number.
        root.findViewById(R.id.register_getAuthCode).performClick();
        assertTrue(await(() -> SignInServer.smsCodeFor("13900000001") != null));

        // The code the stub recorded is typed in as if read from the message.
        type(root, R.id.register_phoneCheckNum_edit, SignInServer.smsCodeFor("13900000001"));
        type(root, R.id.register_pswd_view, "abc12345");
        root.findViewById(R.id.btn_register).performClick();

        assertTrue(await(() -> activity.isFinishing()));
        LoginUserInfo info = com.letv.component.login.utils.LoginHelper.getLoginUserInfo(activity);
        assertEquals("13900000001", info.mobile);
        // The stored token resolves on the sign-in stub to the same uid the client stored.
        assertEquals(info.uid, SignInServer.uidOfToken(info.sso_tk));
    }

    @Test
    public void findPasswordByEmailSendsTheMailAndBySmsOpensTheMessageApp() throws Exception {
        final FindPasswordActivity activity = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.emailAdd, "user2@example.com");
        activity.findViewById(R.id.emailFindPassButton).performClick();

        // The success toast is the sign that the stub accepted the mail request.
        assertTrue(await(() -> activity.getString(R.string.findPassSuccess).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(SignInServer.resetMails().contains("user2@example.com"));

        // by SMS: the message app opens addressed to the service number
        activity.findViewById(R.id.msgFindPassButton).performClick();
        // The intent is read without waiting, so the SMS path starts it within the click itself.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto", sms.getData().getScheme());
        // The screen closes once it hands off to the message app.
        assertTrue(activity.isFinishing());
    }

    /**
     * Stays null until the login callback runs, then holds its success flag.
     */
    private Boolean heard;

    @Test
    public void storedCredentialsLogInAgainSilently() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LoginUserInfo stored = new LoginUserInfo();
        stored.uid = "10001";
        stored.username = "daka_user";
        // The stored token is expired while username and password are saved, so autoLogin must
        // sign in again rather than reuse it.
        stored.sso_tk = "EXPIRED";
        com.letv.component.login.utils.LoginHelper.saveLoginInfo(activity, stored, "letv");
        // Credentials go through the app's LoginHelper, the login info through the component's
        // class of the same name.
        LoginHelper.saveCredentials(activity, "daka_user", "pass1234");

        activity.autoLogin(new LoginListener() {
            @Override
            public void onLogin(boolean success) {
                heard = success;
            }
        });

        assertTrue(await(() -> heard != null));
        assertTrue(heard);
        LoginUserInfo info = com.letv.component.login.utils.LoginHelper.getLoginUserInfo(activity);
        // A new token was issued, and it still belongs to uid 10001.
        assertNotEquals("EXPIRED", info.sso_tk);
        assertEquals("10001", SignInServer.uidOfToken(info.sso_tk));
    }

    @Test
    public void anEndedSessionLogsInAgainAndTheRequestIsSentAgain() throws Exception {
        TestSupport.login("u2"); // seed: u2 follows c1 and c2
        // The cookie of this login, kept to show that it gets replaced.
        String ended = HttpManager.Cookie;
        ApiServer.reset(); // the server forgets every session: the next request answers 501

        AttentionListActivity activity = Robolectric.buildActivity(AttentionListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.attention_list_view);
        // Two rows mean the follows list loaded despite the 501: the client signed in again and
        // repeated the request.
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // A different cookie shows that a new session was made.
        assertNotEquals(ended, HttpManager.Cookie);
        // The recovery shows no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
