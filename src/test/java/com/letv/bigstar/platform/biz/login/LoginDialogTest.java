/*
 * Tests LoginDialog on a bare activity against the stub SignInServer. setUp shows the dialog,
 * keeps it as the latest Robolectric dialog and records the listener's result in heard. submit
 * types the account and password and presses login; results are read from the listener, toasts,
 * the stored LoginUserInfo and started activities. The QQ and Weibo logins are reached by
 * installing a fake package for each app. tearDown closes the dialogs held by DialogManager so the
 * next test starts without them.
 */
package com.letv.bigstar.platform.biz.login;

import static com.letv.bigstar.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.letv.bigstar.R;
import com.letv.bigstar.TestSupport;
import com.letv.bigstar.platform.biz.mine.MineActivity;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.stub.signin.SignInServer;
import com.letv.component.login.LoginConfig;
import com.letv.component.login.bean.LoginUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    private Activity activity;
    private Dialog dialog;
    /**
     * Null until the listener fires, then the success flag.
     */
    private Boolean heard;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServers();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginDialog login = new LoginDialog(activity);
        login.setLoginListener(new LoginListener() {
            @Override
            public void onLogin(boolean success) {
                heard = success;
            }
        });
        // The dialog this shows is then taken as Robolectric's latest dialog.
        login.show2(false);
        dialog = ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        // the dialogs are held by a process-wide manager
        DialogManager.getInstance().dissMissCustomDialog();
        DialogManager.getInstance().dissMissProgressDialog();
    }

    private void submit(String account, String password) {
        ((EditText) dialog.findViewById(R.id.login_account_view)).setText(account);
        ((EditText) dialog.findViewById(R.id.login_pswd_view)).setText(password);
        dialog.findViewById(R.id.login_btn).performClick();
    }

    private boolean toastShown(final int resId) throws Exception {
        return await(() -> activity.getString(resId).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordLoginStoresTheLoginAndTellsTheListener() throws Exception {
        submit("daka_user", "pass1234");

        assertTrue(await(() -> heard != null));
        assertTrue(heard);
        LoginUserInfo info = com.letv.component.login.utils.LoginHelper.getLoginUserInfo(activity);
        // act records the login route: letv here, appqq and appsina in the app logins below.
        assertEquals("letv", info.act);
        assertEquals("10001", SignInServer.uidOfToken(info.sso_tk));
        // A password login also saves the username through the app's LoginHelper.
        assertEquals("daka_user", LoginHelper.getSavedUsername(activity));
        // first login: the profile opens to be completed
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("complete_info", false));
    }

    @Test
    public void wrongPasswordsShowTheToastThenTheCaptchaRow() throws Exception {
        View captchaRow = dialog.findViewById(R.id.login_vc_layout);
        submit("second_user", "wrong");
        assertTrue(toastShown(R.string.account_pwd_error));
        // One wrong password gives the error toast and keeps the captcha row hidden.
        assertEquals(View.GONE, captchaRow.getVisibility());

        submit("second_user", "wrong");
        TestSupport.settle();
        submit("second_user", "secret88");
        // After a second wrong password, the next try fails even with the right password, showing
        // the too-many toast and the captcha row.
        assertTrue(await(() -> captchaRow.getVisibility() == View.VISIBLE));
        assertEquals(activity.getString(R.string.login_tomuch), ShadowToast.getTextOfLatestToast());

        TestSupport.settle();
        ((EditText) dialog.findViewById(R.id.yanzhengmatxt)).setText(SignInServer.lastCaptchaText());
        // With the captcha text read from the stub, the same password now logs in.
        submit("second_user", "secret88");
        assertTrue(await(() -> heard != null));
        assertTrue(heard);
    }

    private void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        // Registering the package makes the app look installed to the package manager.
        shadowOf(activity.getPackageManager()).installPackage(app);
    }

    @Test
    public void qqButtonLogsInThroughTheQqApp() throws Exception {
        // LoginConfig.qqPackage is the package name installed for the QQ route.
        install(LoginConfig.qqPackage);
        dialog.findViewById(R.id.login_with_qq).performClick();

        assertTrue(await(() -> heard != null));
        assertTrue(heard);
        LoginUserInfo info = com.letv.component.login.utils.LoginHelper.getLoginUserInfo(activity);
        assertEquals("appqq", info.act);
        assertEquals(info.uid, SignInServer.uidOfToken(info.sso_tk));
    }

    @Test
    public void weiboButtonLogsInThroughTheWeiboSso() throws Exception {
        install("com.sina.weibo");
        dialog.findViewById(R.id.login_with_wb).performClick();

        assertTrue(await(() -> heard != null));
        assertTrue(heard);
        LoginUserInfo info = com.letv.component.login.utils.LoginHelper.getLoginUserInfo(activity);
        assertEquals("appsina", info.act);
        assertEquals(info.uid, SignInServer.uidOfToken(info.sso_tk));
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        submit("", "");
        // The toast is read without waiting, so the empty-field check runs within the click
        // itself.
        assertEquals(activity.getString(R.string.name_null), ShadowToast.getTextOfLatestToast());
        submit("daka_user", "");
        assertEquals(activity.getString(R.string.pword_null), ShadowToast.getTextOfLatestToast());
        // Neither refused attempt stored a login.
        assertEquals(null, com.letv.component.login.utils.LoginHelper.getLoginUserInfo(activity));
    }
}
