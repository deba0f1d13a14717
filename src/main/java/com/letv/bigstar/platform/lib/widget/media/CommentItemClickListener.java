/*
 * Records the tapped comment as the current reply target on the shared VideoView, so the send
 * listener can attach the next comment to it.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;
import android.widget.AdapterView;

import com.letv.bigstar.platform.biz.model.view.ConReviewView;

/**
 * 评论列表item点击事件
 *
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final VideoView videoView;

    CommentItemClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //记录被选中评论的信息
        ConReviewView conReviewView = videoView.mCommentsAdapter.getMergedList().get(position);
        // The resource id comes from the current program, not from the tapped comment.
        videoView.mCurrentResId = videoView.proId;
        videoView.mCurrentReviewId = conReviewView.getId();
        videoView.mCurrentRootId = conReviewView.getRootId();
        videoView.mCurrentPUserId = conReviewView.getUserId();
        videoView.mCurrentPUserName = conReviewView.getUserName();
        videoView.mCurrentPUserHead = conReviewView.getUserHead();
    }
}
