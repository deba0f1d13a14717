/*
 * Sends the comment through VideoView, refreshes both comment-count labels from the adapter's
 * merged list, then clears the input, hides the mFaceChoose panel and hides the keyboard.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 评论框--发送按钮
 *
 */
class SendButtonClickListener implements View.OnClickListener {
    final VideoView videoView;

    SendButtonClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        videoView.sendComment();
        //更新评论数量
        if (videoView.comment_num != null)
            videoView.comment_num.setText("共" + videoView.mCommentsAdapter.getMergedList().size() + "条评论");

        if (videoView.mPopCommentNum != null)
            videoView.mPopCommentNum.setText(videoView.mCommentsAdapter.getMergedList().size() + "");

        videoView.etMessage.getText().clear();
        if (videoView.mFaceChoose.getVisibility() == View.VISIBLE) {
            videoView.mFaceChoose.setVisibility(View.GONE);
        }
        InputMethodManager imm = (InputMethodManager) videoView.mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
        imm.hideSoftInputFromWindow(videoView.etMessage
                .getWindowToken(), 0);
    }
}
