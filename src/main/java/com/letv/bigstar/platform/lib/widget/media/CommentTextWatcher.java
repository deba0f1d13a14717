/*
 * Keeps VideoView's comment text in step with the comment input, storing the trimmed text after
 * each edit.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.text.Editable;
import android.text.TextWatcher;

//评论框内容发生改变
class CommentTextWatcher implements TextWatcher {
    final VideoView videoView;

    CommentTextWatcher(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimmed, so whitespace-only input becomes empty and the TextUtils.isEmpty check in the
        // send listener rejects it.
        videoView.mCommentContent = editable.toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        videoView.mCommentContent = "";
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
