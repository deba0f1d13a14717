/*
 * Drives one full start-up. It calls StandIns.start, waits until the Application reports its
 * service connected, launches the Activity named by the package's launch intent, and waits until
 * the feed holds real rows. It then taps each banner and card row and opens every newly started
 * screen once, expecting three distinct screens. Next it opens each popup menu row and the
 * settings icon. open builds an Activity from an Intent and lets its requests settle; show then
 * lays the screen out at 480 x 800, saves it as a PNG and prints the texts that collectTexts
 * gathers.
 */
package com.letv.bigstar;

import static com.letv.bigstar.TestSupport.await;
import static com.letv.bigstar.TestSupport.idle;
import static com.letv.bigstar.TestSupport.layOut;
import static com.letv.bigstar.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.mainpage.adapter.MainPageAdapter;
import com.letv.bigstar.platform.biz.model.view.IndexView;
import com.letv.bigstar.platform.biz.hotka.HotKaActivity;
import com.letv.bigstar.platform.biz.info.InfoActivity;
import com.letv.bigstar.platform.biz.history.HistoryActivity;
import com.letv.bigstar.platform.biz.login.LoginActivity;
import com.letv.bigstar.platform.biz.setting.SettingActivity;
import com.letv.bigstar.stub.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, as a user starts the app: the stand-ins for the remote hosts, the Application, the
 * launcher Activity the manifest declares (the home feed), the screens its rows open, then the
 * menu's screens. Each screen
 * is drawn to target/screens/NAME.png and its texts are printed. It is the README's start
 * command: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void startShowsTheHomeFeedAndTheMenuScreens() throws Exception {
        List<String> opened = new ArrayList<String>();
        StandIns.start();
        final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // await runs the main looper for up to 10 s. The test fails here if the connection never
        // comes up.
        assertTrue("CDE ready", await(() -> app.isServiceConnected()));

        // The launcher class is read from the launch intent rather than named, so the test opens
        // whatever Activity the manifest marks as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        final Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        final ListView feed = home.findViewById(R.id.main_page_list_view);
        // ListView.getAdapter counts header and footer views too. The feed has data only when the
        // count exceeds them; for example, 1 header + 1 footer needs a count of at least 3.
        assertTrue("feed loaded", await(() -> feed.getAdapter().getCount() > feed.getHeaderViewsCount()
                + feed.getFooterViewsCount()));
        show(home, "home");

        // Each kind of feed row opens its screen: the banner its page, a card its channel or live room.
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            Object item = feed.getAdapter().getItem(i);
            // Header and footer entries are not IndexView, so they are skipped.
            if (!(item instanceof IndexView)) {
                continue;
            }
            // With a null convertView the adapter builds a new row, which receives clicks without
            // being laid out.
            View row = feed.getAdapter().getView(i, null, feed);
            if (((IndexView) item).getType() == MainPageAdapter.TYPE_BANNER) {
                // The strip is never laid out and so has no children. A holder for position 0 is
                // therefore created and bound by hand, and a single ACTION_UP at (0,0) is sent to
                // its item view instead of a click.
                RecyclerView strip = row.findViewById(R.id.banner_container);
                RecyclerView.ViewHolder holder = strip.getAdapter().createViewHolder(strip, 0);
                strip.getAdapter().bindViewHolder(holder, 0);
                row = holder.itemView;
                row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            } else if (((IndexView) item).getType() == MainPageAdapter.TYPE_CARD) {
                row.performClick();
            }
            // getNextStartedActivity removes the intent it returns, so each row sees only what it
            // started. It returns null when the row started nothing.
            Intent next = shadowOf(home).getNextStartedActivity();
            // Only the first intent for each Activity class is opened. Cards that open an
            // already-seen class add nothing, which keeps the count at distinct screens.
            if (next != null && !opened.contains(next.getComponent().getClassName())) {
                opened.add(next.getComponent().getClassName());
                open(next, "feed" + opened.size());
            }
        }
        assertEquals(3, opened.size());

        // The menu button opens the popup menu; each row opens its screen.
        home.findViewById(R.id.menu).performClick();
        // Runs the posted work so the popup exists before it is read.
        idle();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertNotNull(menu);
        ListView rows = menu.getContentView().findViewById(R.id.id_main_page_menu_content);
        Class<?>[] expected = {HotKaActivity.class, InfoActivity.class, LoginActivity.class, HistoryActivity.class};
        // Row 0 is skipped, and rows 1 to 4 map to expected[0] to expected[3]. The menu list
        // therefore has to have exactly five rows for the indexes to line up.
        for (int i = 1; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(expected[i - 1].getName(), next.getComponent().getClassName());
            open(next, "menu" + i);
        }
        // The settings icon sits in the popup's header rather than in its list rows.
        menu.getContentView().findViewById(R.id.id_main_page_menu_header_settings_icon).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        open(settings, "settings");
    }

    @SuppressWarnings("unchecked")
    private static void open(Intent intent, String name) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Lets requests started by the new screen, and the work they post, finish before the
        // screen is drawn.
        settle();
        show(activity, name);
    }

    /** Draws the screen to target/screens/NAME.png and prints the texts it shows. */
    private static void show(Activity activity, String name) throws Exception {
        // The decor view is laid out at 480 x 800, the same size as the bitmap, so the whole
        // window fits the image.
        View root = activity.getWindow().getDecorView();
        layOut(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG compression is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<String>();
        collectTexts(root, texts);
        System.out.println("[" + name + "] " + activity.getClass().getSimpleName() + ": " + texts);
    }

    /**
     * Walks the tree depth-first in child order, so the printed texts follow the order of the view
     * tree.
     */
    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
