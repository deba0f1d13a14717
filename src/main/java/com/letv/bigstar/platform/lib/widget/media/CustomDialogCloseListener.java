/*
 * Closes whichever custom dialog the DialogManager singleton is showing when the close button is
 * tapped.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

import com.letv.bigstar.platform.lib.dialog.DialogManager;

/**
 * 自定义dialog关闭按钮
 *
 */
class CustomDialogCloseListener implements View.OnClickListener {
    final VideoView videoView;

    CustomDialogCloseListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        DialogManager.getInstance().dissMissCustomDialog();
    }
}
