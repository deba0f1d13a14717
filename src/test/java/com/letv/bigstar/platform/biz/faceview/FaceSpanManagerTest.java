package com.letv.bigstar.platform.biz.faceview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;

import com.letv.bigstar.platform.lib.widget.VerticalImageSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceSpanManagerTest {

    /** The emoji list is read once from assets/emoji, as the start's face task does. */
    @Before
    public void loadFaces() {
        if (FaceSpanManager.getInstance().pages.isEmpty()) {
            FaceSpanManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        }
    }

    /** Every known [code] becomes an image span of the asked size; unknown codes stay text. */
    @Test
    public void codesBecomeImageSpansOfTheGivenSize() {
        SpannableString text = FaceSpanManager.getInstance().convertEmojiSized(
                RuntimeEnvironment.getApplication(), "好[微笑]看[大笑][没有]", 40, 40);
        VerticalImageSpan[] spans = text.getSpans(0, text.length(), VerticalImageSpan.class);
        assertEquals(2, spans.length);
        for (VerticalImageSpan span : spans) {
            assertEquals(40, ((BitmapDrawable) span.getDrawable()).getBitmap().getWidth());
        }
        assertEquals(1, text.getSpanStart(spans[0]));
    }
}
