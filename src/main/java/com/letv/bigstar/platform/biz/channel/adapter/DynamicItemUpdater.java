/*
 * Copies a changed item's like count, up state, review count and share count into the adapter's
 * list entry at the same index, then redraws the list.
 */
package com.letv.bigstar.platform.biz.channel.adapter;

import com.letv.bigstar.platform.biz.channel.DynamicCallback;
import com.letv.bigstar.platform.biz.model.view.ConDynamicView;

class DynamicItemUpdater implements DynamicCallback {

    final DynamicsAdapter adapter;

    DynamicItemUpdater(DynamicsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemAction(int index, ConDynamicView newDynamic) {
        // The index must be inside the adapter's data list, or get throws. If either the stored
        // entry or the new data is null, nothing changes.
        ConDynamicView item = adapter.getDataList().get(index);
        if (item != null && newDynamic != null) {
            item.setLikeNum(newDynamic.getLikeNum());
            item.setUp(newDynamic.getUp());
            item.setReviewNum(newDynamic.getReviewNum());
            item.setShareNum(newDynamic.getShareNum());
            adapter.notifyDataSetChanged();
        }
    }

}
