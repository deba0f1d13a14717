/*
 * Turns a tap on a review row into a reply. After the login check, it focuses the comment box,
 * resets a draft aimed at another user, records the reviewer in extraTag, shows a reply hint,
 * builds replyTarget from the review's ids and author details, and forces the soft keyboard open.
 * Tapping one's own review does nothing. The stored replyTarget is later emptied by
 * KeyboardStateListener and CommentDismissListener, and extraTag is reset on dismiss.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.view.ConReviewView;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.HashMap;

class ReplyItemClickListener implements AdapterView.OnItemClickListener
{
    final ChannelDetailPopupWindow panel;

    ReplyItemClickListener(ChannelDetailPopupWindow panel)
    {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
    {
        // Positions 0 and 1 are header rows, so position 2 maps to review 0; the login check runs
        // only for rows past the headers.
        if (arg2 > 1 && ((BaseActivity) panel.context).checkLogin(false, true))
        {// 过滤掉header
            HashMap<String, String> map = new HashMap<String, String>();
            User user = UserManager.getInstance().getUser();
            ConReviewView view = panel.reviewAdapter.getAllReviews().get(arg2 - 2);
            // Replies to one's own review are ignored.
            if (!user.getUserId().equals(view.getUserId()))
            {
                panel.sendEditText.requestFocus();
                panel.sendEditText.setFocusable(true);
                // A draft stays when the same user is tapped again, but once an earlier reply user
                // is recorded, the old target map is emptied before the new one replaces it.
                if (!StringUtil.isNullOrEmpty(panel.extraTag))
                { // 如果有回复的内容 判断是否是同一人
                    if (!panel.extraTag.equals(view.getUserId()))
                    { // 点击回复对象不同
                        panel.sendEditText.getText().clear(); // 那么清除
                    }
                    if(!StringUtil.isNullOrEmpty(panel.replyTarget)) {
                        panel.replyTarget.clear();
                    }
                }
                panel.extraTag = view.getUserId(); // 记录用户
                panel.sendEditText.setHint(panel.context.getString(
                        R.string.reply_comment, view.getUserName()));

                // Null review fields are stored as empty strings.
                map.put("resId", view.getResId() == null ? "" : view.getResId());
                map.put("reviewId",
                        view.getId() == null ? "" : view.getId());
                // With no rootId, the review's own id becomes the root; otherwise the existing
                // root is kept. The root gets no empty-string fallback.
                if (StringUtil.isNullOrEmpty(view.getRootId()))
                {
                    map.put("rootId", view.getId());
                }
                else
                {
                    map.put("rootId", view.getRootId());
                }
                map.put("pUserId",
                        view.getUserId() == null ? "" : view.getUserId());
                map.put("pUserName",
                        view.getUserName() == null ? "" : view.getUserName());
                map.put("pUserHead",
                        view.getUserHead() == null ? "" : view.getUserHead());
                map.put("parentId",
                        view.getId() == null ? "" : view.getId());
                panel.replyTarget = map;
                InputMethodManager manager = (InputMethodManager) panel.context
                        .getSystemService(panel.context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, and then showSoftInput with
                // SHOW_FORCED requests it on the comment box.
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                manager.showSoftInput(panel.sendEditText, InputMethodManager.SHOW_FORCED);
            }
        }
    }
}
