/*
 * Exercises the history table of the app's content provider through a ContentResolver under
 * Robolectric. Each test registers the provider under its authority, then inserts, updates,
 * queries and deletes rows keyed by vedioId. The see helper reads back one column so tests can
 * assert on stored values. The second test opens its own DatabaseHelper connection to check what
 * was committed after a refused insert.
 */
package com.letv.bigstar.platform.biz.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BigstarContentProviderTest {

    /**
     * Every call goes to this URI, whose authority matches the one registered in setUp so the
     * resolver reaches the provider.
     */
    private static final Uri HISTORY = Uri.parse("content://com.letv.bigstar.provider/HistoryData");

    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts with the provider registered under this
        // authority.
        Robolectric.setupContentProvider(BigstarContentProvider.class, "com.letv.bigstar.provider");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private static ContentValues video(String id, int see) {
        ContentValues v = new ContentValues();
        v.put("vedioId", id);
        v.put("see", see);
        return v;
    }

    private int see(String id) {
        try (Cursor c = resolver.query(HISTORY, new String[]{"see"}, "vedioId=?", new String[]{id}, null)) {
            // Answers -1 when no row matches, which lets the delete test tell a removed row from
            // one holding a value; try-with-resources closes the cursor.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    @Test
    public void insertQueryUpsertAndDelete() {
        // The first insert into the empty table gets row id 1, returned as the last path segment
        // of the new row's URI.
        assertEquals("1", resolver.insert(HISTORY, video("v1", 12)).getLastPathSegment());
        // update of an existing row counts it; of a missing one inserts it and answers its row id
        assertEquals(1, resolver.update(HISTORY, video("v1", 30), "vedioId=?", new String[]{"v1"}));
        // v1 already holds row id 1, so the new v2 row gets id 2 and that is the answer here, not
        // a count.
        assertEquals(2, resolver.update(HISTORY, video("v2", 5), "vedioId=?", new String[]{"v2"}));
        assertEquals(30, see("v1"));
        assertEquals(5, see("v2"));

        // Only v1's row matches the selection; the unfiltered query below then sees v2 alone.
        assertEquals(1, resolver.delete(HISTORY, "vedioId=?", new String[]{"v1"}));
        assertEquals(-1, see("v1"));
        try (Cursor c = resolver.query(HISTORY, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void failedInsertThrowsAndLaterInsertsAreCommitted() {
        ContentValues bad = video("v1", 1);
        bad.put("noSuchColumn", 1);
        try {
            resolver.insert(HISTORY, bad);
            // Reached only if the insert with an unknown column did not throw.
            fail();
        } catch (SQLException expected) {
            // the row is refused
        }
        // The count of 1 below then means v2 was committed and the refused v1 left nothing behind.
        resolver.insert(HISTORY, video("v2", 7));
        // a second connection sees only committed rows
        try (Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .query("HistoryData", new String[]{"vedioId"}, null, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }
}
