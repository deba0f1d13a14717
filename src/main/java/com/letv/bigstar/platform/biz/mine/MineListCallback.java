/*
 * Ignores the tags it receives and calls populateTagDialog with the view and list captured at
 * construction, so those two must be set beforehand.
 */
package com.letv.bigstar.platform.biz.mine;

import android.view.View;

import java.util.List;

class MineListCallback implements ResultCallback {
    final MineActivity activity;
    final View view;
    final List list;

    MineListCallback(MineActivity activity, View view, List list) {
        this.activity = activity;
        this.view = view;
        this.list = list;
    }

    @Override
    public void onResult(String[] tags) {
        activity.populateTagDialog(view, list);
    }
}
