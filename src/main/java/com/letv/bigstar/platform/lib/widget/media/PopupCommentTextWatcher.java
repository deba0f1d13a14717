/*
 * Mirrors the popup comment box into VideoView.mCommentContent, the same field the other comment
 * watcher writes, so whichever box was edited last wins.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.text.Editable;
import android.text.TextWatcher;

//弹窗评论框内容发生改变
class PopupCommentTextWatcher implements TextWatcher {
    final VideoView videoView;

    PopupCommentTextWatcher(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        videoView.mCommentContent = editable.toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Reset at the start of each edit; afterTextChanged then stores the new trimmed text.
        videoView.mCommentContent = "";
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
