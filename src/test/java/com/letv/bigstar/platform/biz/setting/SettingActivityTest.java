/*
 * Exercises the settings screen as user u2 against the local servers: cache size and clearing,
 * version check and download, the push switch, the about page and logout. setUp starts the servers
 * and logs in before each test, and tearDown logs out locally. open() builds the activity and
 * stores it in the settings field, which text() reads, so each test calls open() before text().
 */
package com.letv.bigstar.platform.biz.setting;

import static com.letv.bigstar.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.letv.bigstar.R;
import com.letv.bigstar.TestSupport;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.utils.DownLoadService;
import com.letv.bigstar.platform.lib.utils.SettingSwichUtil;
import com.letv.bigstar.stub.api.ApiServer;
import com.letv.component.login.utils.LoginHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Set by open(); text() and every assertion read the screen through it.
     */
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServers();
        TestSupport.login("u2");
    }

    @After
    public void tearDown() {
        TestSupport.logoutLocally();
    }

    private SettingActivity open() {
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        return settings;
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        // A 2048-byte file in the cache directory displays as "2.00KB" (2048 / 1024 = 2, shown
        // with two decimals).
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        open();
        assertEquals("2.00KB", text(R.id.text_cache_size));
        settings.findViewById(R.id.layout_clean_cache).performClick();
        // Advances the main looper's clock 1300 ms so that messages the clear click posted with a
        // delay get run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(await(() -> "0M".equals(text(R.id.text_cache_size))));
        assertFalse(cached.exists());
        assertEquals(settings.getString(R.string.clear_finish), TestSupport.toast());
    }

    @Test
    public void aNewerVersionOffersTheDownloadAndTheSameVersionSaysSo() throws Exception {
        open();
        // With the server's app record unchanged, the check reports that the app is already the
        // latest version.
        settings.findViewById(R.id.check_version_layout).performClick();
        assertTrue(await(() -> settings.getString(R.string.latest_version_yet).equals(TestSupport.toast())));

        // Raising the server's appVersion makes the next check show "V2.0" and the update dialog.
        ApiServer.data().getJSONObject("app").put("appVersion", "2.0");
        settings.findViewById(R.id.check_version_layout).performClick();
        assertTrue(await(() -> "V2.0".equals(text(R.id.text_version_number))));
        Dialog dialog = DialogManager.getInstance().getCustomDialog();
        assertTrue(dialog.isShowing());
        // The check also points SystemConfig.DOWNLOAD_URL at the server's base address plus the
        // apk path.
        assertEquals(ApiServer.base() + "/download/bigstar.apk", SystemConfig.DOWNLOAD_URL);
        dialog.findViewById(R.id.btn_confirm_on_dialog).performClick();
        // Confirming must start DownLoadService, found among started services by component class
        // name.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .anyMatch(i -> DownLoadService.class.getName().equals(i.getComponent().getClassName())));
    }

    @Test
    public void theNewMessageSwitchTurnsPushOffAndOn() {
        // Push is started first so the switch's first click has something to turn off.
        PushManager.startWork(RuntimeEnvironment.getApplication(), 0, "key");
        open();
        View sw = settings.findViewById(R.id.sb_new_message_remind);
        // The first click clears the new-message preference and disables push, and the second
        // re-enables push.
        sw.performClick();
        assertFalse(SettingSwichUtil.getNewMessageAlert(settings));
        assertFalse(PushManager.isPushEnabled(settings));
        sw.performClick();
        assertTrue(PushManager.isPushEnabled(settings));
    }

    @Test
    public void aboutShowsTheVersion() {
        open();
        settings.findViewById(R.id.layout_about).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The about screen shows the app's version with a "V" prefix.
        assertEquals("V1.0", ((TextView) screen.findViewById(R.id.text_version)).getText().toString());
    }

    @Test
    public void logoutClearsTheStoredLogin() throws Exception {
        open();
        // The logout button shows only because setUp logged u2 in.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());
        settings.findViewById(R.id.btn_logout).performClick();
        // Logout clears the user, the stored login info and HttpManager.Cookie, then finishes the
        // screen with the logout_success toast.
        assertTrue(await(() -> settings.isFinishing()));
        assertNull(UserManager.getInstance().getUser());
        assertNull(LoginHelper.getLoginUserInfo(settings));
        assertNull(HttpManager.Cookie);
        assertEquals(settings.getString(R.string.logout_success), TestSupport.toast());
    }
}
