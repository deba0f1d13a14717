package com.letv.bigstar.platform.biz.attention;

import android.view.View;

import com.letv.bigstar.R;

/**
 * 底部菜单点击监听
 * 
 * 
 */
class AttentionListActivity$BottomMenuListener implements View.OnClickListener {
    final AttentionListActivity activity;

    private int position;

    /**
     * The position is fixed when the menu opens.
     */
    public AttentionListActivity$BottomMenuListener(AttentionListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.id_unfollow_btn:
            // The unfollow request starts before the dialog closes; the row is removed only when
            // the server reports success.
            activity.followChannel(position);
            activity.dismissDialog();
            break;
        case R.id.id_cancel_btn:
            activity.dismissDialog();
            break;
        default:
            break;
        }
    }
}
