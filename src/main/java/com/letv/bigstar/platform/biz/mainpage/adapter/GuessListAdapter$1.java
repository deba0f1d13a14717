package com.letv.bigstar.platform.biz.mainpage.adapter;

import android.view.View;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.attention.AttentionListActivity;
import com.letv.bigstar.platform.biz.model.view.ChannelView;

/**
 * Follow button handler for one row: toggles the focus flag and the count locally, then sends the
 * change to the server.
 */
class GuessListAdapter$1 implements View.OnClickListener {
    final GuessListAdapter adapter;
    final ChannelView channelView;
    final GuessListAdapter$ItemViewHolder holder;
    final int position;

    GuessListAdapter$1(GuessListAdapter guessListAdapter, ChannelView channelView, GuessListAdapter$ItemViewHolder holder, int position) {
        this.adapter = guessListAdapter;
        this.channelView = channelView;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter context must be a BaseActivity; nothing changes unless isLogin returns true.
        if (((BaseActivity) this.adapter.context).isLogin(false, true)) {
            int changFocus;
            // Focus 0 becomes 1 with the count lowered by one; any other value becomes 0 with the
            // count raised by one. Example: focus 0 and count 10 become focus 1 and count 9.
            if (this.channelView.getFocus() == 0) {
                this.channelView.setAttentionNum(this.channelView.getAttentionNum() - 1);
                this.holder.attentionButton.setImageResource(R.drawable.guess_attention);
                changFocus = 1;
            } else {
                this.channelView.setAttentionNum(this.channelView.getAttentionNum() + 1);
                this.holder.attentionButton.setImageResource(R.drawable.guess_attentioned);
                changFocus = 0;
            }
            if (this.adapter.attentionChangeListener != null) {
                // The listener runs before channelView's focus is updated.
                this.adapter.attentionChangeListener.onAttentionChanged(this.position, changFocus);
            }
            this.channelView.setFocus(changFocus);
            this.holder.attentionNumber.setText(AttentionListActivity.formatAttentionNumber(this.adapter.context, this.channelView.getAttentionNum()));
            // The request goes out after the row is already updated, using the adapter's shared
            // callback.
            MenuReviewApi.getInstance().requestAttention(this.channelView.getId(), String.valueOf(changFocus), this.adapter.httpCallBack);
        }
    }
}
