/*
 * Posts a non-empty comment for a logged-in user, shows it at once as a local danmaku item,
 * updates the count labels and closes the input UI. The reply target comes from the mCurrent
 * fields set when a comment is tapped, and the text comes from mCommentContent, which the text
 * watchers maintain.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ConReviewView;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * 评论框--发送按钮
 *
 */
class SendCommentClickListener implements View.OnClickListener {
    final VideoView videoView;

    SendCommentClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {

        // Null or empty content does nothing at all, not even closing the keyboard.
        if (!TextUtils.isEmpty(videoView.mCommentContent)) {
            if (((BaseActivity) videoView.mContext).checkLogin(false, true)) {
                HashMap<String, String> params = new HashMap<>();
                // One generated id is used for both the posted review and the local danmaku item,
                // tying the two together.
                String reviewId = videoView.generateUUID();
                params.put("id", reviewId);
                params.put("channelId", videoView.channelId);
                // Null reply-target fields are sent as empty strings, so with no tapped comment
                // the reply fields go out blank.
                params.put("resId", videoView.proId == null ? "" : videoView.proId);
                params.put("reviewId", videoView.mCurrentReviewId == null ? "" : videoView.mCurrentReviewId);
                params.put("rootId", videoView.mCurrentRootId == null ? "" : videoView.mCurrentRootId);
                params.put("content", videoView.mCommentContent);
                params.put("type", "0");
                params.put("pUserId", videoView.mCurrentPUserId == null ? "" : videoView.mCurrentPUserId);
                params.put("pUserName", videoView.mCurrentPUserName == null ? "" : videoView.mCurrentPUserName);
                params.put("pUserHead", videoView.mCurrentPUserHead == null ? "" : videoView.mCurrentPUserHead);
                // The local danmaku item below is added in the same click, right after this call
                // returns.
                MenuReviewApi.getInstance().postReview(params, videoView);

                //把模拟数据加入弹幕
                ConReviewView tempView = new ConReviewView();
                // The local item is stamped with the device clock and given type 0 and zero
                // up-votes, matching the posted type.
                tempView.setCreateTime(new Timestamp(System.currentTimeMillis()));
                tempView.setId(reviewId);
                tempView.setContent(videoView.mCommentContent);
                tempView.setChannelId(videoView.channelId);
                tempView.setResId(videoView.proId);
                tempView.setUpNum(0);
                tempView.setType(0);
                // The poster's head, nickname and id come from the logged-in user, which the login
                // check above is relied on to provide.
                User user = UserManager.getInstance().getUser();
                tempView.setUserHead(user.getHead());
                tempView.setUserName(user.getNickname());
                tempView.setUserId(user.getUserId());
                // The parent id takes the replied-to user's id, or an empty string when none is
                // set.
                tempView.setParentId(videoView.mCurrentPUserId == null ? "" : videoView.mCurrentPUserId);
                tempView.setUp(1);
                DanmakuManager.getInstance(videoView.mContext).addComment(tempView);
                //更新评论数量
                if (videoView.comment_num != null) {
                    videoView.comment_num.setText("共" + videoView.mCommentsAdapter.getMergedList().size() + "条评论");
                }
                if (videoView.mPopCommentNum != null) {
                    videoView.mPopCommentNum.setText(videoView.mCommentsAdapter.getMergedList().size() + "");
                }
                // The keyboard is closed and the field emptied before the popup is dismissed.
                videoView.closeKeyboard();

                if (videoView.etMessage != null) {
                    videoView.etMessage.setText("");
                }
                if (videoView.mCommentPopupWindow != null && videoView.mCommentPopupWindow.isShowing()) {
                    videoView.mCommentPopupWindow.dismiss();
                }
            }
            // These steps run whenever the content was non-empty, even if the login check failed,
            // so the typed text is discarded either way.
            videoView.etMessage.getText().clear();
            if (videoView.mFaceChoose.getVisibility() == View.VISIBLE) {
                videoView.mFaceChoose.setVisibility(View.GONE);
            }
            InputMethodManager imm = (InputMethodManager) videoView.mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(videoView.etMessage
                    .getWindowToken(), 0);
        }

    }
}
