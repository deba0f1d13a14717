/*
 * Checks the feedback screen against the local API server. Committing empty text shows
 * please_input_message and adds nothing to the server's "feedback" array. Committing text with the
 * second label chosen stores the text, a colon, the label's text, then "/:".
 */
package com.letv.bigstar.platform.biz.setting;

import static com.letv.bigstar.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.letv.bigstar.R;
import com.letv.bigstar.TestSupport;
import com.letv.bigstar.stub.api.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdeaFeedbackActivityTest {

    @Test
    public void feedbackIsSentWithItsLabelsAndEmptyFeedbackIsRefused() throws Exception {
        TestSupport.startServers();
        final IdeaFeedbackActivity feedback = Robolectric.buildActivity(IdeaFeedbackActivity.class).setup().get();
        final JSONArray sent = ApiServer.data().getJSONArray("feedback");

        feedback.findViewById(R.id.btn_commit).performClick();
        assertEquals(feedback.getString(R.string.please_input_message), TestSupport.toast());
        // settle gives a request time to land, so the empty check isn't passing only because the
        // request is still in flight.
        TestSupport.settle();
        assertTrue(sent.isEmpty());

        ((EditText) feedback.findViewById(R.id.edit_content)).setText("卡顿");
        feedback.findViewById(R.id.text_label_2).performClick();
        feedback.findViewById(R.id.btn_commit).performClick();
        assertTrue(await(() -> feedback.getString(R.string.commit_success).equals(TestSupport.toast())));
        // For text "卡顿" and label 2, the stored content is "卡顿:" + feedback_label_2 + "/:".
        assertEquals("卡顿:" + feedback.getString(R.string.feedback_label_2) + "/:",
                sent.getJSONObject(0).getString("content"));
    }
}
