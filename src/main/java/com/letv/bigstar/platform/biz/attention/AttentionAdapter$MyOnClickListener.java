package com.letv.bigstar.platform.biz.attention;

import android.view.View;

import com.letv.bigstar.R;

/**
 * One listener per row serves both buttons and dispatches on view id.
 */
class AttentionAdapter$MyOnClickListener implements View.OnClickListener {
    private int position;

    final AttentionAdapter adapter;
    public AttentionAdapter$MyOnClickListener(AttentionAdapter adapter,int position) {
        this.adapter = adapter;
        
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 完善资料
        case R.id.id_follow_btn:
            // Every row is redrawn so that this row's button pair swaps to match the selection.
            if (adapter.completeInfo) {
                adapter.activity.updateSelection(position, true);
                adapter.notifyDataSetChanged();
            }
            break;
        // 取消选中
        case R.id.id_followed_btn:
            if (adapter.completeInfo) {
                adapter.activity.updateSelection(position, false);
                adapter.notifyDataSetChanged();
            } else {
                // Outside complete-info mode the followed button opens the unfollow menu for this
                // row.
                adapter.activity.showBottomMenu(position);
            }
            break;
        default:
            break;
        }
    }
}
