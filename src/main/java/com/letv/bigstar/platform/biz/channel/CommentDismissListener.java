/*
 * When the comment popup closes, notifies its callback with the popup type and item, restores full
 * window opacity, and empties every review list along with the reply state, so the next opening
 * starts fresh.
 */
package com.letv.bigstar.platform.biz.channel;

import android.widget.PopupWindow;

import com.letv.bigstar.platform.lib.utils.StringUtil;

class CommentDismissListener implements PopupWindow.OnDismissListener
{
    final ChannelDetailPopupWindow panel;

    CommentDismissListener(ChannelDetailPopupWindow panel)
    {
        this.panel = panel;
    }

    @Override
    public void onDismiss()
    {
        if (panel.callback != null)
        {
            panel.callback.onItemAction(panel.popupType, panel.dynamic);
        }
        panel.setWindowAlpha((float) 1);
        panel.reviewAdapter.getHotReviews().clear();
        panel.reviewAdapter.getHotReviewsById().clear();
        panel.reviewAdapter.getAllReviews().clear();
        panel.reviewAdapter.getLatestReviews().clear();
        panel.reviewAdapter.getLatestReviewsById().clear();
        panel.footerDismissed = false;
        panel.extraTag = null;
        // replyTarget is emptied in place, not set to null.
        if(!StringUtil.isNullOrEmpty(panel.replyTarget)) {
            panel.replyTarget.clear();
        }
        // Audio is stopped only for content type 1, but the shared audio icon is cleared for every
        // type, so a later completion message finds nothing to reset.
        if (panel.contentType == 1) {
            panel.stopAudio();
        }
        ChannelDetailPopupWindow.currentAudioView = null;
    }
}
