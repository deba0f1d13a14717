/*
 * Shows the controller, then opens the quality popup when more than one definition exists,
 * otherwise shows a centred toast that no other definition is available.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;

/**
 * 视频清晰度按钮
 *
 */
class DefinitionClickListener implements View.OnClickListener {
    final VideoView videoView;

    DefinitionClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        videoView.showControllerView();
        // A size of zero or one both count as nothing to choose from.
        if (videoView.mDefinition.getSize() <= 1) {
            ToastUtil.getInstance().toastInCenter(videoView.mContext, R.string.no_other_definition);
        } else {
            videoView.showQualityPopupWindow();
        }
    }
}
