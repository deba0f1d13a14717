/*
 * Checks StringUtil.isNullOrEmpty on the kinds of argument callers pass. Null, an empty String, an
 * empty SpannableStringBuilder, an empty list and an empty map all count as empty, while non-empty
 * ones and a plain Object do not. A bare Application is configured, so the app's own application
 * class is not started.
 */
package com.letv.bigstar.platform.lib.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringUtilTest {

    /** The kinds callers pass: strings, EditText content, lists, maps and beans. */
    @Test
    public void isNullOrEmptyOnCallerKinds() {
        assertTrue(StringUtil.isNullOrEmpty(null));
        assertTrue(StringUtil.isNullOrEmpty(""));
        assertFalse(StringUtil.isNullOrEmpty("a"));
        // Editable text is judged by its content, as with a String.
        assertTrue(StringUtil.isNullOrEmpty(new SpannableStringBuilder()));
        assertFalse(StringUtil.isNullOrEmpty(new SpannableStringBuilder("x")));
        assertTrue(StringUtil.isNullOrEmpty(new ArrayList<String>()));
        assertFalse(StringUtil.isNullOrEmpty(Collections.singletonList("v")));
        assertTrue(StringUtil.isNullOrEmpty(new HashMap<String, String>()));
        // An object of no recognised kind counts as non-empty.
        assertFalse(StringUtil.isNullOrEmpty(new Object()));
    }
}
