/*
 * Closes the soft keyboard through VideoView when the comment field's IME reports the Done action.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 软键盘‘完成’事件
 *
 */
class CommentEditorActionListener implements TextView.OnEditorActionListener {
    final VideoView videoView;

    CommentEditorActionListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            videoView.closeKeyboard();
        }
        // Returning false leaves the event unconsumed, so the editor's default Done handling still
        // runs.
        return false;
    }
}
