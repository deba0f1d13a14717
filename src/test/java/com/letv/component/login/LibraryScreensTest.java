package com.letv.component.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.letv.bigstar.stub.signin.SignInServer;
import com.letv.component.login.activity.LetvLoginActivity;
import com.letv.component.login.bean.LoginUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    @Test
    public void libraryLoginScreenSignsIn() throws Exception {
        SignInServer.pointLoginConfig();
        LetvLoginActivity activity = Robolectric.buildActivity(LetvLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(LoginViewIds.letv_account)).setText("user1@example.com");
        ((EditText) activity.findViewById(LoginViewIds.letv_account_password)).setText("pass1234");
        activity.findViewById(LoginViewIds.letv_login_btn).performClick();

        LoginUserInfo info = ThirdPartyLoginTest.awaitLogin();
        assertNotNull(info);
        assertEquals("letv", info.act);
        assertEquals("10001", info.uid);
    }
}
