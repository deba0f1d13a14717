/*
 * Drives the profile screen under Robolectric against the local servers that TestSupport starts,
 * and checks that nickname, avatar and tag edits reach the user records kept in ApiServer.data().
 * Each test logs in as a fixed user id and opens the screen through open(), which blocks until the
 * tag dictionary is cached in shared preferences. It then clicks through the dialog that the
 * DialogManager singleton holds and polls with await until the server's record changes. serverUser
 * reads the server's copy directly, so an assertion proves the change was sent and not only drawn
 * on screen.
 */
package com.letv.bigstar.platform.biz.mine;

import static com.letv.bigstar.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.R;
import com.letv.bigstar.TestSupport;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.attention.AttentionListActivity;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.bigstar.stub.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    /**
     * Servers must be up before any activity is built, because open() waits for a response from
     * them.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServers();
    }

    @After
    public void tearDown() {
        // Clears the local login made by TestSupport.login, so the next test does not start as
        // this test's user.
        TestSupport.logoutLocally();
    }

    /**
     * Scans the server's "users" array for a matching userId and returns that live JSONObject, so
     * repeated calls inside await see later updates. It returns null when no user matches, and a
     * caller that chains getString onto it would then throw NullPointerException.
     */
    private static JSONObject serverUser(String uid) {
        for (Object o : ApiServer.data().getJSONArray("users")) {
            if (uid.equals(((JSONObject) o).getString("userId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * The assertTrue makes the test fail if await gives up before the "DakaTags" preference
     * appears, so tests that click tags only run once that response has arrived.
     */
    private static MineActivity open(boolean completeInfo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class)
                .putExtra("complete_info", completeInfo);
        final MineActivity mine = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        // the tag dictionary (menu/my/querytag) has come back and is cached
        assertTrue(await(() -> SharedPreferencesUtil.getStringValue(mine, "DakaTags", null) != null));
        return mine;
    }

    /**
     * Clicks the nickname row, takes the dialog that DialogManager now holds, types the text and
     * presses confirm. The dialog is returned so callers can see whether confirm closed it
     * (accepted) or left it showing (refused).
     */
    private static Dialog openNicknameDialog(MineActivity mine, String text) {
        mine.findViewById(R.id.id_nick_name_view).performClick();
        Dialog dialog = DialogManager.getInstance().getCustomDialog();
        ((EditText) dialog.findViewById(R.id.id_nickname_edit)).setText(text);
        dialog.findViewById(R.id.id_nickname_affirm_btn).performClick();
        return dialog;
    }

    @Test
    public void profileShowsTheUserAndANewNicknameIsWhatTheNextLoadReturns() throws Exception {
        TestSupport.login("u1");
        MineActivity mine = open(false);
        // These values come from user u1's record on the server, loaded when the screen opens.
        assertEquals("星光主播", ((TextView) mine.findViewById(R.id.id_nickname_text)).getText().toString());
        assertEquals(mine.getString(R.string.male), ((TextView) mine.findViewById(R.id.id_gender_text)).getText().toString());
        assertEquals("26", ((TextView) mine.findViewById(R.id.id_age_text)).getText().toString());

        // The text has spaces on both sides; the server must end up with it trimmed.
        Dialog dialog = openNicknameDialog(mine, "  新昵称 ");
        // A closed dialog means the nickname was accepted.
        assertFalse(dialog.isShowing());
        assertTrue(await(() -> "新昵称".equals(serverUser("u1").getString("nickname"))));

        // Logging in again reloads u1 from the server, so the new name in UserManager proves it
        // was persisted.
        TestSupport.login("u1");
        assertEquals("新昵称", UserManager.getInstance().getUser().getNickname());
        MineActivity again = open(false);
        assertEquals("新昵称", ((TextView) again.findViewById(R.id.id_nickname_text)).getText().toString());
    }

    /**
     * Picking from the gallery starts an ACTION_GET_CONTENT request for a result. Faking that
     * result with a content URI makes the screen start a crop request whose EXTRA_OUTPUT names a
     * file. Returning the crop result then uploads that file as the avatar.
     */
    @Test
    public void aPickedAndCroppedPhotoIsUploadedAsTheAvatar() throws Exception {
        TestSupport.login("u2");
        MineActivity mine = open(false);
        mine.findViewById(R.id.id_take_photo).performClick();
        DialogManager.getInstance().getCustomDialog().findViewById(R.id.id_gallery_btn).performClick();
        Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));

        Intent crop = shadowOf(mine).getNextStartedActivityForResult().intent;
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop result points at this file, so it is written first so the upload has bytes to
        // send.
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            file.write(new byte[] {1, 2, 3, 4});
        }
        shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(out));
        assertTrue(await(() -> serverUser("u2").getString("head").contains("/upload/")));
        // The local user's head must end up equal to the server's new value, not just any uploaded
        // path.
        assertTrue(await(() -> serverUser("u2").getString("head").equals(UserManager.getInstance().getUser().getHead())));
    }

    /**
     * This test delivers request code 3 as the crop result and code 2 as the gallery pick, calling
     * onActivityResult directly on the recreated instance.
     */
    @Test
    public void theCropOutlivesARecreatedScreenAndAMissingCropperIsTold() throws Exception {
        TestSupport.login("u2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class);
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class, intent).setup();
        MineActivity mine = controller.get();
        mine.findViewById(R.id.id_take_photo).performClick();
        DialogManager.getInstance().getCustomDialog().findViewById(R.id.id_gallery_btn).performClick();
        Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Uri out = shadowOf(mine).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            file.write(new byte[] {1, 2, 3, 4});
        }
        // rotated while the cropper is open
        MineActivity recreated = controller.recreate().get();
        // The upload succeeds only if the crop's output target survived the activity being
        // rebuilt.
        shadowOf(recreated).callOnActivityResult(3, Activity.RESULT_OK, new Intent().setData(out));
        assertTrue(await(() -> serverUser("u2").getString("head").contains("/upload/")));

        // With checkActivities(true), Robolectric refuses to start an activity that nothing
        // resolves, so the crop request that follows this pick cannot launch and the screen must
        // report operation_failure.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(recreated).callOnActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals(recreated.getString(R.string.operation_failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNicknameIsRefused() throws Exception {
        TestSupport.login("u1");
        MineActivity mine = open(false);
        // Three spaces trim to an empty string, which must be refused.
        Dialog dialog = openNicknameDialog(mine, "   ");
        // settle lets any queued work run, so the unchanged values below aren't just a request
        // still in flight.
        TestSupport.settle();
        assertTrue(dialog.isShowing());
        assertEquals("星光主播", ((TextView) mine.findViewById(R.id.id_nickname_text)).getText().toString());
        assertEquals("星光主播", serverUser("u1").getString("nickname"));
    }

    @Test
    public void theTagDialogStopsAtTenTags() throws Exception {
        TestSupport.login("u3");
        MineActivity mine = open(false);
        // the add button follows the (no) selected tags on the first row
        LinearLayout line = (LinearLayout) mine.findViewById(R.id.id_tag_line_1);
        // With no tags selected, the last child of the first line is the add button.
        line.getChildAt(line.getChildCount() - 1).performClick();
        Dialog dialog = DialogManager.getInstance().getCustomDialog();
        LinearLayout rows = (LinearLayout) dialog.findViewById(R.id.id_tags_layout);
        View hint = dialog.findViewById(R.id.id_alter_text);
        // Eleven clicks fill rows of three: row i / 3, column i % 3, so i = 10 clicks row 3,
        // column 1. The eleventh is refused and shows the hint.
        for (int i = 0; i < 11; i++) {
            ((LinearLayout) rows.getChildAt(i / 3)).getChildAt(i % 3).performClick();
        }
        assertEquals(View.VISIBLE, hint.getVisibility());
        dialog.findViewById(R.id.id_add_tag_affirm_btn).performClick();
        assertEquals(10, mine.selectedTags.size());
        // The server keeps the ten accepted tag ids joined by commas in click order.
        assertTrue(await(() -> "t1,t2,t3,t4,t5,t6,t7,t8,t9,t10".equals(serverUser("u3").getString("tag"))));
    }

    /**
     * In complete_info mode, eleven tag texts are clicked and only ten are kept, with a toast for
     * the extra one. Skip still saves the ten tags and opens the attention list with complete_info
     * set.
     */
    @Test
    public void completeInfoPicksAtMostTenTagsAndSkipOpensTheAttentionListWhoseBroadcastClosesIt() throws Exception {
        TestSupport.login("u5");
        MineActivity mine = open(true);
        int[] texts = {R.id.id_tag_1_text, R.id.id_tag_2_text, R.id.id_tag_3_text, R.id.id_tag_4_text,
                R.id.id_tag_5_text, R.id.id_tag_6_text, R.id.id_tag_7_text, R.id.id_tag_8_text,
                R.id.id_tag_9_text, R.id.id_tag_10_text, R.id.id_tag_11_text};
        for (int id : texts) {
            mine.findViewById(id).performClick();
        }
        assertEquals(mine.getString(R.string.ten_tags_at_most), TestSupport.toast());
        mine.findViewById(R.id.id_skip_btn).performClick();

        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(AttentionListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("complete_info", false));
        assertTrue(await(() -> "t1,t2,t3,t4,t5,t6,t7,t8,t9,t10".equals(serverUser("u5").getString("tag"))));

        // completing the attention list with no choice sends com.letv.daka.userInfoCompleted
        AttentionListActivity attention = Robolectric.buildActivity(AttentionListActivity.class, next).setup().get();
        attention.findViewById(R.id.id_complete_btn).performClick();
        assertTrue(attention.isFinishing());
        // The profile finishes only after the attention list's broadcast is delivered, so this is
        // polled, not checked once.
        assertTrue(await(mine::isFinishing));
    }
}
