/*
 * Timer task that toggles the soft keyboard between shown and hidden through InputMethodManager.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

//切换软键盘状态
class KeyboardToggleTask extends TimerTask {
    final VideoView videoView;

    KeyboardToggleTask(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) videoView.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown;
        // HIDE_NOT_ALWAYS hides it unless it was shown with SHOW_FORCED.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
