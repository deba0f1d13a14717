/*
 * Robolectric check that the app's string resources and preferences work. The app name resolves,
 * the only-Wi-Fi setting reads true before any write, and writing false reads back false.
 */
package com.letv.bigstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.letv.bigstar.platform.lib.utils.SettingSwichUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {

    @Test
    public void appResourcesAndPreferencesWork() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("大咖", context.getString(R.string.app_name));
        // Checks the default, because this test has not yet written the setting.
        assertTrue(SettingSwichUtil.getOnlyWifi(context));
        SettingSwichUtil.setOnlyWifi(context, false);
        assertFalse(SettingSwichUtil.getOnlyWifi(context));
    }
}
