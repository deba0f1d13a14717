/*
 * Deletes a system message from its swipe-menu button. It removes the stored entry keyed by the
 * session id from the "SystemInfo" preferences file, then drops the row from the adapter and
 * refreshes the list, with no server request.
 */
package com.letv.bigstar.platform.biz.info;

import com.letv.bigstar.platform.biz.model.view.MessageSession;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenu;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuListView;

class SystemInfoMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final SystemInfoActivity activity;

    SystemInfoMenuItemClickListener(SystemInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        MessageSession session = activity.adapter.getSessions().get(position);
        // Index 0 is the only menu item. Storage and list are updated together, so InfoActivity's
        // header count after a restart matches what is shown here.
        switch (index) {
            case 0:
                // delete
                SharedPreferencesUtil.removeStringValueOfFile(activity.getApplicationContext(),
                        session.getId(), "SystemInfo");
                activity.adapter.getSessions().remove(position);
                activity.adapter.notifyDataSetChanged();
                break;
        }
        return false;
    }
}
